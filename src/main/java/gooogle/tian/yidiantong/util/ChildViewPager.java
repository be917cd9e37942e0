/*
 * A disallow-intercept request on every down keeps the parent from taking the swipe. A finger
 * lifted within 10 pixels of where it went down, on both axes, counts as a single touch and calls
 * the listener.
 */
package gooogle.tian.yidiantong.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager inside a list: it keeps its swipes from the list and reports a tap that did not move.
 */
public class ChildViewPager extends ViewPager {

	public interface OnSingleTouchListener {
		void onSingleTouch();
	}

	private OnSingleTouchListener onSingleTouchListener;
	private float downX, downY;

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
		this.onSingleTouchListener = onSingleTouchListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			// This is asked on every down, so each gesture starts with the parent unable to
			// intercept it.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_UP:
			// E.g. down at (100,50) and up at (108,45) moves 8 and 5, so it is a tap; up at
			// (112,50) moves 12 and is not.
			if (Math.abs(ev.getX() - downX) < 10 && Math.abs(ev.getY() - downY) < 10
					&& onSingleTouchListener != null) {
				onSingleTouchListener.onSingleTouch();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
