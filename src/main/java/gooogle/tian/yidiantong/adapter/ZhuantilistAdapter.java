/*
 * Binds each ZhuantiList entry to a list_zt row: its title goes in the text view, and its img URL
 * is passed with loadingBitmap to fb.display for the row's image.
 */
package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.bean.ZhuantiList;

import java.util.List;

public class ZhuantilistAdapter extends MyAdapter<ZhuantiList> {

	public ZhuantilistAdapter(Context context, List<ZhuantiList> groups) {
		super(context, groups);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ZhuantiList bean = (ZhuantiList) getItem(position);
		ViewHolder holder = null;
		// Inflation and holder setup happen only for a new row. Recycled rows take their holder
		// from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_zt, parent, false);
			holder = new ViewHolder();
			holder.iv1 = (ImageView) convertView.findViewById(R.id.imageView1);
			holder.title = (TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(bean.getTitle());
		// This runs for recycled rows too, so each row is given the image URL of its current
		// position.
		fb.display(holder.iv1, bean.getImg(), loadingBitmap);
		return convertView;
	}
}
