package gooogle.tian.yidiantong.ui;

public class PaperFragment2 extends BaseFragment {

	public static PaperFragment2 getInstance(int type) {
		return new PaperFragment2();
	}
}
