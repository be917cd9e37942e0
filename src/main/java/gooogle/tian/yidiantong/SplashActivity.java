/*
 * Shows the splash layout with no title bar, then opens MainActivity after 2000 ms.
 */
package gooogle.tian.yidiantong;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import gooogle.tian.yidiantong.ui.BaseActivity;
import gooogle.tian.yidiantong.ui.MainActivity;

/**
 * 开屏页，停留片刻后进入首页
 */
public class SplashActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, so this call must come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				// Finishing takes the splash off the back stack, so Back from the home screen does
				// not return here.
				finish();
			}
		}, 2000);
	}
}
