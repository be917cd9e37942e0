/*
 * Shows the guide layout with no title bar. Tapping start opens MainActivity and finishes this
 * screen, so Back skips the guide.
 */
package gooogle.tian.yidiantong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import gooogle.tian.yidiantong.R;

/**
 * 首次进入的引导页
 */
public class FisrtinActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature is requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fisrtin);
		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(FisrtinActivity.this, MainActivity.class));
				finish();
			}
		});
	}
}
