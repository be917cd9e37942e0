/*
 * Check-in screen for one user. Profile data arrives as the string extras id, url, jf and name.
 * These are shown in text views, and the url is loaded as the avatar through FinalBitmap. Tapping
 * apply posts the device IMEI and the stored session id to the sign endpoint with FinalHttp. An
 * "OK" status closes the screen; any other reply shows the server's error text.
 */
package gooogle.tian.yidiantong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.util.AppConfig;
import gooogle.tian.yidiantong.util.LoginUtils;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SignActivity extends BaseActivity implements OnClickListener {

	ImageView back,icon;
	Button apply;
	TextView nameTx,idTx,jfTx;
	int jf;
	FinalBitmap fb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Intent r = getIntent();
		setContentView(R.layout.activity_sign);
		
		// A missing extra comes back as null, so the concatenated labels below would then read the
		// prefix followed by "null".
		String id = r.getStringExtra("id");
		String url = r.getStringExtra("url");
		String j = r.getStringExtra("jf");
		String name = r.getStringExtra("name");
		
		back = (ImageView) findViewById(R.id.back);
		apply = (Button) findViewById(R.id.apply);
		nameTx = (TextView) findViewById(R.id.name);
		idTx = (TextView) findViewById(R.id.id);
		jfTx = (TextView) findViewById(R.id.jf);
		icon = (ImageView) findViewById(R.id.imageView2);
		
		nameTx.setText(name);
		idTx.setText("用户ID "+id);
		jfTx.setText("积分  "+j);
		fb = FinalBitmap.create(this);
		fb.display(icon, url);
		
		back.setOnClickListener(this);
		apply.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;

		case R.id.apply:
			sign();
			break;
		}
	}
	
	private void sign(){
		AjaxParams params = new AjaxParams();
		params.put("imei", AppConfig.getImei(this));
		
		String sessin = LoginUtils.getSession(this);
		params.put("sessionid", sessin);
		FinalHttp http = new FinalHttp();
		String u = "http://service.example:9999/index.php/account/sign";
		http.post(u, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject obj = new JSONObject(t);
					// The status comparison ignores case. optString returns an empty string when
					// the key is absent, so a reply without a status goes to the error branch.
					if (obj.optString("status").equalsIgnoreCase("OK")) {
						Toast.makeText(SignActivity.this, "签到成功！", Toast.LENGTH_SHORT).show();
						SignActivity.this.finish();
					}else{
						Toast.makeText(SignActivity.this, obj.optString("error"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					// A reply that is not valid JSON is only logged; the user gets no message and
					// the screen stays open.
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
		});
	}
}
