/*
 * Fragment pager adapter behind a nine-tab strip. The titles array supplies both the page labels
 * and the page count, and getItem maps each index to a fragment with a fixed argument. The
 * constructor writes the location into the static titles array at index 1, so the change affects
 * every instance and outlives this adapter.
 */
package gooogle.tian.yidiantong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import gooogle.tian.yidiantong.ui.ITabInterface;
import gooogle.tian.yidiantong.ui.NewsFragment;
import gooogle.tian.yidiantong.ui.PaperFragment1;
import gooogle.tian.yidiantong.ui.PaperFragment2;
import gooogle.tian.yidiantong.ui.TempFragment;
import gooogle.tian.yidiantong.ui.YichangFragment;
import gooogle.tian.yidiantong.ui.ZhuantiBaseFragment;

public class CheckViewPagerAdapter extends FragmentPagerAdapter
{
	// Tab titles; index 1 is replaced by the current location
	public static final String[] titles = { "首页", "宜昌", "天下", "辣评", "笑画", "视频", "专题",
			"读日报", "看商报" };
	/**
	 * Passed on only to the tab at index 1, YichangFragment.
	 */
	public ITabInterface tab;

	public CheckViewPagerAdapter(FragmentManager fm, ITabInterface tab,
			String loc) 
	{
		super(fm);
		titles[1] = loc;
		this.tab = tab;
	}

	@Override
	public Fragment getItem(int position) 
	{
		// Positions 0 and 2 to 5 reuse NewsFragment with the strings 0, 3, 4, 6 and 7. Position 1
		// gets YichangFragment, 6 gets ZhuantiBaseFragment, and 7 and 8 get the two paper
		// fragments with 0 and 1. Anything past 8 falls back to TempFragment, which getCount's
		// limit of 9 keeps from being reached.
		return position == 0 ? NewsFragment.getInstance("0")
				: position == 1 ? YichangFragment.getInstance(tab, "1")
				: position == 2 ? NewsFragment.getInstance("3")
				: position == 3 ? NewsFragment.getInstance("4")
				: position == 4 ? NewsFragment.getInstance("6")
				: position == 5 ? NewsFragment.getInstance("7")
                : position == 6 ? new ZhuantiBaseFragment()
				: position == 7 ? PaperFragment1.getInstance(0)
				: position == 8 ? PaperFragment2.getInstance(1)
				: new TempFragment();
	}

	@Override
	public CharSequence getPageTitle(int position) 
	{
		return titles[position];
	}

	@Override
	public int getCount() 
	{
		return titles.length;
	}

}
