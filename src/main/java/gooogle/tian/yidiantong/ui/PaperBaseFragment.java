/*
 * Base for a paper screen. onCreateView builds a chooser with a grid of pages and an expandable
 * contents list, places the page fragment from banmian() as a child, and loads the paper for the
 * type argument. The reply fills pages and papers, refreshes both adapters and shows the current
 * page through show(). Picking a page sets current and hides the chooser, and picking an article
 * opens NewsDetailActivity. bmselect, which the page fragment reaches through setListener, brings
 * the chooser back.
 */
package gooogle.tian.yidiantong.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.BanmianGridAdapter;
import gooogle.tian.yidiantong.adapter.MuluExpandAdapter;
import gooogle.tian.yidiantong.bean.Paper;
import gooogle.tian.yidiantong.bean.Papernews;
import gooogle.tian.yidiantong.interfaces.IBanmianListener;
import gooogle.tian.yidiantong.model.PaperModel;
import gooogle.tian.yidiantong.util.Urls;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * A paper (type): the page image fragment, and a chooser of pages and contents opened by tapping it.
 */
public abstract class PaperBaseFragment extends BaseFragment implements IBanmianListener {
	/**
	 * The adapters share these lists; they are cleared and refilled in place, never replaced, so
	 * the adapters keep seeing the same lists.
	 */
	List<Papernews> pages = new ArrayList<Papernews>();
	List<Paper> papers = new ArrayList<Paper>();
	/**
	 * Index into pages of the page on show; it starts at 0, so the first load shows the first
	 * page.
	 */
	int current;
	View chooser;

	abstract Fragment banmian();

	// shows url in banmian() through DataCenter
	abstract void show(String url);

	/**
	 * Stores type in the arguments so it survives fragment recreation, and returns the same
	 * instance typed as the subclass.
	 */
	static <T extends PaperBaseFragment> T init(T f, int type) {
		Bundle args = new Bundle();
		args.putInt("type", type);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_paper, container, false);
		chooser = v.findViewById(R.id.chooser);
		GridView grid = (GridView) v.findViewById(R.id.gridView1);
		final BanmianGridAdapter gridAdapter = new BanmianGridAdapter(mActivity, pages);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				current = position;
				showPage();
			}
		});
		ExpandableListView mulu = (ExpandableListView) v.findViewById(R.id.mulu);
		final MuluExpandAdapter muluAdapter = new MuluExpandAdapter(mActivity, papers);
		mulu.setAdapter(muluAdapter);
		mulu.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
				Intent intent = new Intent(mActivity, NewsDetailActivity.class);
				// group picks a paper section and child an item inside it; NewsDetailActivity
				// fetches the article by that item's id.
				intent.putExtra("id", papers.get(group).getItems().get(child).getId());
				startActivity(intent);
				return true;
			}
		});
		// its view exists by the time the answer below shows the page
		getChildFragmentManager().beginTransaction().replace(R.id.bm, banmian()).commit();
		AjaxParams params = new AjaxParams();
		params.put("type", "" + getArguments().getInt("type"));
		new FinalHttp().get(Urls.PAPER, params, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				try {
					PaperModel model = new PaperModel();
					// Parse failures, and an empty page list (which makes showPage throw), both
					// end in the catch below with only a printed trace.
					pages.clear();
					pages.addAll(model.getList(t));
					papers.clear();
					papers.addAll(model.getMulu(t));
					gridAdapter.notifyDataSetChanged();
					muluAdapter.notifyDataSetChanged();
					showPage();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return v;
	}

	void showPage() {
		// Hiding the chooser first reveals the page fragment underneath; bmselect reverses this.
		chooser.setVisibility(View.GONE);
		show(pages.get(current).getImg());
	}

	@Override
	public void bmselect() {
		chooser.setVisibility(View.VISIBLE);
	}
}
