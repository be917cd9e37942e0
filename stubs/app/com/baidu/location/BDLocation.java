/*
 * Plain stand-in for the Baidu location SDK (a location service that can't be had here): one fix.
 */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
	private final Location location;

	BDLocation(Location location) {
		this.location = location;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}
}
