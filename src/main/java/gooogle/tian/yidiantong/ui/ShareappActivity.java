/*
 * Shows one button that opens a share sheet recommending the app. Each click initialises ShareSDK,
 * fills an OnekeyShare with a fixed title, text, link and site, and shows its GUI.
 */
package gooogle.tian.yidiantong.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import gooogle.tian.yidiantong.R;

public class ShareappActivity extends BaseActivity {

	Button btn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initViews();
	}
	
	private void initViews(){
		// The layout is set here, after onCreate has already requested the no-title feature, which
		// must happen before any content view.
		setContentView(R.layout.activity_shareapp);
		
		btn = (Button) findViewById(R.id.button1);
		btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				share();
			}
		});
	}
	private void share(){
		// SDK initialisation runs on every click, just before the share object is built, so no
		// earlier setup step is required.
		ShareSDK.initSDK(this);  
		OnekeyShare oks = new OnekeyShare();  
		oks.disableSSOWhenAuthorize(); 
		    oks.setTitle("分享一个有意思的应用");  
		    oks.setText("我发现了一个有意思的APP“宜点通”，推荐给你也试试http://dwz.cn/ydtapp");   
		    oks.setUrl("http://dwz.cn/ydtapp");
		    oks.setSite("宜点通");  
		    oks.setSiteUrl("http://dwz.cn/ydtapp"); 
		      
		    // 启动分享GUI 
		    oks.show(this);
	}
}
