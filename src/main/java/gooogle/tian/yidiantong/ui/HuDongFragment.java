package gooogle.tian.yidiantong.ui;

public class HuDongFragment extends BaseFragment {
}
