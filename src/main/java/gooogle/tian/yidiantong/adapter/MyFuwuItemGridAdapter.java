/*
 * Binds each FuwuItem to a grid_fuwu cell, with its name as the caption and its icon URL passed
 * with loadingBitmap to fb.display for the cell's image.
 */
package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.bean.FuwuItem;

import java.util.List;

public class MyFuwuItemGridAdapter extends MyAdapter<FuwuItem> {

	public MyFuwuItemGridAdapter(Context context, List<FuwuItem> groups) {
		super(context, groups);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FuwuItem bean = (FuwuItem) getItem(position);
		ViewHolder holder = null;
		// Only a new cell is inflated. A recycled cell reuses the holder stored in its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.grid_fuwu, parent, false);
			holder = new ViewHolder();
			holder.iv1 = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.title = (TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(bean.getName());
		// This runs on every bind, recycled cells included, so a reused cell gets the icon URL of
		// its new position.
		fb.display(holder.iv1, bean.getIcon(), loadingBitmap);
		return convertView;
	}
}
