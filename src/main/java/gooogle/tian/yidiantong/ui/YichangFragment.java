/*
 * Location tab. onCreate adds the news list for the bigtid argument as a child, and the view is a
 * bar that shows the current location. Tapping the bar opens a popup grid of the locs string
 * array, with CheckViewPagerAdapter.titles[1] passed to its adapter as the current value. A pick
 * closes the popup, passes the name to the ITabInterface and relabels the bar.
 */
package gooogle.tian.yidiantong.ui;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.CheckViewPagerAdapter;
import gooogle.tian.yidiantong.adapter.LocAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The location tab: a location bar over the news list of its type.
 */
public class YichangFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * This is set only by getInstance, and it receives the picked location name.
	 */
	private ITabInterface tab;
	private TextView locTx;

	public static YichangFragment getInstance(ITabInterface tab, String bigTid) {
		YichangFragment f = new YichangFragment();
		Bundle args = new Bundle();
		args.putString("bigtid", bigTid);
		f.setArguments(args);
		f.tab = tab;
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The news list is added in onCreate, so this happens once per fragment instance and not
		// on every view rebuild.
		getChildFragmentManager().beginTransaction()
				.add(R.id.container, NewsFragment.getInstance(getArguments().getString("bigtid"))).commit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_yichang, container, false);
		locTx = (TextView) v.findViewById(R.id.textView1);
		// The bar starts from titles[1] plus the ▼ marker, the same text shape the pick handler
		// writes.
		locTx.setText(CheckViewPagerAdapter.titles[1] + " ▼");
		locTx.setOnClickListener(this);
		return v;
	}

	@Override
	public void onClick(View v) {
		View popupView = LayoutInflater.from(mActivity).inflate(R.layout.popup_loc, null);
		final PopupWindow popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so that the focusable popup closes on a touch outside it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		final List<String> locs = Arrays.asList(getResources().getStringArray(R.array.locs));
		GridView grid = (GridView) popupView.findViewById(R.id.gridView1);
		grid.setAdapter(new LocAdapter(mActivity, locs, CheckViewPagerAdapter.titles[1]));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popup.dismiss();
				tab.updateTab(locs.get(position));
				locTx.setText(locs.get(position) + " ▼");
			}
		});
		popup.showAsDropDown(locTx);
	}
}
