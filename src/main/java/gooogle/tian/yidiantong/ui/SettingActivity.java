/*
 * Settings screen that lists rows for about, feedback, help, version and cache, and sends every
 * tap through one click handler. On creation it fills the cache-size label from Util.getCacheSize
 * and the version label from the package manager. The about, feedback and help rows open
 * WebViewActivity with a title and url extra. The version row runs a manual update check through
 * UmengUpdateAgent and reports the result with a dialog or toasts. The cache row clears the app
 * cache and resets its label.
 */
package gooogle.tian.yidiantong.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.util.Util;

public class SettingActivity extends BaseActivity implements OnClickListener {

	ImageView back;
	LinearLayout aboutLayout,feedLayout,helpLayout,verLayout,hcLayout;
	TextView hcTv,verTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title-bar feature request must come before setContentView, so it sits between
		// super.onCreate and the layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		initView();
	}
	
	private void initView(){
		back = (ImageView) findViewById(R.id.back);
		aboutLayout = (LinearLayout) findViewById(R.id.aboutLayout);
		feedLayout = (LinearLayout) findViewById(R.id.feedLayout);
		helpLayout = (LinearLayout) findViewById(R.id.helpLayout);
		verLayout = (LinearLayout) findViewById(R.id.verLayout);
		hcLayout = (LinearLayout) findViewById(R.id.hcLayout);
		hcTv = (TextView) findViewById(R.id.hcTv);
		verTv = (TextView) findViewById(R.id.verTv);
		// All six clickable views share this activity as their listener, so onClick tells them
		// apart only by view id.
		back.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		feedLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		verLayout.setOnClickListener(this);
		hcLayout.setOnClickListener(this);
		
		String cs = Util.getCacheSize(this);
		hcTv.setText(cs);
		
		// Falls back to "0" when the package lookup throws; the exception is only printed and the
		// screen still opens.
		String vs = "0";
		PackageManager manager = this.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			vs = info.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		verTv.setText(vs);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.aboutLayout:
			// The three web rows differ only in the title and url extras handed to
			// WebViewActivity.
			Intent intent = new Intent(SettingActivity.this,WebViewActivity.class);
			intent.putExtra("title", "关于我们");
			intent.putExtra("url", "http://service.example:9999/index.php/account/aboutus");
			startActivity(intent);
			break;
		case R.id.feedLayout:
			Intent intent1 = new Intent(SettingActivity.this,WebViewActivity.class);
			intent1.putExtra("title", "意见反馈");
			intent1.putExtra("url", "http://service.example:9999/index.php/account/feedback");
			startActivity(intent1);
			break;
		case R.id.helpLayout:
			Intent intent2 = new Intent(SettingActivity.this,WebViewActivity.class);
			intent2.putExtra("title", "使用帮助");
			intent2.putExtra("url", "http://service.example:9999/index.php/account/help");
			startActivity(intent2);
			break;
		case R.id.verLayout:
			version_updateClicked();
			break;
		case R.id.hcLayout:
			cache_sizeClicked();
			break;
		}
	}
	
	void version_updateClicked(){
		
		// Allows the check on any network and turns off the library's automatic popup, so the
		// listener below decides what the user sees. The listener is registered before update() so
		// that this check's result reaches it.
		UmengUpdateAgent.setUpdateOnlyWifi(false); 
		UmengUpdateAgent.setUpdateAutoPopup(false); 
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() { 

	        @Override 
	        public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) { 
	            // Any status other than the four handled here produces no feedback at all.
	            switch (updateStatus) { 
	            case 0: // has update 
	               UmengUpdateAgent.showUpdateDialog(SettingActivity.this, updateInfo); 
	                break; 
	            case 1: // has no update 
	                Toast.makeText(SettingActivity.this, "您当前是最新版本~", Toast.LENGTH_SHORT) 
	                        .show(); 
	                break; 
	            case 2: // none wifi 
	                Toast.makeText(SettingActivity.this, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT) 
	                        .show(); 
	                break; 
	            case 3: // time out 
	                Toast.makeText(SettingActivity.this, "网络连接超时~", Toast.LENGTH_SHORT) 
	                        .show(); 
	                break; 
	            } 

	        }
	    }); 
		UmengUpdateAgent.update(this); 
	}
	
	void cache_sizeClicked(){
		// After clearAppCache returns, the label is set to a fixed "0kb" text rather than read
		// back through getCacheSize.
		Toast.makeText(this, "清空缓存中,请稍候~", Toast.LENGTH_SHORT).show();
		Util.clearAppCache(this);
		hcTv.setText("0kb");
	}
}
