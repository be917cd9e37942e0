/*
 * Robolectric tests, with native graphics so that bitmaps hold real pixels, of the topic page
 * (pager position 6) and the paper pages (positions 7 and 8) inside the news tab. page() builds a
 * MainActivity and finds the pages by the tags FragmentPagerAdapter gives them,
 * "android:switcher:" plus the container id and the item id: first the news tab under
 * R.id.container, then the page under R.id.pager. shown() reads the centre pixel of an image,
 * which tells a loaded image from the placeholder and from another image. opened() checks that
 * NewsDetailActivity was started and returns its id extra.
 */
package gooogle.tian.yidiantong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.*;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gooogle.tian.yidiantong.ui.*;
import gooogle.tian.yidiantong.util.DataCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicPaperTest {
	/**
	 * Centre colour of the placeholder image; waits compare against it to see that a real image
	 * has arrived.
	 */
	static final int PLACEHOLDER = 0xffd0d0d0;

	/** The colour the image view shows; each image of the stand-in server has its own. */
	static int shown(View iv) {
		// Throws ClassCastException if the drawable is not a BitmapDrawable, and
		// NullPointerException while no drawable is set.
		Bitmap b = ((BitmapDrawable) ((ImageView) iv).getDrawable()).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	static Fragment page(int position) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":"
				+ R.id.radio_button0).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(View t) {
		return ((TextView) t).getText().toString();
	}

	static String opened(Fragment f) {
		Intent i = shadowOf(f.getActivity()).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), i.getComponent().getClassName());
		return i.getStringExtra("id");
	}

	@Test
	public void topicListNewsAndBack() {
		Fragment zt = page(6);
		ListView topics = zt.getView().findViewById(R.id.listView1);
		Async.until(() -> topics.getCount() == 2);
		// Tapping the first topic puts its news list in R.id.zt; the idle lets that fragment
		// transaction run.
		topics.performItemClick(null, 0, 0);
		idle();
		Fragment list = zt.getChildFragmentManager().findFragmentById(R.id.zt);
		View header = list.getView().findViewById(R.id.imageView1);
		Async.until(() -> ((ImageView) header).getDrawable() != null);
		ListView rows = ((PullToRefreshListView) list.getView().findViewById(R.id.tugouLists)).getRefreshableView();
		Async.until(() -> rows.getAdapter().getCount() == 3);
		rows.performItemClick(null, 1, 0);
		assertEquals("101", opened(list));
		// back removes the news list fragment, and the topic list is visible again.
		list.getView().findViewById(R.id.back).performClick();
		idle();
		assertNull(zt.getChildFragmentManager().findFragmentById(R.id.zt));
		assertEquals(View.VISIBLE, topics.getVisibility());
	}

	@Test
	public void paperPageShownSwitchedAndArticleOpened() {
		Fragment paper = page(7);
		View v = paper.getView(), chooser = v.findViewById(R.id.chooser);
		ImageView image = v.findViewById(R.id.imageView1);
		Async.until(() -> shown(image) != PLACEHOLDER);
		int first = shown(image);
		// Tapping the image shows the page chooser; picking item 1 hides it and loads a different
		// page image.
		image.performClick();
		assertEquals(View.VISIBLE, chooser.getVisibility());
		((GridView) v.findViewById(R.id.gridView1)).performItemClick(null, 1, 1);
		assertEquals(View.GONE, chooser.getVisibility());
		Async.until(() -> shown(image) != PLACEHOLDER && shown(image) != first);
		ExpandableListView mulu = v.findViewById(R.id.mulu);
		// Only group 1 is expanded, so the flat positions are group 0 at 0, group 1 at 1 and its
		// first child at 2, which opens article 102.
		mulu.expandGroup(1);
		mulu.performItemClick(null, 2, 0);
		assertEquals("102", opened(paper));
	}

	@Test
	public void pageLabelsAndEarlyUpdates() {
		View v = page(8).getView();
		GridView grid = v.findViewById(R.id.gridView1);
		Async.until(() -> shown(v.findViewById(R.id.imageView1)) != PLACEHOLDER);
		// Grid positions 0 and 1 are labelled from page 1, and the title of contents group 1
		// begins with the label and a colon.
		assertEquals("1版", text(grid.getAdapter().getView(0, null, grid)));
		assertEquals("2版", text(grid.getAdapter().getView(1, null, grid)));
		ExpandableListView mulu = v.findViewById(R.id.mulu);
		assertEquals("2版:财经", text(mulu.getExpandableListAdapter().getGroupView(1, false, null, mulu)));

		// A second fragment in a plain BaseActivity checks the order of updates: create() only, so
		// the fragment is added but not yet started.
		var c = Robolectric.buildActivity(BaseActivity.class).create();
		PaperBanmianFragment2 bm = PaperBanmianFragment2.getInstance(null);
		var fm = c.get().getSupportFragmentManager();
		fm.beginTransaction().add(android.R.id.content, bm).commit();
		fm.executePendingTransactions();
		// An update that comes before start leaves the image empty; one that comes after start
		// sets the placeholder at once, before anything loads.
		DataCenter.getInstace().updateBanmian2("http://yct.example:9999/index.php/img/early");
		c.start();
		ImageView iv = bm.getView().findViewById(R.id.imageView1);
		assertNull(iv.getDrawable());
		DataCenter.getInstace().updateBanmian2("http://yct.example:9999/index.php/img/late");
		assertEquals(PLACEHOLDER, shown(iv));
	}
}
