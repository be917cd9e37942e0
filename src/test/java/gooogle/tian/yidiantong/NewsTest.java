/*
 * Robolectric tests of the news tab: the first news list with paging, reload and slide items, the
 * location page and its picker, the news detail screen with its comment list, and the branches of
 * the comment popup. zixun() builds MainActivity, idles the main looper so ZixunFragment's child
 * fragments exist, keeps the activity in app and returns ZixunFragment's child manager. rows()
 * counts only the wrapped adapter's items. popup() and type() act on the newest PopupWindow, which
 * holds the comment box.
 */
package gooogle.tian.yidiantong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.*;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gooogle.tian.yidiantong.ui.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	Application ctx = RuntimeEnvironment.getApplication();
	Activity app;

	FragmentManager zixun() {
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		app = m;
		return find(m.getSupportFragmentManager(), ZixunFragment.class).getChildFragmentManager();
	}

	<T> T find(FragmentManager fm, Class<T> c) {
		// get() throws NoSuchElementException when no fragment of that class is attached.
		return c.cast(fm.getFragments().stream().filter(c::isInstance).findFirst().get());
	}

	PullToRefreshListView ptr(View v) {
		return (PullToRefreshListView) v.findViewById(R.id.tugouLists);
	}

	int rows(ListView lv) {
		// Unwrapping leaves out header and footer rows, so 10 means ten items.
		return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
	}

	View popup() {
		return shadowOf(ctx).getLatestPopupWindow().getContentView();
	}

	void type(String text) {
		((TextView) popup().findViewById(R.id.commentEt)).setText(text);
		popup().findViewById(R.id.add).performClick();
	}

	@Test
	public void newsList() {
		NewsFragment f = find(zixun(), NewsFragment.class);
		PullToRefreshListView ptr = ptr(f.getView());
		ListView lv = ptr.getRefreshableView();
		Async.until(() -> rows(lv) == 10);
		// Reporting the last of 12 items as visible and then the idle scroll state (0) makes the
		// list load its next page, going from 10 to 12 rows.
		ptr.onScroll(lv, 0, 12, 12);
		ptr.onScrollStateChanged(lv, 0);
		Async.until(() -> rows(lv) == 12);
		// Leaving the tab and coming back reloads the first page: the list is back to 10 rows and
		// the slide header is shown.
		for (int radio : new int[] { R.id.radio_button1, R.id.radio_button0 })
			app.findViewById(radio).performClick();
		View top = getField(f, "topLayout");
		Async.until(() -> rows(lv) == 10 && top.isShown());
		// The refresh listener is read by reflection and called directly, as a pull would call it.
		OnRefreshListener<ListView> refresh = getField(ptr, "mOnRefreshListener");
		refresh.onRefresh(ptr);
		Async.until(() -> rows(lv) == 10);
		lv.performItemClick(null, 1, 1);
		lv.performItemClick(null, 2, 2);
		// getNextStartedActivity hands out started intents oldest first, so 101 is the intent from
		// the click at position 1.
		assertEquals("101", shadowOf(app).getNextStartedActivity().getStringExtra("id"));
		// Actions 0 and 1 are a down and an up at the same point, a tap on the slide pager.
		for (int a = 0; a < 2; a++)
			top.findViewById(R.id.pager).dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 5, 5, 0));
		assertEquals("102", shadowOf(app).getNextStartedActivity().getStringExtra("id"));
		// With bigTid set to 3, a refresh gives one row and hides the slide header.
		setField(f, "bigTid", "3");
		refresh.onRefresh(ptr);
		Async.until(() -> rows(lv) == 1 && top.getVisibility() == View.GONE);
	}

	@Test
	public void tabsAndLocation() {
		// The stored location name becomes the title of page 1.
		ctx.getSharedPreferences("xfyy", 0).edit().putString("loc", "枝江").commit();
		FragmentManager fm = zixun();
		ViewPager pager = (ViewPager) app.findViewById(R.id.pager);
		assertEquals("枝江", pager.getAdapter().getPageTitle(1));
		View bar = app.findViewById(R.id.main_radio);
		// Page 7 hides the bottom bar, and page 1 shows it again.
		pager.setCurrentItem(7);
		assertFalse(bar.isShown());
		pager.setCurrentItem(1);
		assertTrue(bar.isShown());
		View y = find(fm, YichangFragment.class).getView();
		Async.until(() -> rows(ptr(y).getRefreshableView()) == 1);
		// textView1 opens the picker popup; picking grid item 4 renames page 1 and stores the
		// choice under loc in the prefs "xfyy".
		y.findViewById(R.id.textView1).performClick();
		((GridView) popup().findViewById(R.id.gridView1)).performItemClick(null, 4, 4);
		assertEquals("当阳", pager.getAdapter().getPageTitle(1));
		assertEquals("当阳", ctx.getSharedPreferences("xfyy", 0).getString("loc", ""));
	}

	@Test
	public void detailAndComments() {
		Async.login();
		app = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id", "101")).setup().get();
		TextView com = (TextView) app.findViewById(R.id.comTx);
		// The detail screen shows the comment count, and commentsLayout starts the comment list
		// for a result.
		Async.until(() -> com.getText().toString().equals("评论 2"));
		app.findViewById(R.id.commentsLayout).performClick();
		Intent it = shadowOf(app).getNextStartedActivityForResult().intent;
		Activity c = Robolectric.buildActivity(NewsCommentActivity.class, it).setup().get();
		ListView lv = ptr(c.getWindow().getDecorView()).getRefreshableView();
		Async.until(() -> rows(lv) == 2);
		c.findViewById(R.id.commentsLayout).performClick();
		type("好消息");
		Async.until(() -> rows(lv) == 3);
		c.onBackPressed();
		// -1 is Activity.RESULT_OK; the result that back set is handed to the detail screen, which
		// then counts the added comment.
		shadowOf(app).receiveResult(it, -1, shadowOf(c).getResultIntent());
		assertEquals("评论 3", com.getText().toString());
	}

	@Test
	public void commentBranches() {
		app = Robolectric.buildActivity(NewsCommentActivity.class, new Intent().putExtra("id", "101")).setup().get();
		View add = app.findViewById(R.id.commentsLayout);
		add.performClick();
		// Without a session, commentsLayout starts LoginActivity.
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		Async.login();
		add.performClick();
		// A blank comment is not sent, and the popup stays open.
		type(" ");
		assertTrue(popup().isShown());
		type("方便多了");
		// A non-blank text is sent, and the test waits for the toast that the answer produces.
		Async.until(() -> "请不要重复发布相同内容~".equals(ShadowToast.getTextOfLatestToast()));
	}
}
