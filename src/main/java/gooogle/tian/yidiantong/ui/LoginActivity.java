package gooogle.tian.yidiantong.ui;

public class LoginActivity extends BaseActivity {
}
