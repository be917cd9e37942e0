/*
 * Robolectric tests of MainActivity's tabs and side menu, and of TiwenActivity: the ask list,
 * posting an ask, the services grid and the menu links. The field initializers build a new
 * MainActivity for each test. The helpers click tabs, wait for lists to fill, and return the
 * started intent's short class name plus its url as one string, so one assertEquals checks both.
 */
package gooogle.tian.yidiantong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.*;

import gooogle.tian.yidiantong.ui.*;
import gooogle.tian.yidiantong.util.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BangbanFuwuTest {
	/**
	 * Expected prefix: WebViewActivity's short name followed by the page url base, in the same
	 * shape url() returns.
	 */
	static String W = ".ui.WebViewActivityhttp://service.example:9999/index.php/page/";
	ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
	MainActivity main = c.get();

	View tab(int radio, int id) {
		main.findViewById(radio).performClick();
		return main.findViewById(R.id.container).findViewById(id);
	}

	String url(AdapterView<?> v, int pos) {
		// Waits for more than two items, so the clicked position exists once the load is done.
		Async.until(() -> v.getCount() > 2);
		v.performItemClick(null, pos, pos);
		var i = shadowOf(main).getNextStartedActivity();
		return i.getComponent().getShortClassName() + i.getStringExtra("url");
	}

	TextView cell(ListView l, int id) {
		// Builds row 0 straight from the adapter, so no layout pass is needed to read the newest
		// item.
		return (TextView) l.getAdapter().getView(0, null, l).findViewById(id);
	}

	void send(TiwenActivity t, String title, String toast) {
		((TextView) t.findViewById(R.id.title)).setText(title);
		((EditText) t.findViewById(R.id.editText1)).setText("c");
		t.findViewById(R.id.apply).performClick();
		Async.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void asksAndANewAsk() {
		ListView l = (ListView) tab(R.id.radio_button2, R.id.asks);
		Async.until(() -> l.getCount() > 2);
		main.findViewById(R.id.apply).performClick();
		TiwenActivity t = Robolectric.buildActivity(TiwenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		Async.login();
		t.findViewById(R.id.type).performClick();
		((GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 2, 2);
		send(t, "路灯", "恭喜您，发布成功~");
		// Pausing and resuming main is expected to make the ask list load again, so that the new
		// post appears at the top.
		c.pause().resume();
		Async.until(() -> cell(l, R.id.title).getText().equals("路灯"));
		assertEquals("刚刚", cell(l, R.id.fortime).getText());
		assertEquals(0xffd0021b, ((ColorDrawable) cell(l, R.id.type).getBackground()).getColor());
	}

	@Test
	public void askBranches() {
		TiwenActivity t = Robolectric.buildActivity(TiwenActivity.class).setup().get();
		t.findViewById(R.id.apply).performClick();
		assertEquals(".ui.LoginActivity", shadowOf(t).getNextStartedActivity().getComponent().getShortClassName());
		Async.login();
		// An empty title is expected to be refused with the missing-fields toast.
		send(t, "", "请填写完整参数~");
		((TextView) t.findViewById(R.id.type)).setText("我要投诉");
		send(t, "井盖", "恭喜您，发布成功~");
		// Sending the same title and content a second time is expected to be refused.
		send(t, "井盖", "请不要重复发布相同内容~");
	}

	@Test
	public void servicesTab() {
		assertEquals(W + "traffic?city=yc", url((GridView) tab(R.id.radio_button3, R.id.gridView1), 1));
	}

	@Test
	public void menuSessionAndLastItem() {
		LoginUtils.setSession(main, "x");
		GridView g = (GridView) main.findViewById(R.id.menu).findViewById(R.id.gridView1);
		// With a session stored, links gain sessionid, joined with & where a query already exists,
		// as item 1 shows.
		assertEquals(W + "bus?sessionid=x", url(g, 0));
		assertEquals(W + "traffic?city=yc&sessionid=x", url(g, 1));
		main.toggle();
		// This opens the menu and hides the bottom bar, so the checks below show that item 2
		// closes the menu and brings the bar back.
		main.mainUpdate(false);
		g.performItemClick(null, 2, 2);
		assertFalse(g.isShown());
		assertNotNull(main.findViewById(R.id.container).findViewById(R.id.gridView1));
		assertTrue(main.findViewById(R.id.main_radio).isShown());
		assertNotNull(tab(R.id.radio_button0, R.id.pager));
	}
}
