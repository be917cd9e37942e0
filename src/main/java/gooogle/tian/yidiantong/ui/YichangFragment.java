package gooogle.tian.yidiantong.ui;

public class YichangFragment extends BaseFragment {

	public static YichangFragment getInstance(ITabInterface tab, String bigTid) {
		return new YichangFragment();
	}
}
