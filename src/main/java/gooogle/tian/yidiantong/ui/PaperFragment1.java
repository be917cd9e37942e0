/*
 * Paper screen whose page fragment is PaperBanmianFragment1. That fragment is wired back to this
 * one for bmselect, and page urls reach it through DataCenter's updateBanmian1 slot.
 */
package gooogle.tian.yidiantong.ui;

import android.support.v4.app.Fragment;

import gooogle.tian.yidiantong.util.DataCenter;

public class PaperFragment1 extends PaperBaseFragment {

	public static PaperFragment1 getInstance(int type) {
		return init(new PaperFragment1(), type);
	}

	@Override
	Fragment banmian() {
		PaperBanmianFragment1 f = PaperBanmianFragment1.getInstance(null);
		f.setListener(this);
		return f;
	}

	@Override
	void show(String url) {
		DataCenter.getInstace().updateBanmian1(url);
	}
}
