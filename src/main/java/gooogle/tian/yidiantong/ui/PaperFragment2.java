/*
 * Paper screen whose page fragment is PaperBanmianFragment2. That fragment is wired back to this
 * one for bmselect, and page urls reach it through DataCenter's updateBanmian2 slot.
 */
package gooogle.tian.yidiantong.ui;

import android.support.v4.app.Fragment;

import gooogle.tian.yidiantong.util.DataCenter;

public class PaperFragment2 extends PaperBaseFragment {

	public static PaperFragment2 getInstance(int type) {
		return init(new PaperFragment2(), type);
	}

	@Override
	Fragment banmian() {
		PaperBanmianFragment2 f = PaperBanmianFragment2.getInstance(null);
		f.setListener(this);
		return f;
	}

	@Override
	void show(String url) {
		DataCenter.getInstace().updateBanmian2(url);
	}
}
