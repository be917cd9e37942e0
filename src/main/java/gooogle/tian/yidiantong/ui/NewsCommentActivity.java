/*
 * Shows the comments of one news item, with its id, title, counts and share data taken from Intent
 * extras. getData loads the list into commentslist, which CommentsAdapter shows. A logged-in user
 * can like the item through zan or post a comment through comments and then addComment. Share goes
 * through OnekeyShare. Like and comment counts are kept only as TextView text; zan and addComment
 * parse that text and add one. back() returns both counts as "zan" and "com" with RESULT_OK.
 * Requests use FinalHttp callbacks, and like results are reported through handler.
 */
package gooogle.tian.yidiantong.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import gooogle.tian.yidiantong.LocationApplication;
import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.CommentsAdapter;
import gooogle.tian.yidiantong.bean.Comment;
import gooogle.tian.yidiantong.model.CommentModel;
import gooogle.tian.yidiantong.util.AppConfig;
import gooogle.tian.yidiantong.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsCommentActivity extends Activity implements View.OnClickListener {

	private PullToRefreshListView lv;
	private CommentsAdapter adapter;

	private TextView titleTx;
	private TextView commentTx;
	private TextView zanTx;

	private LinearLayout commentslayout;
	private LinearLayout zanLayout;

	private ImageView backImg;
	private ImageView shareImg;

	private ImageView textImg;
	private ImageView lightImg;
	private ImageView readImg;
	private String zan;
	private String comments;

	private String share;
	private String shareUrl;
	private String title;
	private final int page = 1;
	private String id;

	/**
	 * This same list instance belongs to the adapter, so getData clears and refills it in place
	 * rather than replacing it.
	 */
	List<Comment> commentslist = new ArrayList<Comment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initViews calls requestWindowFeature, so it must run before anything else sets content;
		// the views it finds must exist before the setText calls below.
		initViews();
		id = getIntent().getStringExtra("id");
		title = getIntent().getStringExtra("title");
		comments = getIntent().getStringExtra("comments");
		zan = getIntent().getStringExtra("zan");
		share = getIntent().getStringExtra("url");
		shareUrl = getIntent().getStringExtra("shareUrl");
		adapter = new CommentsAdapter(this, commentslist);
		lv.setAdapter(adapter);
		// 本地数据
		titleTx.setText(title);
		// The counts are shown exactly as passed in; zan, addComment and back later parse this
		// text as integers.
		commentTx.setText(comments);
		zanTx.setText(zan);
		// The first load asks for page 0, while a reload after posting asks for page 1; both
		// "page" and "curpage" carry the same value.
		getData(0);
	}

	/**
	 * 初始化UI控件
	 */
	private void initViews() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_comments);

		titleTx = (TextView) findViewById(R.id.title);
		commentTx = (TextView) findViewById(R.id.textView2);
		zanTx = (TextView) findViewById(R.id.zan);

		commentslayout = (LinearLayout) findViewById(R.id.commentsLayout);
		zanLayout = (LinearLayout) findViewById(R.id.zanLayout);

		backImg = (ImageView) findViewById(R.id.leftback);
		shareImg = (ImageView) findViewById(R.id.share);

		textImg = (ImageView) findViewById(R.id.text);
		lightImg = (ImageView) findViewById(R.id.light);
		readImg = (ImageView) findViewById(R.id.read);

		lv = (PullToRefreshListView) findViewById(R.id.tugouLists);

		backImg.setOnClickListener(this);
		shareImg.setOnClickListener(this);
		commentslayout.setOnClickListener(this);
		zanLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftback:
			back();
			break;
		case R.id.commentsLayout:
			// An empty session means no login. The login screen opens on top of this one, so the
			// user comes back here afterwards.
			if (LoginUtils.getSession(this).equals("")) {// 如果没有登陆则登陆
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			} else {
				comments();
			}// 检查本地缓存是否有session
			break;
		case R.id.share:
			share();
			break;

		case R.id.zanLayout:
			if (LoginUtils.getSession(this).equals("")) {// 如果没有登陆则登陆
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
			} else {
				zan();
			}// 检查本地缓存是否有session
			break;
		default:
			break;
		}

	}

	// 点赞
	private void zan() {
		FinalHttp http = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("imei", AppConfig.getImei(this));
		String sessin = LoginUtils.getSession(this);
		params.put("sessionid", sessin);
		http.get("http://news-api.example:9999/index.php/news/newstop", params,
				new AjaxCallBack<String>() {
					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						// A network failure posts 1003, which the handler treats as its fallback
						// network-error message, after 2 seconds.
						handler.sendEmptyMessageDelayed(1003, 2000);
					}

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						try {
							JSONObject obj = new JSONObject(t);
							String string = obj.optString("status");
							if (string.equalsIgnoreCase("ok")) {
								// On status "ok" the shown count goes up locally with no reload;
								// for example, "12" becomes 13.
								int newZ = Integer.parseInt(zanTx.getText()
										.toString().trim())+1;
								zanTx.setText(""+newZ);
								handler.sendEmptyMessageDelayed(1001, 2000);
							} else {
								handler.sendEmptyMessageDelayed(1002, 2000);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});

	}

	/**
	 * Message codes: 1001 means the like was accepted, 1002 means the server refused it, and any
	 * other code shows the network-error text.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1001) {
				Toast.makeText(NewsCommentActivity.this, "点赞成功，谢谢您的支持~",
						Toast.LENGTH_SHORT).show();
			} else if (msg.what == 1002) {
				Toast.makeText(NewsCommentActivity.this, "点赞失败，谢谢~",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(NewsCommentActivity.this, "点赞失败，请检查您的网络~",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	// 评论
	private void comments() {
		// The window dims to 0.2 alpha while the popup is open; poponDismissListener restores it
		// to 1 on every dismissal path (close, send or outside touch).
		setBackgroundAlpha(0.2f);
		View popupView = getLayoutInflater().inflate(
				R.layout.dialog_comments_add, null);
		TextView closeTx = (TextView) popupView.findViewById(R.id.close);
		Button add = (Button) popupView.findViewById(R.id.add);
		final EditText commentEt = (EditText) popupView
				.findViewById(R.id.commentEt);

		// The popup is focusable so the EditText can get the keyboard. A background drawable is
		// set so that a touch outside the popup can dismiss it.
		final PopupWindow mPopupWindow = new PopupWindow(popupView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

		mPopupWindow.setTouchable(true);

		mPopupWindow.setFocusable(true);

		mPopupWindow.setOutsideTouchable(true);

		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		final CheckBox box = (CheckBox) popupView.findViewById(R.id.checkBox1);
		closeTx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				mPopupWindow.dismiss();

			}
		});
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				String content = commentEt.getText().toString().trim();
				// Empty or whitespace-only input sends nothing and leaves the popup open.
				if (!content.isEmpty()) {
					addComment(content, box.isChecked());
					mPopupWindow.dismiss();
				}

			}
		});

		int[] location = new int[2];
		zanTx.getLocationOnScreen(location);
		// The y position starts from zanTx's top on screen and subtracts zanTx's height and the
		// popup's height; Gravity.TOP measures from the top of the window.
		mPopupWindow.showAtLocation(zanTx, Gravity.TOP,
				location[0],
				location[1] - zanTx.getHeight() - mPopupWindow.getHeight());
		mPopupWindow.setOnDismissListener(new poponDismissListener());
	}

	private void share() {
		showShare();
	}

	/**
	 * 加载评论列表
	 * 
	 * @param page
	 */
	private void getData(int page) {
		FinalHttp http = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("page", ""+page);
		params.put("curpage", ""+page);
		http.post("http://news-api.example:9999/index.php/news/newscomment",
				params, new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						try {
							// A reply without "list" leaves the current list and counter as they
							// are. Otherwise the list is replaced, and the comment counter is set
							// to the number of comments returned.
							if (new JSONObject(t).has("list")) {
								CommentModel model = new CommentModel();
								commentslist.clear();
								commentslist.addAll(model.getComments(t));
								adapter.notifyDataSetChanged();
								commentTx.setText(""+commentslist.size());
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						super.onFailure(t, errorNo, strMsg);
					}

				});

	}

	private void showShare() {
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();

		oks.setTitle(title);
		oks.setText(share);
		oks.setUrl(shareUrl);
		oks.setSite("宜点通");
		oks.setSiteUrl(shareUrl);
		// 启动分享GUI
		oks.show(this);
	}

	private void addComment(String content, boolean isCheck) {
		FinalHttp http = new FinalHttp();
		LocationApplication app = (LocationApplication) getApplication();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		// The checkbox state is sent as "1" when checked and "0" otherwise.
		if (isCheck) {
			params.put("author", "1");
		} else {
			params.put("author", "0");
		}
		params.put("content", content);
		// Coordinates come from the application object; the address is always the fixed city
		// string.
		params.put("latitude", String.valueOf(app.getLat()));
		params.put("longitude", String.valueOf(app.getLongt()));
		params.put("address", "宜昌市");
		params.put("imei", AppConfig.getImei(this));
		String sessin = LoginUtils.getSession(this);
		params.put("sessionid", sessin);
		http.post("http://news-api.example:9999/index.php/news/addcomment",
				params, new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						super.onSuccess(t);
						try {
							JSONObject obj = new JSONObject(t);
							String string = obj.optString("status");
							// The status is compared ignoring case. Error 202 gets its own message
							// about reposting the same content.
							if (string.equalsIgnoreCase("OK")) {
								Toast.makeText(NewsCommentActivity.this,
										"恭喜您，发布成功~", Toast.LENGTH_SHORT).show();
								// The counter is bumped right away, and then getData(1) reloads
								// the list, which can reset the counter to the number of comments
								// returned.
								int newC = Integer.parseInt(commentTx.getText()
										.toString())+1;
								commentTx.setText(""+newC);
								getData(1);
							} else {
								if (obj.optInt("error") == 202) {
									Toast.makeText(NewsCommentActivity.this,
											"请不要重复发布相同内容~",
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(NewsCommentActivity.this,
											"发布失败", Toast.LENGTH_SHORT).show();
								}

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						super.onFailure(t, errorNo, strMsg);
					}

				});

	}

	// 设置窗口背景透明度
	public void setBackgroundAlpha(float bgAlpha) {
		// FLAG_DIM_BEHIND is added, then alpha is written into the window's attributes and
		// reapplied; 1 restores full opacity.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		this.getWindow().setAttributes(lp);
	}

	class poponDismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			setBackgroundAlpha(1f);
		}
	}

	@Override
	public void onBackPressed() {
		// The system back key also goes through back(), so the caller gets the updated counts
		// either way.
		back();
	}

	private void back() {
		Intent it = new Intent();
		// Both counts are read back from the TextViews, so they include any local increments made
		// on this screen.
		it.putExtra("zan", Integer.parseInt(zanTx.getText().toString().trim()));
		it.putExtra("com", Integer.parseInt(commentTx.getText().toString().trim()));
		setResult(RESULT_OK,it);
		
		finish();
	}
}
