/*
 * Shows a second newspaper page image and passes taps on it to an IBanmianListener when one is
 * set. It reads its arguments, prepares FinalBitmap and a default placeholder bitmap, and then
 * registers with DataCenter through registerBanmian2. Images pushed through updateBanmian2 then
 * load into the view; onDestroy clears the registration by passing null.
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
import gooogle.tian.yidiantong.interfaces.IUpdateBanmian2;
import gooogle.tian.yidiantong.util.DataCenter;

import net.tsz.afinal.FinalBitmap;

/**
 * 报纸版面Fragment
 */
public class PaperBanmianFragment2 extends BaseFragment implements IUpdateBanmian2 {
	private String url;
	private FinalBitmap fb;
	private Bitmap defaultBm;
	ImageView bm;

	/**
	 * The url goes into the arguments so onCreate can read it back.
	 */
	public static PaperBanmianFragment2 getInstance(String url) {
		PaperBanmianFragment2 f = new PaperBanmianFragment2();
		Bundle args = new Bundle();
		args.putString("url", url);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		url = getArguments().getString("url");
		fb = FinalBitmap.create(getActivity());
		defaultBm = BitmapFactory.decodeResource(getResources(), R.drawable.default_bm);
		// Registers only after fb and defaultBm are set, so an early updateBanmian2 call never
		// meets them null; bm can still be null until onCreateView runs.
		DataCenter.getInstace().registerBanmian2(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Passing null clears the registration, so DataCenter stops calling a destroyed fragment.
		DataCenter.getInstace().registerBanmian2(null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_pp_bm, container, false);
		bm = (ImageView) v.findViewById(R.id.imageView1);
		bm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Goes through the getter; with no listener set, a tap does nothing.
				if (getListener() != null) {
					getListener().bmselect();
				}
			}
		});

		return v;
	}

	@Override
	public void updateBanmian2(String url) {
		// Updates that arrive before the view exists are dropped rather than queued.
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
