package gooogle.tian.yidiantong.ui;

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

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * Shows service entries in a grid and opens the tapped one in WebViewActivity, with the entry's
 * name as "title" and its url as "url". Entries are fetched each time the view is created. groups
 * is the list the adapter shares, so the response clears and refills it in place and then notifies
 * the adapter.
 */
public class FuwuFragment extends BaseFragment {

	private List<FuwuItem> groups = new ArrayList<FuwuItem>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_sliding, container, false);
		// Declared final so the response callback below can notify this same adapter.
		final MyFuwuItemGridAdapter adapter = new MyFuwuItemGridAdapter(mActivity, groups);
		GridView grid = (GridView) v.findViewById(R.id.gridView1);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position indexes groups directly, which matches the grid because the adapter is
				// built on this same list.
				FuwuItem item = groups.get(position);
				Intent intent = new Intent(mActivity, WebViewActivity.class);
				intent.putExtra("title", item.getName());
				intent.putExtra("url", item.getUrl());
				startActivity(intent);
			}
		});
		String url = "http://service.example:9999/index.php/news/get_fuwu";
		new FinalHttp().get(url, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					// Parsing into temp first keeps the old entries when the response is not valid
					// JSON or has no "list".
					List<FuwuItem> temp = new FuwuitemModel().getList(t);
					groups.clear();
					groups.addAll(temp);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return v;
	}
}
