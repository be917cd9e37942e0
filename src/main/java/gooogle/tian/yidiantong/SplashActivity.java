package gooogle.tian.yidiantong;

import gooogle.tian.yidiantong.ui.BaseActivity;

public class SplashActivity extends BaseActivity {
}
