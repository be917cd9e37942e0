package gooogle.tian.yidiantong.ui;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Base of the app's activities: a support FragmentActivity with ActionBarSherlock, so fragments
 * can use getSupportFragmentManager and cast their activity to SherlockFragmentActivity.
 */
public class BaseActivity extends SherlockFragmentActivity {
}
