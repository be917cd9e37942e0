/*
 * Supplies the device identifier sent with login and user info requests.
 */
package gooogle.tian.yidiantong.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class AppConfig {

	/**
	 * The device's IMEI, or its Android id where the system keeps the IMEI from apps.
	 */
	public static String getImei(Context context) {
		try {
			String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
					.getDeviceId();
			// getDeviceId can return null, for example on a device with no phone radio, and that
			// case also falls through to the Android id.
			if (imei != null) {
				return imei;
			}
		} catch (SecurityException e) {
		}
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
