package gooogle.tian.yidiantong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import gooogle.tian.yidiantong.bean.Startads;

import java.util.List;

public class NewsViewPagerAdapter extends FragmentPagerAdapter {
	private final List<Startads> pics;

	public NewsViewPagerAdapter(FragmentManager fm, List<Startads> pics) {
		super(fm);
		this.pics = pics;
	}

	@Override
	public Fragment getItem(int position) {
		return new Fragment();
	}

	@Override
	public int getCount() {
		return pics.size();
	}
}
