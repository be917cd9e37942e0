/*
 * Test helpers that wait for network callbacks and log in through the real login screen.
 */
package gooogle.tian.yidiantong;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import gooogle.tian.yidiantong.ui.LoginActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Runs the main looper until a condition holds: the stand-in server answers on other threads. */
public class Async {

	public static void until(BooleanSupplier condition) {
		// The limit is ten seconds; a condition that is still false by then fails the test instead
		// of hanging it.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Idling the main looper runs the callbacks posted from request threads, and that is
			// what lets the condition turn true.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
	}

	/** Logs in as the data's user through LoginActivity, as the app does. */
	public static void login() {
		until(login("123456")::isFinishing);
	}

	public static LoginActivity login(String pwd) {
		// The user name is fixed and only the password varies, so callers choose between a
		// success, an empty field or a refusal; detail makes a success also start UserActivity.
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("detail", true)).setup().get();
		((TextView) a.findViewById(R.id.name)).setText("yichang");
		((TextView) a.findViewById(R.id.pwd)).setText(pwd);
		a.findViewById(R.id.login).performClick();
		return a;
	}
}
