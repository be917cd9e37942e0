package gooogle.tian.yidiantong.ui;

public class HudongAddFragment extends BaseFragment {
	private static HudongAddFragment instance;

	public static HudongAddFragment getInstance() {
		if (instance == null) {
			instance = new HudongAddFragment();
		}
		return instance;
	}
}
