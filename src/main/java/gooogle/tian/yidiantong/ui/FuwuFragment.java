package gooogle.tian.yidiantong.ui;

public class FuwuFragment extends BaseFragment {
}
