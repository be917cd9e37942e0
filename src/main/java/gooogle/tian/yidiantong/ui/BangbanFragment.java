package gooogle.tian.yidiantong.ui;

public class BangbanFragment extends BaseFragment {
}
