/*
 * Loads the topic list from Urls.Zt into a ListView. Tapping a topic adds a ZhuantlistFragment for
 * its id and image into the zt container and hides the list. ztback, reached through setUpdate,
 * removes that fragment and shows the list again. Only the most recent child is held in list, so
 * one topic is open at a time.
 */
package gooogle.tian.yidiantong.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.ZhuantilistAdapter;
import gooogle.tian.yidiantong.bean.ZhuantiList;
import gooogle.tian.yidiantong.model.ZhuantiListModel;
import gooogle.tian.yidiantong.util.Urls;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

// topics; a chosen one's news (ZhuantlistFragment) is shown over them until ztback
public class ZhuantiBaseFragment extends BaseFragment implements IZtUpdate {
	ListView lv;
	ZhuantlistFragment list;
	/**
	 * The list is filled in place, so the adapter made in onCreateView keeps seeing the same list.
	 */
	List<ZhuantiList> zts = new ArrayList<ZhuantiList>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_zt, container, false);
		lv = (ListView) v.findViewById(R.id.listView1);
		final ZhuantilistAdapter adapter = new ZhuantilistAdapter(mActivity, zts);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ZhuantiList zt = zts.get(position);
				list = ZhuantlistFragment.getInstance(zt.getId(), zt.getImg());
				// setUpdate hands this fragment over as the IZtUpdate whose ztback undoes this
				// step.
				list.setUpdate(ZhuantiBaseFragment.this);
				getChildFragmentManager().beginTransaction().add(R.id.zt, list).commit();
				lv.setVisibility(View.GONE);
			}
		});
		new FinalHttp().get(Urls.Zt, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				try {
					// The list is cleared before parsing, so a failed parse leaves it empty with
					// only a printed trace.
					zts.clear();
					zts.addAll(new ZhuantiListModel().getList(t));
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return v;
	}

	@Override
	public void ztback() {
		getChildFragmentManager().beginTransaction().remove(list).commit();
		lv.setVisibility(View.VISIBLE);
	}
}
