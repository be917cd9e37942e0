package gooogle.tian.yidiantong.ui;

public class UserActivity extends BaseActivity {
}
