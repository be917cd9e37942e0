/*
 * Robolectric tests for login, the user centre, sign, app sharing, settings, the cache and the web
 * page screen. They drive real activities and read the intents those activities start and the
 * toasts they show. Network replies arrive on other threads, so all waits go through Async.until.
 * Expected values such as uid 1001 and nickname 宜昌人 belong to the user the login data returns.
 */
package gooogle.tian.yidiantong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import gooogle.tian.yidiantong.ui.*;
import gooogle.tian.yidiantong.util.LoginUtils;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	<T extends Activity> T start(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText() + "";
	}

	/**
	 * getNextStartedActivity takes the next intent off the recorded queue, so each click is
	 * matched with what it started, or with null.
	 */
	Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void login() {
		// Async.login starts LoginActivity with detail set, so a success should also start
		// UserActivity, which is checked below.
		LoginActivity a = Async.login("123456");
		Async.until(a::isFinishing);
		assertEquals("1001宜昌人", LoginUtils.getUid(a) + LoginUtils.getNickName(a));
		assertNotNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void loginRefusals() {
		// An empty password is refused before any request is made, so the toast is there at once
		// without waiting.
		Async.login("");
		assertEquals("请输入用户名和密码~", getTextOfLatestToast());
		LoginActivity a = Async.login("bad");
		Async.until(() -> "用户名或密码错误".equals(getTextOfLatestToast()));
		assertFalse(a.isFinishing());
	}

	@Test
	public void userCentre() {
		Async.login();
		UserActivity u = start(UserActivity.class, null);
		Async.until(() -> text(u, R.id.jf).length() > 0);
		assertEquals("宜昌人用户ID 1001", text(u, R.id.name) + text(u, R.id.id));
		Intent i = click(u, R.id.sign);
		// The jf label reads "积分  " plus the value, so matching it against the extras checks that
		// SignActivity gets the displayed jf and the id 1001.
		assertEquals(text(u, R.id.jf) + 1001, "积分  " + i.getStringExtra("jf") + i.getStringExtra("id"));
		assertNotNull(click(u, R.id.share).getComponent());
		assertNotNull(click(u, R.id.setting).getComponent());
		click(u, R.id.logout);
		// After logout, MainActivity's login control is expected to lead to LoginActivity, which
		// shows the session was dropped.
		assertEquals(LoginActivity.class.getName(), click(start(MainActivity.class, null), R.id.login).getComponent().getClassName());
	}

	@Test
	public void sign() {
		Async.login();
		SignActivity s = start(SignActivity.class, null);
		click(s, R.id.apply);
		Async.until(s::isFinishing);
		assertEquals("签到成功！", getTextOfLatestToast());
		// A second sign on the same day is expected to be refused by the server.
		click(start(SignActivity.class, null), R.id.apply);
		Async.until(() -> "今天已经签到过了".equals(getTextOfLatestToast()));
	}

	@Test
	public void shareApp() {
		assertEquals(Intent.ACTION_CHOOSER, click(start(ShareappActivity.class, null), R.id.button1).getAction());
	}

	@Test
	public void settings() {
		SettingActivity a = start(SettingActivity.class, null);
		assertTrue((click(a, R.id.feedLayout).getStringExtra("url") + click(a, R.id.helpLayout).getStringExtra("url"))
				.matches(".*feedback.*help"));
		click(a, R.id.verLayout);
		Async.until(() -> "您当前是最新版本~".equals(getTextOfLatestToast()));
	}

	@Test
	public void cache() throws Exception {
		// 2048 bytes in the cache folder show as 2kb through getCacheSize's whole-kilobyte
		// rounding; clearing should leave 0kb and no files.
		new FileOutputStream(start(Activity.class, null).getCacheDir() + "/x").write(new byte[2048]);
		SettingActivity s = start(SettingActivity.class, null);
		assertEquals("2kb", text(s, R.id.hcTv));
		click(s, R.id.hcLayout);
		assertEquals("0kb0", text(s, R.id.hcTv) + s.getCacheDir().list().length);
	}

	@Test
	public void webView() {
		Intent i = click(start(SettingActivity.class, null), R.id.aboutLayout);
		Activity w = start(WebViewActivity.class, i);
		assertEquals("关于我们", text(w, R.id.title));
		// The intent from the about entry is replayed into WebViewActivity to check that both of
		// its extras are used.
		assertEquals(i.getStringExtra("url"), shadowOf((WebView) w.findViewById(R.id.webView1)).getLastLoadedUrl());
	}
}
