/*
 * Follows the launch chain: it takes each activity's next started intent, builds that activity,
 * taps its start button if it has one and lets two seconds of main looper time pass, stopping at
 * MainActivity or after three steps. It then runs the main looper in short steps with real sleeps
 * between them, so that work on other threads can post back. Finally it prints the visible texts
 * with a depth-first walk and draws the decor view into a PNG.
 */
package gooogle.tian.yidiantong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gooogle.tian.yidiantong.ui.StartActivity;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as a launcher would: StartActivity, the guide (its button tapped), then the main
 * screen once the stand-in server has answered. Prints the texts on screen and saves
 * target/screen.png. Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		// At most three hops; if the chain is longer, the screen of whatever activity was reached
		// is printed.
		for (int step = 0; step < 3 && !activity.getClass().getSimpleName().equals("MainActivity"); step++) {
			// Throws NullPointerException if the current activity started nothing.
			Intent next = shadowOf(activity).getNextStartedActivity();
			activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			View start = activity.findViewById(R.id.start);
			if (start != null) {
				start.performClick();
			}
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		}
		// Thirty rounds give 3 s of looper time and about 1.5 s of real time.
		for (int i = 0; i < 30; i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		View root = activity.getWindow().getDecorView();
		System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
		print(root);
		// Needs a laid-out decor view, since a width or height of 0 makes createBitmap throw
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved target/screen.png");
	}

	private static void print(View view) {
		// A hidden or fully clipped view is skipped together with all of its children.
		if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
