/*
 * Pages a list of Startads images. getItem builds a new ImageFragment for each position and puts
 * only that item's image URL in its arguments under "img". The fragment shows the URL in a
 * center-cropped ImageView through FinalBitmap. getCount is the size of the list the adapter was
 * given.
 */
package gooogle.tian.yidiantong.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import gooogle.tian.yidiantong.bean.Startads;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class NewsViewPagerAdapter extends FragmentPagerAdapter {
	private final List<Startads> pics;

	public NewsViewPagerAdapter(FragmentManager fm, List<Startads> pics) {
		super(fm);
		this.pics = pics;
	}

	@Override
	public Fragment getItem(int position) {
		ImageFragment f = new ImageFragment();
		Bundle args = new Bundle();
		// The URL travels in the arguments rather than a constructor, so the FragmentManager can
		// recreate the fragment with its image.
		args.putString("img", pics.get(position).getImg());
		f.setArguments(args);
		return f;
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	/** One focus image. */
	public static class ImageFragment extends Fragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			ImageView iv = new ImageView(getActivity());
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The URL is read back from the arguments under the same "img" key that getItem wrote.
			FinalBitmap.create(getActivity()).display(iv, getArguments().getString("img"));
			return iv;
		}
	}
}
