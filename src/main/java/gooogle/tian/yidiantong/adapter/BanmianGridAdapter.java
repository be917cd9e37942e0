/*
 * Grid adapter that shows each Papernews item's verorder as a single label, reusing rows through
 * the ViewHolder tag like the other MyAdapter subclasses.
 */
package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.bean.Papernews;

import java.util.List;

public class BanmianGridAdapter extends MyAdapter<Papernews> {

	public BanmianGridAdapter(Context context, List<Papernews> groups) {
		super(context, groups);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Papernews bean = (Papernews) getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.girid_banmian, parent,
					false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String order = bean.getVerorder();
		// 版 is appended only when it is missing, so "3" becomes "3版" while "3版" stays as it is; a
		// null verorder throws here.
		if (!order.contains("版")) {
			order += "版";
		}
		holder.title.setText(order);

		return convertView;
	}
}
