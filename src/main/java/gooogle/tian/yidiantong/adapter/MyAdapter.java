/*
 * Abstract base for the list adapters. It holds the backing list, a layout inflater, the context,
 * a FinalBitmap and a decoded placeholder bitmap. Count, item and id come straight from the list,
 * so subclasses implement only getView. The list is kept by reference, so the owner's changes to
 * it show up once the adapter is notified.
 */
package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import gooogle.tian.yidiantong.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public abstract class MyAdapter<T> extends BaseAdapter {
	protected List<T> beans;
	protected LayoutInflater mInflater;
	protected Context context;

	protected Bitmap loadingBitmap;

	protected FinalBitmap fb;

	public MyAdapter(Context context, List<T> groups) {
		this.context = context;
		this.beans = groups;

		fb = FinalBitmap.create(context);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Decoded once per adapter at construction, whether or not the subclass uses it.
		loadingBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.default_img);
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public abstract View getView(int position, View convertView,
			ViewGroup parent);
}
