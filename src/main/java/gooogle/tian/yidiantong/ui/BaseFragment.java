/*
 * Stores the activity in mActivity during onAttach, so subclasses can use it as a Context in
 * onCreateView and in callbacks.
 */
package gooogle.tian.yidiantong.ui;

import android.app.Activity;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Base of the app's fragments; mActivity is the activity it is attached to.
 */
public class BaseFragment extends SherlockFragment {
	protected Activity mActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
	}
}
