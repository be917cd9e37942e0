/*
 * User centre. Each time it resumes, it posts the device id and the stored session to the user
 * info URL and fills the nickname, user id, jf and icon from the reply's user object. Its four
 * actions open SignActivity, app sharing or settings, or log out. SignActivity is handed the id,
 * icon url, jf and nickname from the last reply, so those extras are only filled once a reply has
 * arrived.
 */
package gooogle.tian.yidiantong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.util.AppConfig;
import gooogle.tian.yidiantong.util.LoginUtils;
import gooogle.tian.yidiantong.util.Urls;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UserActivity extends BaseActivity implements OnClickListener {

	ImageView icon;
	TextView nameTx, idTx, jfTx;
	/**
	 * These are filled by the latest user info reply and stay null until one arrives; onClick
	 * forwards them to SignActivity.
	 */
	String id, url, jf, name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_user);
		icon = (ImageView) findViewById(R.id.imageView2);
		nameTx = (TextView) findViewById(R.id.name);
		idTx = (TextView) findViewById(R.id.id);
		jfTx = (TextView) findViewById(R.id.jf);
		int[] ids = { R.id.sign, R.id.share, R.id.setting, R.id.logout };
		for (int i : ids) {
			findViewById(i).setOnClickListener(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AjaxParams params = new AjaxParams();
		params.put("imei", AppConfig.getImei(this));
		// The session id is sent under the parameter key held in Urls.Session.
		params.put(Urls.Session, LoginUtils.getSession(this));
		new FinalHttp().post(Urls.UserInfo, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject obj = new JSONObject(t);
					if (obj.optString("status").equalsIgnoreCase("OK")) {
						JSONObject u = obj.getJSONObject("user");
						id = u.optString("uid");
						url = u.optString("icon");
						jf = u.optString("jf");
						name = u.optString("nickname");
						nameTx.setText(name);
						idTx.setText("用户ID " + id);
						jfTx.setText("积分  " + jf);
						// FinalBitmap loads the image at the icon url into the image view.
						FinalBitmap.create(UserActivity.this).display(icon, url);
					} else {
						Toast.makeText(UserActivity.this, obj.optString("error"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sign:
			Intent intent = new Intent(this, SignActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("url", url);
			intent.putExtra("jf", jf);
			intent.putExtra("name", name);
			startActivity(intent);
			break;
		case R.id.share:
			startActivity(new Intent(this, ShareappActivity.class));
			break;
		case R.id.setting:
			startActivity(new Intent(this, SettingActivity.class));
			break;
		case R.id.logout:
			// Logging out only blanks the stored session; the other profile fields held by
			// LoginUtils are left as they are.
			LoginUtils.setSession(this, "");
			finish();
			break;
		}
	}
}
