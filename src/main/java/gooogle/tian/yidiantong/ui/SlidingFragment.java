/*
 * Grid of service entries fetched from the server and shown inside MainActivity. onAttach keeps
 * the host activity. onCreate builds the shared item list and its adapter, then starts the fetch.
 * onCreateView binds the grid to that same adapter. The fetch replaces the list's contents in
 * place, so the adapter already bound to the grid shows the new items after notifyDataSetChanged.
 */
package gooogle.tian.yidiantong.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.MyFuwuItemGridAdapter;
import gooogle.tian.yidiantong.bean.FuwuItem;
import gooogle.tian.yidiantong.model.FuwuitemModel;
import gooogle.tian.yidiantong.util.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

public class SlidingFragment extends BaseFragment {

	private MainActivity mActivity;
	

	private FinalHttp http;
	private List<FuwuItem> groups;
	private MyFuwuItemGridAdapter adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast assumes the host is always MainActivity. onCreate later passes this reference
		// to the adapter, so it has to be set here first.
		mActivity = (MainActivity) getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		http = new FinalHttp();
		groups = new ArrayList<FuwuItem>();
		adapter = new MyFuwuItemGridAdapter(mActivity, groups);
		getList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_sliding, container, false);

		GridView grid = (GridView) v.findViewById(R.id.gridView1);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The last grid position is a special entry that acts through the host activity
				// instead of opening a page; every other position opens its item's url in
				// WebViewActivity.
				if (position == groups.size() - 1) {
					mActivity.toggle();
					mActivity.radio3.setChecked(true);
					mActivity.mainUpdate(true);
				} else {
					FuwuItem item = groups.get(position);
					Intent intent = new Intent(mActivity, WebViewActivity.class);
					String session = LoginUtils.getSession(mActivity);
					String url = item.getUrl();
					// The session id is added as one more query parameter: "a.php?x=1" becomes
					// "a.php?x=1&sessionid=S", while "a.php" becomes "a.php?sessionid=S".
					if (url.contains("?")) {
						url += "&sessionid=" + session;
					} else {
						url += "?sessionid=" + session;
					}
					intent.putExtra("title", item.getName());
					intent.putExtra("url", url);
					startActivity(intent);
				}
			}
		});

		return v;
	}

	private void getList() {
		String url = "http://service.example:9999/index.php/news/get_fuwu";
		http.get(url, new AjaxCallBack<String>() {

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {

				super.onFailure(t, errorNo, strMsg);
			}

			@Override
			public void onSuccess(String t) {

				super.onSuccess(t);
				try {
					FuwuitemModel model = new FuwuitemModel();
					// If FuwuitemModel throws, the catch below leaves the previous list untouched,
					// because clear runs only after getList has returned.
					List<FuwuItem> tempgroups = model.getList(t);
					groups.clear();
					groups.addAll(tempgroups);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
