/*
 * Stand-in for afinal's FinalBitmap (afinal is not served by a registry): loads an image over
 * HTTP on a background thread and shows it in the ImageView, with an optional placeholder.
 */
package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

public class FinalBitmap {
	/** The url each view was last handed; a recycled view may get another before its load ends. */
	private static final Map<ImageView, String> urls = new WeakHashMap<ImageView, String>();

	/**
	 * Returns a new instance on each call, while afinal's create keeps one shared instance.
	 */
	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public void display(ImageView view, String url) {
		display(view, url, null);
	}

	/**
	 * Nothing is cached in memory or on disk, so each call downloads again, unlike afinal.
	 */
	public void display(final ImageView view, final String url, Bitmap loadingBitmap) {
		if (loadingBitmap != null) {
			view.setImageBitmap(loadingBitmap);
		}
		urls.put(view, url);
		if (url == null || url.isEmpty()) {
			return;
		}
		FinalHttp.POOL.execute(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] data = FinalHttp.read(new URL(url).openStream());
					final Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
					FinalHttp.MAIN.post(new Runnable() {
						@Override
						public void run() {
							if (bm != null && url.equals(urls.get(view))) {
								view.setImageBitmap(bm);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
