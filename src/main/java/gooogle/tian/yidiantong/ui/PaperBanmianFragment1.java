/*
 * Shows one newspaper page image and passes taps on it to an IBanmianListener when one is set.
 * From onCreate to onDestroy it is registered with DataCenter through registerBanmian1, so new
 * images arrive through updateBanmian1. That method loads the image with FinalBitmap, using a
 * default bitmap as the loading placeholder.
 */
package gooogle.tian.yidiantong.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.interfaces.IBanmianListener;
import gooogle.tian.yidiantong.interfaces.IUpdateBanmian1;
import gooogle.tian.yidiantong.util.DataCenter;

import net.tsz.afinal.FinalBitmap;

/**
 * 报纸版面Fragment
 */
public class PaperBanmianFragment1 extends BaseFragment implements IUpdateBanmian1 {
	private String url;
	private FinalBitmap fb;
	private Bitmap defaultBm;
	ImageView bm;

	/**
	 * The url goes into the arguments so onCreate can read it back.
	 */
	public static PaperBanmianFragment1 getInstance(String url) {
		PaperBanmianFragment1 f = new PaperBanmianFragment1();
		Bundle args = new Bundle();
		args.putString("url", url);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration happens before any view exists, so an update that arrives before
		// onCreateView finds bm null and is dropped.
		DataCenter.getInstace().registerBanmian1(this);
		url = getArguments().getString("url");
		fb = FinalBitmap.create(getActivity());
		// Decoded once and reused as the placeholder for every update.
		defaultBm = BitmapFactory.decodeResource(getResources(), R.drawable.default_bm);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Passing null clears the registration, so DataCenter stops calling a destroyed fragment.
		DataCenter.getInstace().registerBanmian1(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_pp_bm, container, false);
		bm = (ImageView) v.findViewById(R.id.imageView1);
		bm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no listener set, a tap does nothing.
				if (listener != null) {
					listener.bmselect();
				}
			}
		});

		return v;
	}

	@Override
	public void updateBanmian1(String url) {
		if (bm != null) {
            fb.display(bm, url,defaultBm);
		}
	}
	/**
	 * A plain field, so the owner must set it again if the system recreates the fragment.
	 */
	private IBanmianListener listener;
	
	public IBanmianListener getListener() {
		return listener;
	}

	public void setListener(IBanmianListener listener) {
		this.listener = listener;
	}
	

}
