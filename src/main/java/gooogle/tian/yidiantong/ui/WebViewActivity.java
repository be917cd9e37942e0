/*
 * Shows a page: the title extra goes into the header and the url extra is loaded into the WebView.
 * Both extras are read once in onCreate, and the screen does nothing else.
 */
package gooogle.tian.yidiantong.ui;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;

public class WebViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview);
		((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
		((WebView) findViewById(R.id.webView1)).loadUrl(getIntent().getStringExtra("url"));
	}
}
