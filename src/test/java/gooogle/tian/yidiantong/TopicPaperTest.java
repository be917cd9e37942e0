package gooogle.tian.yidiantong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class TopicPaperTest {
	static final String IMG = "http://yct.example:9999/index.php/img/";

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
		topics.performItemClick(null, 0, 0);
		idle();
		Fragment list = zt.getChildFragmentManager().findFragmentById(R.id.zt);
		assertEquals(IMG + "zt1", list.getView().findViewById(R.id.imageView1).getTag());
		ListView rows = ((PullToRefreshListView) list.getView().findViewById(R.id.tugouLists)).getRefreshableView();
		Async.until(() -> rows.getAdapter().getCount() == 3);
		rows.performItemClick(null, 1, 0);
		assertEquals("101", opened(list));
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
		Async.until(() -> (IMG + "rb1").equals(image.getTag()));
		image.performClick();
		assertEquals(View.VISIBLE, chooser.getVisibility());
		((GridView) v.findViewById(R.id.gridView1)).performItemClick(null, 1, 1);
		assertEquals(View.GONE, chooser.getVisibility());
		assertEquals(IMG + "rb2", image.getTag());
		ExpandableListView mulu = v.findViewById(R.id.mulu);
		mulu.expandGroup(1);
		mulu.performItemClick(null, 2, 0);
		assertEquals("102", opened(paper));
	}

	@Test
	public void pageLabelsAndEarlyUpdates() {
		View v = page(8).getView();
		GridView grid = v.findViewById(R.id.gridView1);
		Async.until(() -> (IMG + "sb1").equals(v.findViewById(R.id.imageView1).getTag()));
		assertEquals("1版", text(grid.getAdapter().getView(0, null, grid)));
		assertEquals("2版", text(grid.getAdapter().getView(1, null, grid)));
		ExpandableListView mulu = v.findViewById(R.id.mulu);
		assertEquals("2版:财经", text(mulu.getExpandableListAdapter().getGroupView(1, false, null, mulu)));

		var c = Robolectric.buildActivity(BaseActivity.class).create();
		PaperBanmianFragment2 bm = PaperBanmianFragment2.getInstance(null);
		var fm = c.get().getSupportFragmentManager();
		fm.beginTransaction().add(android.R.id.content, bm).commit();
		fm.executePendingTransactions();
		DataCenter.getInstace().updateBanmian2(IMG + "early");
		c.start();
		View iv = bm.getView().findViewById(R.id.imageView1);
		assertNull(iv.getTag());
		DataCenter.getInstace().updateBanmian2(IMG + "late");
		assertEquals(IMG + "late", iv.getTag());
	}
}
