/*
 * Runs the home screen, which has a bottom row of four radio tabs, a side sliding menu and a login
 * icon. Checking a tab calls onCheckedChanged and then transTextview. That method recolors all
 * four tabs and swaps the fragment in mContainer. It does this by driving a FragmentPagerAdapter
 * by hand, with no ViewPager, and uses the tab's view id as the item position. The activity
 * registers itself with DataCenter, so other code can hide or show the tab bar through mainUpdate.
 * Activity results are passed on to HudongAddFragment.
 */
package gooogle.tian.yidiantong.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.umeng.update.UmengUpdateAgent;

import gooogle.tian.library.simpledialog.LightProgressDialog;
import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.interfaces.IMainUpdate;
import gooogle.tian.yidiantong.util.DataCenter;
import gooogle.tian.yidiantong.util.LoginUtils;

/**
 * 首页activity
 * 
 *         注意id
 */
@SuppressLint("NewApi")
public class MainActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener, IMainUpdate, View.OnClickListener {

	RadioButton radio0;
	RadioButton radio1;
	RadioButton radio2;
	RadioButton radio3;
	private RadioGroup bottom;
	private ImageView menu;
	private ImageView login;

	/**
	 * View id and fragment of the tab now shown, kept so the next switch can detach exactly this
	 * fragment; current is null until the first switch.
	 */
	private int currentId;
	private Fragment current;

	private SlidingMenu slidingMenu;

	private AlertDialog loading;

	private FrameLayout mContainer;

	/**
	 * Screen width in pixels, read in onCreate before initSlidingMenu, which needs it.
	 */
	private int WIDTH;

	/**
	 * Positions here are radio view ids, not 0 to 3, because transTextview passes ids; any other
	 * value makes getItem return null. instantiateItem tags each fragment by this id, so a tab's
	 * fragment is created once and reattached on later visits.
	 */
	private final FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(
			getSupportFragmentManager()) {
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
			case R.id.radio_button0:
				fragment = new ZixunFragment();
				break;
			case R.id.radio_button1:
				fragment = new HuDongFragment();
				break;
			case R.id.radio_button2:
				fragment = new BangbanFragment();
				break;
			case R.id.radio_button3:
				fragment = new FuwuFragment();
				break;
			default:
				break;
			}
			return fragment;
		}

		@Override
		public int getCount() {
			return 4;
		}
	};

	FragmentManager fManager;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar feature has to be requested before setContentView, or the framework
		// throws; the bar is hidden right after.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		setContentView(R.layout.activity_main);
		// 友盟自动更新
		UmengUpdateAgent.update(this);
		getActionBar().hide();
		DataCenter.getInstace().setMainUpdate(this);
		loading = LightProgressDialog.create(this, "数据加载中，请稍后~");

		radio0 = (RadioButton) findViewById(R.id.radio_button0);
		radio1 = (RadioButton) findViewById(R.id.radio_button1);
		radio2 = (RadioButton) findViewById(R.id.radio_button2);
		radio3 = (RadioButton) findViewById(R.id.radio_button3);
		menu = (ImageView) findViewById(R.id.imageView1);
		mContainer = (FrameLayout) findViewById(R.id.container);
		
		bottom = (RadioGroup) findViewById(R.id.main_radio);
		login = (ImageView) findViewById(R.id.login);
		login.setOnClickListener(this);
		menu.setOnClickListener(this);
		
		radio0.setOnCheckedChangeListener(this);
		radio1.setOnCheckedChangeListener(this);
		radio2.setOnCheckedChangeListener(this);
		radio3.setOnCheckedChangeListener(this);
		// Checks the first tab, which fires onCheckedChanged and shows its fragment; the listeners
		// and mContainer must already be set up by this point.
		radio0.performClick();

		// fManager and WIDTH are both assigned before initSlidingMenu, which uses each of them.
		fManager = this.getSupportFragmentManager();
		
		WIDTH = this.getWindowManager().getDefaultDisplay().getWidth();
		initSlidingMenu();
	}

	/**
	 * 初始化左滑件
	 */
	private void initSlidingMenu() {
		slidingMenu = new SlidingMenu(this);
		// The content keeps a quarter of the screen visible when the menu is open; on a 1080 px
		// screen the offset is 270 px.
		slidingMenu.setBehindOffset(WIDTH/4);
		// A scroll scale of 0 keeps the menu fixed while the content slides. The transformer below
		// stretches the menu from its left edge by how far it is open; at half open, it is drawn
		// at 0.5 of its width.
		slidingMenu.setBehindScrollScale(0.0f);
		slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		slidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		slidingMenu.setMenu(R.layout.frame_menu);
		// R.id.menu lives in frame_menu, so the transaction only works after setMenu has inflated
		// that layout.
		fManager.beginTransaction().replace(R.id.menu, new SlidingFragment()).commit();
		slidingMenu.setBehindCanvasTransformer(new SlidingMenu.CanvasTransformer() {
				
			@Override
			public void transformCanvas(Canvas canvas, float percentOpen) {
				canvas.scale(percentOpen, 1, 0, 0);
			}
		});
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Unchecking the old tab fires this listener too, so only the newly checked button
		// switches the content.
		if (isChecked) {
			transTextview(buttonView.getId());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 点击底部导航的时候切换图标、字体颜色，并显示对应的fragment
	 * 
	 * @param id
	 */
	public void transTextview(final int id) {
		switch (id) {
		case R.id.radio_button0:
			radio0.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.o1, 0,
					0);
			radio1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g2, 0,
					0);
			radio2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g3, 0,
					0);
			radio3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g4, 0,
					0);
			radio0.setTextColor(Color.parseColor("#2181cb"));
			radio1.setTextColor(Color.parseColor("#747474"));
			radio2.setTextColor(Color.parseColor("#747474"));
			radio3.setTextColor(Color.parseColor("#747474"));
			break;
		case R.id.radio_button1:
			radio0.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g1, 0,
					0);
			radio1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.o2, 0,
					0);
			radio2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g3, 0,
					0);
			radio3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g4, 0,
					0);
			radio0.setTextColor(Color.parseColor("#747474"));
			radio1.setTextColor(Color.parseColor("#2181cb"));
			radio2.setTextColor(Color.parseColor("#747474"));
			radio3.setTextColor(Color.parseColor("#747474"));
			break;
		case R.id.radio_button2:
			radio0.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g1, 0,
					0);
			radio1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g2, 0,
					0);
			radio2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.o3, 0,
					0);
			radio3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g4, 0,
					0);
			radio0.setTextColor(Color.parseColor("#747474"));
			radio1.setTextColor(Color.parseColor("#747474"));
			radio2.setTextColor(Color.parseColor("#2181cb"));
			radio3.setTextColor(Color.parseColor("#747474"));
			break;
		case R.id.radio_button3:
			radio0.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g1, 0,
					0);
			radio1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g2, 0,
					0);
			radio2.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.g3, 0,
					0);
			radio3.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.o4, 0,
					0);
			radio0.setTextColor(Color.parseColor("#747474"));
			radio1.setTextColor(Color.parseColor("#747474"));
			radio2.setTextColor(Color.parseColor("#747474"));
			radio3.setTextColor(Color.parseColor("#2181cb"));
			break;
		default:
			break;
		}
		// The tab shown before is detached, or it would stay drawn over the one chosen now.
		if (current != null) {
			mFragmentPagerAdapter.destroyItem(mContainer, currentId, current);
		}
		final Fragment frame = (Fragment) mFragmentPagerAdapter
				.instantiateItem(mContainer, id);
		current = frame;
		currentId = id;
		// setPrimaryItem marks the new fragment as the visible one. finishUpdate commits the
		// adapter's pending transaction; without that call, neither the detach nor the attach
		// takes effect.
		mFragmentPagerAdapter.setPrimaryItem(mContainer, 0, frame);
		mFragmentPagerAdapter.finishUpdate(mContainer);
	}

	/**
	 * 取消数据加载
	 */
	public void loadingCancel() {
		// Guards against a dialog that was never created or is already closed, and ignores any
		// error from cancel.
		if (loading != null && loading.isShowing()) {
			try {
				loading.cancel();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 显示数据加载
	 */
	public void loadingShow() {
		if (!loading.isShowing()) {
			loading.show();
		}
	}

	@Override
	public void mainUpdate(boolean visable) {
		if (visable) {
			bottom.setVisibility(View.VISIBLE);
		} else {
			bottom.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView1:
			toggle();
			break;
		case R.id.login:
			boolean isLogin = LoginUtils.isLogin(this);
			if (isLogin) {
				Intent intent = new Intent(this, UserActivity.class);
				startActivity(intent);
			}else{
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("detail", true);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	public void toggle(){
		// Opens or closes the sliding menu depending on isShown; the boolean argument asks for the
		// change to be animated.
		if (slidingMenu.isShown()) {
			slidingMenu.toggle(false);
		}else{
			slidingMenu.toggle(true);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is reduced modulo 131072 before it reaches the fragment; for example,
		// 131073 arrives as 1.
		HudongAddFragment.getInstance().onActivityResult(requestCode%131072, resultCode, data);
	}
}
