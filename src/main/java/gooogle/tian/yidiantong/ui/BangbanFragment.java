package gooogle.tian.yidiantong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.AskAdapter;
import gooogle.tian.yidiantong.bean.Ask;
import gooogle.tian.yidiantong.model.AskModel;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

/**
 * Lists asks in a ListView, and its apply button opens TiwenActivity. groups is the one list the
 * adapter holds, so every load clears and refills it in place and then notifies the adapter,
 * rather than swapping in a new list.
 */
public class BangbanFragment extends BaseFragment {

	private List<Ask> groups = new ArrayList<Ask>();
	private AskAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_bangban, container, false);
		// The adapter is built over groups itself, so changes made to groups later show after
		// notifyDataSetChanged.
		adapter = new AskAdapter(mActivity, groups);
		((ListView) v.findViewById(R.id.asks)).setAdapter(adapter);
		v.findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				startActivity(new Intent(mActivity, TiwenActivity.class));
			}
		});
		return v;
	}

	// Reloads on every return, so an ask sent from TiwenActivity shows.
	@Override
	public void onResume() {
		super.onResume();
		String url = "http://service.example:9999/index.php/comp/complist";
		new FinalHttp().get(url, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				try {
					// The response is parsed into temp before groups is cleared. A response that
					// fails to parse therefore leaves the rows already shown in place.
					List<Ask> temp = new AskModel().getList(t);
					groups.clear();
					groups.addAll(temp);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
