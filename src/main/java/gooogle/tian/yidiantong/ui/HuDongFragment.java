package gooogle.tian.yidiantong.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.HddongAdapter;
import gooogle.tian.yidiantong.bean.Hudong;
import gooogle.tian.yidiantong.model.HudongModel;
import gooogle.tian.yidiantong.util.LoginUtils;
import gooogle.tian.yidiantong.util.Urls;

import java.util.*;

import net.tsz.afinal.*;
import net.tsz.afinal.http.*;

import org.json.JSONObject;

/**
 * Shows the interaction feed in two modes: type 0 lists the newest posts and type 1 lists the
 * user's own. An add button puts the shared HudongAddFragment into hdBox. Switching mode rebuilds
 * the adapter over the shared list and calls getData, which removes any open new post and loads
 * page 1. Row callbacks from HddongAdapter go through send, which posts the row's id and then
 * patches the list from the answer. The my and add buttons, and commenting, need a login and
 * otherwise open LoginActivity.
 */
public class HuDongFragment extends BaseFragment implements HddongAdapter.HditemListener, View.OnClickListener {

	private ListView lv;
	private HddongAdapter adapter;
	private final List<Hudong> list = new ArrayList<Hudong>();
	/**
	 * The mode being shown: 0 for newest, anything else for the user's own. The field outlives the
	 * view, so onCreateView reopens the last mode.
	 */
	private int type;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hudong, container, false);
		lv = (ListView) view.findViewById(R.id.hdList);
		for (int id : new int[] { R.id.hdNew, R.id.hdMy, R.id.hdAdd }) {
			view.findViewById(id).setOnClickListener(this);
		}
		show(type);
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.hdNew) {
			show(0);
		} else if (!LoginUtils.isLogin(mActivity)) {
			startActivity(new Intent(mActivity, LoginActivity.class));
		} else if (v.getId() == R.id.hdMy) {
			show(1);
		} else {
			// The child is always the single HudongAddFragment instance, so its picked images
			// carry over between openings.
			getChildFragmentManager().beginTransaction().replace(R.id.hdBox, HudongAddFragment.getInstance()).commit();
		}
	}

	private void show(int type) {
		this.type = type;
		list.clear();
		// A new adapter is built for each mode because the type is fixed when the adapter is made.
		// The list is cleared first, so rows from the other mode never appear under this one.
		adapter = new HddongAdapter(mActivity, list, type, this);
		lv.setAdapter(adapter);
		getData();
	}

	/** Shows the list (closing a new post) and loads it. */
	void getData() {
		getChildFragmentManager().beginTransaction().remove(HudongAddFragment.getInstance()).commit();
		AjaxParams params = new AjaxParams();
		params.put("page", "1");
		params.put(Urls.Session, LoginUtils.getSession(mActivity));
		// Kept so the callback knows which mode it asked for. For example: ask with type 0, switch
		// to 1, then the answer for 0 arrives and is dropped because type is now 1.
		final int asked = type;
		// Mode 0 posts to SS_NEW and any other mode posts to SS_MySaid, always for page 1 only.
		new FinalHttp().post(type == 0 ? Urls.SS_NEW : Urls.SS_MySaid, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				// the other list's answer may come after the user switched lists
				if (asked != type) {
					return;
				}
				try {
					list.clear();
					// The list is cleared only after a matching answer arrives, and the parse
					// writes straight into it.
					list.addAll(new HudongModel().getList(t));
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void detail(int position) {
		// Only the id and session matter here. When the answer carries "side", send shows that
		// post's author and desc in a dialog.
		send(Urls.SS_Detail, position, null);
	}

	@Override
	public void comment(final int position) {
		if (!LoginUtils.isLogin(mActivity)) {
			startActivity(new Intent(mActivity, LoginActivity.class));
			return;
		}
		final EditText et = new EditText(mActivity);
		new AlertDialog.Builder(mActivity).setView(et).setPositiveButton("发布", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String content = et.getText().toString().trim();
				// Text that is empty or only whitespace sends nothing, and the dialog just closes.
				if (!content.isEmpty()) {
					send(Urls.HuDong_addComment, position, content);
				}
			}
		}).show();
	}

	@Override
	public void share(int position) {
		Hudong h = list.get(position);
		// ShareSDK is initialised on every share, before OnekeyShare shows the post's author as
		// title and desc as text.
		ShareSDK.initSDK(mActivity);
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(h.getAuthor());
		oks.setText(h.getDesc());
		oks.setUrl("http://dwz.cn/ydtapp");
		oks.show(mActivity);
	}

	@Override
	public void zan(int position) {
		send(Urls.HuDong_Zan, position, null);
	}

	@Override
	public void showImage(int position, int index) {
		ImageView iv = new ImageView(mActivity);
		// index picks one of the post's imgs. The image loads into a bare ImageView shown in a
		// plain dialog.
		FinalBitmap.create(mActivity).display(iv, list.get(position).getImgs().get(index));
		Dialog dialog = new Dialog(mActivity);
		dialog.setContentView(iv);
		dialog.show();
	}

	@Override
	public void del(int position) {
		send(Urls.HuDong_del, position, null);
	}

	/** The answer's post replaces its row wherever it now stands (and detail shows it); an OK without one drops it. */
	private void send(final String url, int position, String content) {
		// The id is kept rather than the position, because the list may be reloaded or changed
		// before the answer comes back.
		final String id = list.get(position).getId();
		AjaxParams params = new AjaxParams();
		params.put("id", id);
		params.put("content", content);
		params.put(Urls.Session, LoginUtils.getSession(mActivity));
		new FinalHttp().post(url, params, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				// Searches from the end for the row with that id. With ids a, b, c and id b,
				// position goes 2, then 1, and stops at 1. If a reload dropped the post, position
				// ends at -1 and the answer is ignored.
				int position = list.size() - 1;
				while (position >= 0 && !list.get(position).getId().equals(id)) {
					position--;
				}
				if (position < 0) {
					return;
				}
				try {
					JSONObject obj = new JSONObject(t);
					// "side" is checked before status, so an answer carrying both replaces the row
					// rather than removing it.
					if (obj.has("side")) {
						Hudong h = new HudongModel().getOne(t);
						list.set(position, h);
						if (url.equals(Urls.SS_Detail)) {
							new AlertDialog.Builder(mActivity).setTitle(h.getAuthor()).setMessage(h.getDesc()).show();
						}
					} else if (obj.optString("status").equals("OK")) {
						list.remove(position);
					}
					// The adapter is notified even when neither branch changed the list.
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
