/*
 * Stand-in for the SlidingMenu library (not served by a registry), with the members the app
 * calls: it takes over the activity's content and slides it aside to show the menu behind.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int SLIDING_CONTENT = 1;

	public interface CanvasTransformer {
		void transformCanvas(Canvas canvas, float percentOpen);
	}

	private final FrameLayout above;
	private final FrameLayout behind;
	private int behindOffset;
	private CanvasTransformer transformer;
	private boolean open;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context) {
			@Override
			protected void dispatchDraw(Canvas canvas) {
				if (transformer != null) {
					// percentOpen is only ever 0 or 1 here, while the library passes fractions as
					// the menu slides.
					transformer.transformCanvas(canvas, open ? 1 : 0);
				}
				super.dispatchDraw(canvas);
			}
		};
		above = new FrameLayout(context);
		behind.setVisibility(View.GONE);
		addView(behind);
		addView(above);
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
	}

	/**
	 * Scroll scale and touch mode are ignored here; the library uses them for parallax and
	 * drag-to-open.
	 */
	public void setBehindScrollScale(float scale) {
	}

	public void setTouchModeAbove(int mode) {
	}

	public void setBehindCanvasTransformer(CanvasTransformer t) {
		transformer = t;
	}

	/** Moves the activity's content into the sliding part and puts this in its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			above.addView(child);
		}
		content.addView(this);
	}

	public void setMenu(int res) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(res, behind, true);
		behind.setPadding(0, 0, behindOffset, 0);
	}

	public void toggle(boolean animate) {
		open = !open;
		behind.setVisibility(open ? View.VISIBLE : View.GONE);
		float x = open ? getWidth() - behindOffset : 0;
		if (animate) {
			above.animate().translationX(x);
		} else {
			above.setTranslationX(x);
		}
	}
}
