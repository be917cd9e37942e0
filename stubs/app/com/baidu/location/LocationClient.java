/*
 * Plain stand-in for the Baidu location SDK (a location service that can't be had here): it hands
 * the Android LocationManager's last fix, and each new one, on to the registered listeners.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {
	private final LocationManager manager;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/**
	 * This feeds Android's own providers with no interval limit, while Baidu's client locates
	 * through its own service and options.
	 */
	public void start() {
		for (String provider : manager.getAllProviders()) {
			try {
				Location last = manager.getLastKnownLocation(provider);
				if (last != null) {
					onLocationChanged(last);
				}
				manager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
			} catch (SecurityException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		for (BDLocationListener listener : listeners) {
			// The coordinates pass through unconverted, whereas Baidu reports them in its own
			// coordinate system.
			listener.onReceiveLocation(new BDLocation(location));
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
