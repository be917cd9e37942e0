package gooogle.tian.yidiantong.ui;

public class FisrtinActivity extends BaseActivity {
}
