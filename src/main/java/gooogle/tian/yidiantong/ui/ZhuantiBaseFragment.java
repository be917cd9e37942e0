package gooogle.tian.yidiantong.ui;

public class ZhuantiBaseFragment extends BaseFragment {
}
