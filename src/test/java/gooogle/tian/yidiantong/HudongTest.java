/*
 * Robolectric tests of the tab reached through radio_button1 of MainActivity: liking, commenting
 * on and viewing a post, sending posts with and without a picture, and deleting own posts from the
 * hdMy list. open() sets the default time zone, builds the activity, switches to the tab and keeps
 * the hdList ListView. v, text and tap all act on the first visible row of that list, so they need
 * at least one child. Tests that need a session from the start call Async.login before open.
 */
package gooogle.tian.yidiantong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.*;

import gooogle.tian.yidiantong.ui.MainActivity;

import java.io.*;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HudongTest {
	MainActivity a;
	ListView lv;

	void open() {
		// Set before the activity is built so the ctime text checked in ownPostDeleted comes out
		// the same on any host clock.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
		a.findViewById(R.id.radio_button1).performClick();
		lv = (ListView) a.findViewById(R.id.hdList);
	}

	View v(int id) {
		// Child 0 is the first row laid out, not necessarily adapter position 0; on an empty list
		// getChildAt gives null and this throws NullPointerException.
		return lv.getChildAt(0).findViewById(id);
	}

	String text(int id) {
		return ((TextView) v(id)).getText().toString();
	}

	void tap(int id) {
		v(id).performClick();
	}

	void row(String desc) {
		// The child count is checked first so that text() is never reached on an empty list.
		Async.until(() -> lv.getChildCount() > 0 && text(R.id.desc).equals(desc));
	}

	@Test
	public void listLikeCommentAndDetail() {
		open();
		Async.until(() -> lv.getChildCount() > 0);
		// No session exists yet in this test, and the first row shows no delete icon.
		assertEquals(View.GONE, v(R.id.imgDel).getVisibility());
		// Both expected values are read before any tap and are one more than the shown counts; for
		// example, a like count of 5 gives "6".
		String zan = "" + (Integer.parseInt(text(R.id.topTx)) + 1), com = "" + (Integer.parseInt(text(R.id.comTx)) + 1);
		tap(R.id.topLayout);
		Async.until(() -> text(R.id.topTx).equals(zan));
		// Without a session, commenting starts another activity instead of opening the comment
		// dialog.
		tap(R.id.comLayout);
		assertNotNull(shadowOf(a).getNextStartedActivity());
		Async.login();
		// The blank text is sent first and must not be counted, so comTx ends at the old count
		// plus one, not plus two.
		for (String c : new String[] { " ", "好看" }) {
			tap(R.id.comLayout);
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			((EditText) shadowOf(d).getView()).setText(c);
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		Async.until(() -> text(R.id.comTx).equals(com));
		// The current dialog is kept so the wait below can tell when tapping the content has
		// opened a new one.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		tap(R.id.contentLayout);
		Async.until(() -> ShadowAlertDialog.getLatestAlertDialog() != d);
		// The new dialog shows the row's desc text, and opening it leaves the comment count as it
		// was.
		assertEquals(text(R.id.desc), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(com, text(R.id.comTx));
	}

	@Test
	public void ownPostDeleted() {
		Async.login();
		open();
		// Each post must appear as the first row before the next one is sent, so the second post
		// ends on top.
		for (String s : new String[] { "帖一", "帖二" }) {
			a.findViewById(R.id.hdAdd).performClick();
			// Runs pending main-thread work so the views opened by hdAdd can be found before
			// hdText is looked up.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			((EditText) a.findViewById(R.id.hdText)).setText(s);
			a.findViewById(R.id.hdSend).performClick();
			row(s);
		}
		// In the own-posts list the newest post, the second one, is first.
		a.findViewById(R.id.hdMy).performClick();
		row("帖二");
		// two deletes before either answer is handled: both posts go, the third stays
		tap(R.id.imgDel);
		lv.getChildAt(1).findViewById(R.id.imgDel).performClick();
		Async.until(() -> lv.getAdapter().getCount() == 1);
		row("今早的BRT有点挤");
		assertEquals("07月14日 10:40", text(R.id.ctime));
		assertEquals(View.VISIBLE, v(R.id.imgDel).getVisibility());
		tap(R.id.imgDel);
		Async.until(() -> lv.getAdapter().getCount() == 0);
	}

	@Test
	public void newPostWithGalleryPicture() throws Exception {
		Async.login();
		open();
		a.findViewById(R.id.hdAdd).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Sending with empty text only shows a toast and sends nothing.
		a.findViewById(R.id.hdSend).performClick();
		assertEquals("请输入内容~", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.hdPhoto).performClick();
		ShadowDialog.getLatestDialog().findViewById(com.torvevan.photo.R.id.btnPhoto).performClick();
		// btnPhoto starts an activity for a result, which is answered with a content uri for a
		// two-byte file in the cache dir, given out through the gooogle.tian.yidiantong.photo
		// FileProvider authority.
		File png = new File(a.getCacheDir(), "t.png");
		new FileOutputStream(png).write(new byte[] { 1, 2 });
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(FileProvider.getUriForFile(a, "gooogle.tian.yidiantong.photo", png)));
		((EditText) a.findViewById(R.id.hdText)).setText("新帖");
		a.findViewById(R.id.hdSend).performClick();
		row("新帖");
		Adapter g = ((GridView) lv.getChildAt(0).findViewById(R.id.gridView1)).getAdapter();
		assertEquals(1, g.getCount());
		// The row's grid holds one item, and that item is an upload url rather than the local
		// content uri.
		assertTrue(g.getItem(0).toString().startsWith("http://yct.example:9999/upload/"));
		a.findViewById(R.id.hdAdd).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Opening the add screen again after a send starts with an empty text field.
		assertEquals("", ((EditText) a.findViewById(R.id.hdText)).getText().toString());
		Async.login();
		a.findViewById(R.id.hdMy).performClick();
		// Also waits for the delete icon, so that the own-posts list has replaced the general list
		// before the row is checked.
		Async.until(() -> lv.getChildCount() > 0 && v(R.id.imgDel).isShown());
		row("新帖");
		// The count is taken before the delete, so the wait only needs it to drop rather than
		// reach a fixed number.
		int n = lv.getAdapter().getCount();
		tap(R.id.imgDel);
		Async.until(() -> lv.getAdapter().getCount() < n);
	}
}
