/*
 * Robolectric tests of the app's entry and main screen: the route from StartActivity through the
 * guide or the splash to MainActivity, the bottom tabs, the sliding menu, the login icon, the
 * loading dialog, the bottom bar toggled through DataCenter, and what LocationApplication does
 * with a location fix. main() builds a fresh MainActivity through its whole lifecycle. shown()
 * picks the one fragment in R.id.container that is not detached, so a tab switch that leaves two
 * such fragments fails the test.
 */
package gooogle.tian.yidiantong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import android.app.Activity;
import gooogle.tian.yidiantong.ui.FisrtinActivity;
import gooogle.tian.yidiantong.ui.HuDongFragment;
import gooogle.tian.yidiantong.ui.LoginActivity;
import gooogle.tian.yidiantong.ui.MainActivity;
import gooogle.tian.yidiantong.ui.StartActivity;
import gooogle.tian.yidiantong.ui.UserActivity;
import gooogle.tian.yidiantong.ui.ZixunFragment;
import gooogle.tian.yidiantong.util.DataCenter;
import gooogle.tian.yidiantong.util.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The only tab fragment attached to the container. */
	private Fragment shown(MainActivity m) {
		Fragment shown = null;
		for (Fragment f : m.getSupportFragmentManager().getFragments()) {
			if (f != null && f.getId() == R.id.container && !f.isDetached()) {
				assertNull(shown);
				shown = f;
			}
		}
		return shown;
	}

	@Test
	public void startLeadsToMainOnFirstAndLaterRuns() {
		// The intent from the first run is only used to start the guide; its target class is not
		// checked here.
		Intent first = shadowOf(Robolectric.buildActivity(StartActivity.class).setup().get()).getNextStartedActivity();
		Activity guide = Robolectric.buildActivity(FisrtinActivity.class, first).setup().get();
		guide.findViewById(R.id.start).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

		// The second run in the same test sees the state left by the first run and the guide, and
		// goes to SplashActivity instead.
		Intent later = shadowOf(Robolectric.buildActivity(StartActivity.class).setup().get()).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), later.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, later).setup().get();
		// Advancing the main looper clock by two seconds lets the splash's delayed start run.
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabsSwitchFragmentIconAndColourAndBack() {
		MainActivity m = main();
		RadioButton r0 = (RadioButton) m.findViewById(R.id.radio_button0);
		RadioButton r1 = (RadioButton) m.findViewById(R.id.radio_button1);
		// The first tab is shown on start, and each radio tap swaps the shown fragment.
		assertTrue(shown(m) instanceof ZixunFragment);
		r1.performClick();
		assertTrue(shown(m) instanceof HuDongFragment);
		// The chosen tab's text turns #2181cb and the other turns #747474. The top drawable (index
		// 1 of the compound drawables) becomes o2 for the chosen tab and g1 for the other.
		assertEquals(Color.parseColor("#2181cb"), r1.getCurrentTextColor());
		assertEquals(Color.parseColor("#747474"), r0.getCurrentTextColor());
		assertEquals(R.drawable.o2, shadowOf(r1.getCompoundDrawables()[1]).getCreatedFromResId());
		assertEquals(R.drawable.g1, shadowOf(r0.getCompoundDrawables()[1]).getCreatedFromResId());
		r0.performClick();
		assertTrue(shown(m) instanceof ZixunFragment);
	}

	@Test
	public void menuIconSlidesTheMenuInAndOut() {
		MainActivity m = main();
		View menu = m.findViewById(R.id.menu);
		// The menu starts hidden, and each tap on imageView1 toggles it.
		assertFalse(menu.isShown());
		m.findViewById(R.id.imageView1).performClick();
		assertTrue(menu.isShown());
		m.findViewById(R.id.imageView1).performClick();
		assertFalse(menu.isShown());
	}

	@Test
	public void loginIconOpensLoginOrUserCentre() {
		MainActivity m = main();
		m.findViewById(R.id.login).performClick();
		Intent login = shadowOf(m).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The login screen is started with the boolean extra detail set to true.
		assertTrue(login.getBooleanExtra("detail", false));
		// Once LoginUtils holds a session, the same icon opens UserActivity instead.
		LoginUtils.setSession(m, "s1");
		m.findViewById(R.id.login).performClick();
		assertEquals(UserActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void loadingDialogAndBottomBar() {
		MainActivity m = main();
		m.loadingShow();
		assertEquals("数据加载中，请稍后~",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading)).getText().toString());
		// updateMainUpdate(false) hides the bottom radio bar and true shows it again; no looper
		// idle is needed between the steps.
		DataCenter.getInstace().updateMainUpdate(false);
		assertEquals(View.GONE, m.findViewById(R.id.main_radio).getVisibility());
		DataCenter.getInstace().updateMainUpdate(true);
		assertEquals(View.VISIBLE, m.findViewById(R.id.main_radio).getVisibility());
	}

	@Test
	public void applicationTakesTheFixAndSetsThePushAlias() {
		LocationApplication app = (LocationApplication) RuntimeEnvironment.getApplication();
		// A GPS fix fed to the shadow LocationManager reaches the application after the looper
		// idles; both coordinates are compared to within 1e-9.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(30.69);
		fix.setLongitude(111.28);
		shadowOf((LocationManager) app.getSystemService(LocationApplication.LOCATION_SERVICE)).simulateLocation(fix);
		ShadowLooper.idleMainLooper();
		assertEquals(30.69, app.getLat(), 1e-9);
		assertEquals(111.28, app.getLongt(), 1e-9);
		// Starting the app also sets the push alias, which JPushInterface keeps in the prefs
		// "jpush".
		assertEquals("test", app.getSharedPreferences("jpush", 0).getString("alias", null));
	}
}
