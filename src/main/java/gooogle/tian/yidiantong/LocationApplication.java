/*
 * Application subclass that starts a location client when the process starts and keeps the latest
 * latitude and longitude it reports. It also initialises push messaging. onCreate builds the
 * client, registers the inner listener and then starts it. Each location callback writes through
 * setLat and setLongt, so getLat and getLongt read 0 until the first callback arrives.
 */
package gooogle.tian.yidiantong;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

public class LocationApplication extends Application 
{
	
	public LocationClient mLocationClient;
	
	public MyLocationListener mMyLocationListener;
	
	/**
	 * Both start at 0, which is also what callers read before any fix has been delivered.
	 */
	private double lat = 0;
	private double longt = 0;
	
	@Override
	public void onCreate() {
		super.onCreate();

		mLocationClient = new LocationClient(getApplicationContext());		//声明LocationClient类
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener( mMyLocationListener );	//注册监听函数
		
		mLocationClient.start();
		
		JPushInterface.init(this);  
        // Sets the alias "test" with null tags right after init.
        JPushInterface.setAliasAndTags(getApplicationContext(),
				"test", null);
	}

	public double getLongt() {
		return longt;
	}

	public void setLongt(double longt) {
		this.longt = longt;
	}

	public double getLat() {
		return lat;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public class MyLocationListener implements BDLocationListener
	{
		@Override
		public void onReceiveLocation(BDLocation location) {
			
			setLat(location.getLatitude());
			setLongt(location.getLongitude());
		}
	}

}
