package gooogle.tian.yidiantong.ui;

public class PaperFragment1 extends BaseFragment {

	public static PaperFragment1 getInstance(int type) {
		return new PaperFragment1();
	}
}
