package gooogle.tian.yidiantong.ui;

public class NewsDetailActivity extends BaseActivity {
}
