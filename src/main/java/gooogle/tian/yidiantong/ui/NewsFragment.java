/*
 * Shows a paged news list for one category, taken from the "bigtid" argument, with a header of
 * swipeable focus images above the rows. onCreateView builds the list, the header and both
 * adapters. onActivityCreated then creates the HTTP client, wires the listeners and loads page 1.
 * Each successful list load replaces or appends rows in groups and then refetches the focus images
 * into pics, which shows or hides the header. Pull-down refresh restarts from page 1, and reaching
 * the last row asks for the next page. Tapping a row or the current focus image opens
 * NewsDetailActivity with that item's id.
 */
package gooogle.tian.yidiantong.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.viewpagerindicator.CirclePageIndicator;

import gooogle.tian.library.simpledialog.LightProgressDialog;
import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.NewsListAdapter;
import gooogle.tian.yidiantong.adapter.NewsViewPagerAdapter;
import gooogle.tian.yidiantong.bean.News;
import gooogle.tian.yidiantong.bean.Startads;
import gooogle.tian.yidiantong.model.NewsModel;
import gooogle.tian.yidiantong.model.StartadsModel;
import gooogle.tian.yidiantong.util.ChildViewPager;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

/**
 * 新闻Fragment
 */
public class NewsFragment extends SherlockFragment implements ChildViewPager.OnSingleTouchListener{
	private static final String TAG = "NotifyFragment";
	private PullToRefreshListView groupsLv;
	/**
	 * Backing list owned by NewsListAdapter; it is changed in place and followed by
	 * notifyDataSetChanged, so it must stay the same instance.
	 */
	private final List<News> groups = new ArrayList<News>();
	/**
	 * Backing list for NewsViewPagerAdapter; onSingleTouch indexes it with the pager's current
	 * item.
	 */
	private final List<Startads> pics = new ArrayList<Startads>();
	private AlertDialog loading;
	private NewsListAdapter adapter;
	private  NewsViewPagerAdapter adapter2;
	private SherlockFragmentActivity mActivity;

	private FinalHttp http;

	/**
	 * Set when a page comes back empty and cleared only by pull-to-refresh; while set, scrolling
	 * to the end sends no request.
	 */
	private boolean isLastPage = false;
	private final int sumpages = 0;
	/**
	 * 1-based number of the last page requested; it is raised before a next-page request and
	 * lowered again if that request fails.
	 */
	private int pageIndex = 1;

	/**
	 * onCreate reads "bigtid" back from these arguments, so the fragment should be built here
	 * rather than with the bare constructor.
	 */
	public static NewsFragment getInstance(String bigTid) {
		NewsFragment f = new NewsFragment();
		Bundle args = new Bundle();
		args.putString("bigtid", bigTid);
		f.setArguments(args);
		return f;
	}

	private String bigTid ;
	
	private RelativeLayout topLayout;
	ChildViewPager pager ;
	private CirclePageIndicator indicator;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept here because onCreate and onCreateView both use it before onActivityCreated runs.
		mActivity = (SherlockFragmentActivity) getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bigTid = getArguments().getString("bigtid");
		Log.e("bigTid", "" + bigTid);
		// Created once; getList shows it for most loads and both callbacks cancel it.
		loading = LightProgressDialog.create(mActivity, "载入中~");
	}

	/**
	 * @description <p>获取新闻的焦点图
	 */
	private void getStartAdsList() {
		// Always asks for page "1" of the category's focus images. Success with at least one item
		// shows the header; an empty list, a parse error or a network failure hides it.
		AjaxParams params = new AjaxParams();
		params.put("page", "1");
		params.put("type", bigTid);
		Log.e("log", "http://news-portal.example:9999/index.php/news/startads?" + params.toString());
		http.get("http://news-portal.example:9999/index.php/news/startads", params, new AjaxCallBack<String>() {

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				topLayout.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				Log.e("getStartAdsList", "bigTid = " + bigTid);
				try {
					StartadsModel model = new StartadsModel();
					List<Startads> tempgroups = model.getList(t);
					Log.e("bigTid", "bigTid = " + bigTid + ",size = " + tempgroups.size());
					// Clear-then-add keeps the list instance that adapter2 holds.
					pics.clear();
					pics.addAll(tempgroups);

					if (pics.size() > 0) {
						pager.setVisibility(View.VISIBLE);
						topLayout.setVisibility(View.VISIBLE);
						adapter2.notifyDataSetChanged();
					} else {
						topLayout.setVisibility(View.GONE);
					}
				    
				} catch (Exception e) {
					e.printStackTrace();
					topLayout.setVisibility(View.GONE);
				}

			}
		});
	}

	/**
	 * refreshType 0 is the first load, 1 is pull-to-refresh and cut (2) is the next page; 0 and 1
	 * replace groups and cut appends. The pageIndex parameter shadows the field, so callers set
	 * the field first.
	 */
	@SuppressWarnings("unchecked")
	private void getList(final int refreshType, final int pageIndex) {
		AjaxParams params = new AjaxParams();
		params.put("page", "" + pageIndex);
		params.put("type", bigTid);
		// Only the first load of a category other than "0" skips the dialog. For example, bigTid
		// "5" with refreshType 0 loads silently, while bigTid "0" or any refresh or next-page load
		// shows it.
		if (refreshType == 0 && !bigTid.equals("0")) {

		} else {
			loading.show();
		}
		Log.e("log", "http://news-portal.example:9999/index.php/news/newslist?" + params.toString());
		http.get("http://news-portal.example:9999/index.php/news/newslist", params, new AjaxCallBack<String>() {

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				// Ends the pull indicator on failure as well, or the list would stay in its
				// refreshing state.
				groupsLv.onRefreshComplete();
				loading.cancel();
				// A failed next page is asked for again on the next scroll to the end.
				if (refreshType == cut) {
					// The qualified name reaches the field past the shadowing parameter. If page 3
					// fails, the field drops back to 2, so the next scroll asks for 3 again.
					NewsFragment.this.pageIndex = pageIndex - 1;
				}
			}

			@Override
			public void onSuccess(String t) {
				super.onSuccess(t);
				loading.cancel();
				groupsLv.onRefreshComplete();
				// Focus images are reloaded after each successful list load, always from their
				// first page, whatever list page was loaded.
				getStartAdsList();
				// If parsing throws, groups and isLastPage keep their previous values.
				try {
					NewsModel model = new NewsModel();
					List<News> tempgroups = model.getList(t);
					// An empty page means there are no more pages until the next refresh.
					isLastPage = tempgroups.isEmpty();
					// A refresh that returns 10 items leaves exactly those 10 rows; a cut load
					// adds its items after the rows already shown.
					switch (refreshType) {
					case 0:
					case 1:
						groups.clear();
						break;
					case cut:
						break;
					default:
						break;
					}
					groups.addAll(tempgroups);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The client exists only from here on, so neither request method may run before this
		// point.
		http = new FinalHttp();
		groupsLv.setOnRefreshListener(upRefreshListener);
		groupsLv.setOnLastItemVisibleListener(lastRefresh);
		// Resets paging when the view is rebuilt, so the list starts again from page 1.
		pageIndex = 1;
		getList(0, pageIndex);
		groupsLv.setOnItemClickListener(listener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_newslist, container, false);
		// Inflated without a parent so it can be added as a list header.
		topLayout = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.layout_home_top, null);

		 pager = (ChildViewPager) topLayout.findViewById(R.id.pager);
		indicator = (CirclePageIndicator) topLayout.findViewById(R.id.indicator);

		groupsLv = (PullToRefreshListView) v.findViewById(R.id.tugouLists);
		adapter = new NewsListAdapter(mActivity, groups);
		adapter2 = new NewsViewPagerAdapter(getChildFragmentManager(),pics);
		ListView lv = groupsLv.getRefreshableView();
		// Added before setAdapter, which ListView on older platform versions requires.
		lv.addHeaderView(topLayout);

		 pager.setOnSingleTouchListener(this);
		 
		// Hidden until getStartAdsList finds images. GONE keeps the header row in the list, so the
		// click offset of 2 still holds.
		topLayout.setVisibility(View.GONE);
		groupsLv.setAdapter(adapter);
		pager.setAdapter(adapter2);
		indicator.setViewPager(pager);
		return v;
	}

	/**
	 * A final field with a constant initializer is a constant expression, which lets getList use
	 * it as a switch case label.
	 */
	private final int cut = 2;
	PullToRefreshBase.OnLastItemVisibleListener lastRefresh = new PullToRefreshBase.OnLastItemVisibleListener() {

		@Override
		public void onLastItemVisible() {
			if (isLastPage) {
				Toast.makeText(mActivity, "", Toast.LENGTH_SHORT).show();
				return;
			}
			// The page number is raised before the request is sent. For example, after page 1,
			// this asks for page 2.
			pageIndex = pageIndex + 1;
			getList(cut, pageIndex);
		}
	};

	PullToRefreshBase.OnRefreshListener<ListView> upRefreshListener = new PullToRefreshBase.OnRefreshListener<ListView>() {

		@Override
		public void onRefresh(PullToRefreshBase<ListView> refreshView) {
			// Clears the end-of-list flag so scrolling can page again after a refresh.
			isLastPage = false;
			pageIndex = 1;
			getList(1, pageIndex);
		}
	};

	private final AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// List positions count the pull-to-refresh header and topLayout before the news rows,
			// so position 2 is groups index 0; the two header rows open nothing.
			if (position < 2) {
				return;
			}
			News news = groups.get(position - 2);
			startIntent(news.getId(), news.getTitle());
		}
	};
	
	@Override
	public void onSingleTouch() {
		// Called by ChildViewPager on a single tap; the current pager position selects the
		// matching Startads in pics.
		Startads news = pics.get(pager.getCurrentItem());
		startIntent(news.getId(), news.getTitle());
	}

	/**
	 * Opens the detail screen, passing only the id under the "id" extra.
	 */
	private void startIntent(String id, String title) {
		Intent intent = new Intent(mActivity, NewsDetailActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}

}
