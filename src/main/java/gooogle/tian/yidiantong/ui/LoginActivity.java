/*
 * Collects a user name and password, posts them with the device id to the login URL, and on an OK
 * reply stores the session and profile fields through LoginUtils before closing. Blank fields are
 * refused on the device with a toast and never reach the network. A refused login shows the
 * server's error text and keeps the screen open. When the screen was started with the boolean
 * extra "detail" set, a successful login opens UserActivity before finishing.
 */
package gooogle.tian.yidiantong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.util.AppConfig;
import gooogle.tian.yidiantong.util.LoginUtils;
import gooogle.tian.yidiantong.util.Urls;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements OnClickListener {

	EditText nameEt, pwdEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		nameEt = (EditText) findViewById(R.id.name);
		pwdEt = (EditText) findViewById(R.id.pwd);
		findViewById(R.id.login).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String name = nameEt.getText().toString().trim();
		String pwd = pwdEt.getText().toString().trim();
		// Both values were trimmed first, so input made only of spaces counts as empty here.
		if (name.isEmpty() || pwd.isEmpty()) {
			Toast.makeText(this, "请输入用户名和密码~", Toast.LENGTH_SHORT).show();
		} else {
			login(name, pwd);
		}
	}

	private void login(String name, String pwd) {
		AjaxParams params = new AjaxParams();
		params.put("username", name);
		params.put("password", pwd);
		// UserActivity sends the same device id again together with the session, so both requests
		// identify the handset the same way.
		params.put("imei", AppConfig.getImei(this));
		new FinalHttp().post(Urls.Login, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject obj = new JSONObject(t);
					// optString gives an empty string when status is missing, so any reply without
					// an OK status, in any letter case, takes the error branch.
					if (obj.optString("status").equalsIgnoreCase("OK")) {
						LoginActivity c = LoginActivity.this;
						LoginUtils.setSession(c, obj.optString("sessionid"));
						LoginUtils.setUid(c, obj.optString("uid"));
						LoginUtils.setUserName(c, obj.optString("username"));
						LoginUtils.setNickName(c, obj.optString("nickname"));
						LoginUtils.setPhone(c, obj.optString("phone"));
						LoginUtils.setEmail(c, obj.optString("email"));
						LoginUtils.setIcon(c, obj.optString("icon"));
						// finish() runs whether or not UserActivity is started, so the login
						// screen always leaves the back stack after a success.
						if (getIntent().getBooleanExtra("detail", false)) {
							startActivity(new Intent(c, UserActivity.class));
						}
						finish();
					} else {
						Toast.makeText(LoginActivity.this, obj.optString("error"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
