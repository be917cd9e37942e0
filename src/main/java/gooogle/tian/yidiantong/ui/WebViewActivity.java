package gooogle.tian.yidiantong.ui;

public class WebViewActivity extends BaseActivity {
}
