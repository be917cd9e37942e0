/*
 * Fetches one news item by the id extra and fills the title, time and source, HTML content and the
 * comment and like counts from the reply's detail object. Tapping the comment area opens
 * NewsCommentActivity for a result and passes it the item's fields. When that screen returns
 * RESULT_OK, the counts it sends back replace the shown ones. showCounts keeps the count fields
 * and the two labels in step, so the next launch passes the latest numbers.
 */
package gooogle.tian.yidiantong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻详情; its comment bar opens the comments and shows the counts they hand back.
 */
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView titleTx;
	private TextView timeTx;
	private TextView contentTx;
	private TextView comTx;
	private TextView zanTx;
	private String id;
	private String title;
	private String url;
	private String shareUrl;
	/**
	 * These are the last counts shown: they are sent to the comment screen as strings and used as
	 * defaults when its result lacks a count.
	 */
	private int comments;
	private int zan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		titleTx = (TextView) findViewById(R.id.title);
		timeTx = (TextView) findViewById(R.id.ctime);
		contentTx = (TextView) findViewById(R.id.desc);
		comTx = (TextView) findViewById(R.id.comTx);
		zanTx = (TextView) findViewById(R.id.zan);
		findViewById(R.id.commentsLayout).setOnClickListener(this);
		id = getIntent().getStringExtra("id");
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		new FinalHttp().get("http://news-portal.example:9999/index.php/news/detail", params,
				new AjaxCallBack<String>() {
					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						try {
							// getJSONObject throws when detail is missing, so such a reply leaves
							// the screen empty and only prints the trace.
							JSONObject obj = new JSONObject(t).getJSONObject("detail");
							title = obj.optString("title");
							url = obj.optString("url");
							shareUrl = obj.optString("shareUrl");
							titleTx.setText(title);
							timeTx.setText(obj.optString("time") + "  " + obj.optString("source"));
							// Html.fromHtml renders the content's markup as styled text instead of
							// showing the tags.
							contentTx.setText(Html.fromHtml(obj.optString("content")));
							showCounts(obj.optInt("comments"), obj.optInt("zan"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	private void showCounts(int comments, int zan) {
		this.comments = comments;
		this.zan = zan;
		comTx.setText("评论 " + comments);
		zanTx.setText("赞 " + zan);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this, NewsCommentActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		// Counts go out as strings, e.g. 12 comments becomes "12", while the result comes back as
		// int extras under com and zan.
		intent.putExtra("comments", "" + comments);
		intent.putExtra("zan", "" + zan);
		intent.putExtra("url", url);
		intent.putExtra("shareUrl", shareUrl);
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// A count missing from the result keeps the current value, e.g. comments stays 12 when
			// com is absent.
			showCounts(data.getIntExtra("com", comments), data.getIntExtra("zan", zan));
		}
	}
}
