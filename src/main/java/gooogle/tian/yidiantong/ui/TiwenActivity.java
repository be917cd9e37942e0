/*
 * Form for posting a consultation, complaint or report. The user enters a title and body and picks
 * one of three types from a popup grid; the chosen index is kept in pos and the label in tv. The
 * apply button sends the form only when LoginUtils reports a login, and otherwise opens
 * LoginActivity. apply maps the index to the server's type code and posts the fields with
 * FinalHttp. It then shows a toast for success, for a repeated post or for any other failure.
 */
package gooogle.tian.yidiantong.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;
import android.widget.Toast;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.CheckViewPagerAdapter;
import gooogle.tian.yidiantong.adapter.LocAdapter;
import gooogle.tian.yidiantong.util.AppConfig;
import gooogle.tian.yidiantong.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class TiwenActivity extends BaseActivity implements OnClickListener{
	
	ImageView back;
	TextView tv;
	Button apply;
	EditText tEt,cEt;
	private String type;
	/**
	 * The order of these labels fixes the index stored in pos, which apply then translates into
	 * the type code.
	 */
	List<String> types = new ArrayList<String>();
	/**
	 * Starts at 0, so a post sent without opening the picker goes out as the first type.
	 */
	int pos = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_tiwen);
		back = (ImageView) findViewById(R.id.back);
		tEt = (EditText) findViewById(R.id.title);
		cEt = (EditText) findViewById(R.id.editText1);
		tv = (TextView) findViewById(R.id.type);
		apply = (Button) findViewById(R.id.apply);
		back.setOnClickListener(this);
		tv.setOnClickListener(this);
		apply.setOnClickListener(this);
		
		types.add("我要咨询");
		types.add("我要投诉");
		types.add("我要举报");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.type:
			changeType();
			break;
		case R.id.apply:
			if (LoginUtils.isLogin(this)) {
				createApply();
			}else{
				Intent intent= new Intent(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		}
	}
	
	private void createApply(){
		String content = cEt.getText().toString().trim();
		String title = tEt.getText().toString().trim();
		String tyS = tv.getText().toString().trim();
		// Trimmed values are checked, so input of only spaces counts as empty. The type label must
		// also be non-empty; before any pick, that holds only if the layout gives it initial text.
		if (content.isEmpty() || title.isEmpty() || tyS.isEmpty()) {
			Toast.makeText(this, "请填写完整参数~", Toast.LENGTH_SHORT).show();
		}else{
			apply(content,title,pos);
		}
	}
	
	private void apply(String c,String t,int type){
		
		String ctype;
		// Index to code mapping: 0 sends "2", 1 sends "0", and 2 or any other value sends "1".
		if (type == 0) {
			ctype = "2";
		}else if(type == 1){
			ctype = "0";
		}else{
			ctype = "1";
		}
		
		FinalHttp http = new FinalHttp();
		AjaxParams params = new AjaxParams();
		params.put("content", c);
		params.put("title", t);
		params.put("type", ctype);
		// The address is always the same fixed city name, whatever the user typed.
		params.put("address", "宜昌市");
		params.put("imei", AppConfig.getImei(this));
		String sessin = LoginUtils.getSession(this);
		params.put("sessionid", sessin);
		String url = "http://service.example:9999/index.php/comp/insertcomp";
		http.post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					JSONObject obj = new JSONObject(t);
					// Success is recognised by an id key in the reply. Otherwise the error field
					// decides which failure toast appears, and 202 gets its own message.
					if (obj.has("id")) {
						Toast.makeText(TiwenActivity.this, "恭喜您，发布成功~", Toast.LENGTH_SHORT).show();
					}else{
						if (obj.optInt("error") == 202) {
							Toast.makeText(TiwenActivity.this, "请不要重复发布相同内容~", Toast.LENGTH_SHORT).show();
						}else
							Toast.makeText(TiwenActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
			}
		});
	}
	
	private void changeType() {

		// Dims the activity window while the popup is open. Both the item click and the dismiss
		// listener restore full opacity.
		setBackgroundAlpha(0.2f);
		View popupView = getLayoutInflater()
				.inflate(R.layout.popup_loc, null);
		// measure(0, 0) passes unspecified size specs, so the view works out its natural size
		// before the popup is built.
		popupView.measure(0, 0);
		final PopupWindow mPopupWindow = new PopupWindow(popupView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);

		mPopupWindow.setTouchable(true);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		// A non-null background drawable is what lets outside touches and the back key dismiss the
		// popup on older platform versions.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOnDismissListener(new poponDismissListener());
		GridView grid = (GridView) popupView.findViewById(R.id.gridView1);
		// The adapter receives the label list and the second entry of
		// CheckViewPagerAdapter.titles.
		LocAdapter gridAdapter = new LocAdapter(this, types,CheckViewPagerAdapter.titles[1]);
		grid.setAdapter(gridAdapter);
		grid.measure(0, 0);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				mPopupWindow.dismiss();
				setBackgroundAlpha(1f);
				// Updates both the visible label and pos, so the text that createApply checks
				// stays in step with the index that apply converts.
				type = types.get(position);
				tv.setText(type);
				pos = position;
			}
		});

		mPopupWindow.showAtLocation(tv, Gravity.CENTER, 0, 0);
		mPopupWindow.setOnDismissListener(new poponDismissListener());
	}
	
	class poponDismissListener implements OnDismissListener {

		@Override
		public void onDismiss() {

			setBackgroundAlpha(1f);
		}

	}

	/**
	 * 设置添加屏幕的背景透明度
	 */
	public void setBackgroundAlpha(float bgAlpha) {
		// An alpha below 1 makes the whole activity window translucent. The dim-behind flag is
		// added on every call, including calls that restore the alpha to 1.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}
}
