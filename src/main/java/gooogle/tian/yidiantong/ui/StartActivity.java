/*
 * Launch router that opens FisrtinActivity on the very first start and SplashActivity on later
 * starts, then finishes itself so it does not stay in the back stack.
 */
package gooogle.tian.yidiantong.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import gooogle.tian.yidiantong.SplashActivity;

public class StartActivity extends Activity {

	private SharedPreferences mSharedPreferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent();
		if (isFirstin()) {
			intent.setClass(this, FisrtinActivity.class);
		} else {
			intent.setClass(this, SplashActivity.class);
		}
		startActivity(intent);
		finish();
	}

	private boolean isFirstin() {
		// Reads the flag, with true as the default when it is absent, then writes false at once.
		// Only the first call therefore returns true, and a second call in the same launch would
		// already return false.
		mSharedPreferences = getSharedPreferences("xfyy", Context.MODE_PRIVATE);
		boolean isFirstin = mSharedPreferences.getBoolean("isFirstin", true);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putBoolean("isFirstin", false);
		editor.commit();
		return isFirstin;
	}
}
