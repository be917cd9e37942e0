/*
 * Hosts a tabbed pager whose second tab title follows a saved location. onCreate reads the
 * location from the "xfyy" preferences, the same store LoginUtils uses, and builds the adapter
 * with it. onCreateView wires the pager and indicator to one shared listener, and updateTab saves
 * a new location and retitles the tab. The title lives in the static CheckViewPagerAdapter.titles
 * array, so after each write both the indicator and the adapter are told to refresh.
 */
package gooogle.tian.yidiantong.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.TabPageIndicator;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.adapter.CheckViewPagerAdapter;
import gooogle.tian.yidiantong.util.DataCenter;

public class ZixunFragment extends BaseFragment implements ITabInterface {
    private static final String TAG = "NewsFragment";

    private TabPageIndicator indicator;
    private ViewPager pager;
    CheckViewPagerAdapter adapter;
    View layout;

    /**
     * Used only when no location has been saved yet; onCreate replaces it with the stored value.
     */
    private String loc = "宜昌";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loc = getActivity().getSharedPreferences("xfyy", Context.MODE_PRIVATE)
                .getString("loc", "宜昌");
        adapter = new CheckViewPagerAdapter(getChildFragmentManager(), this, loc);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_news, container, false);
        indicator = (TabPageIndicator) layout.findViewById(R.id.indicator);
        pager = (ViewPager) layout.findViewById(R.id.pager);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        // Keeps up to eight pages on each side of the current one alive instead of recreating them
        // after they scroll away.
        pager.setOffscreenPageLimit(8);
        pager.setOnPageChangeListener(changeListener);
        indicator.setOnPageChangeListener(changeListener);
        CheckViewPagerAdapter.titles[1] = loc;
        indicator.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        return layout;
    }

    ViewPager.OnPageChangeListener changeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Pages 7 and 8 pass false to DataCenter and every other page passes true; since this
            // runs on each selection, the flag always matches the current page.
            if (position == 7 || position == 8) {
                DataCenter.getInstace().updateMainUpdate(false);
            } else {
                DataCenter.getInstace().updateMainUpdate(true);
            }
            indicator.setCurrentItem(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    @Override
    public void updateTab(String loc) {
        this.loc = loc;
        SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("xfyy", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString("loc", loc);
        edit.commit();
        CheckViewPagerAdapter.titles[1] = loc;
        indicator.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }
}
