/*
 * Grid adapter that lists location names and shows in blue every entry that contains the location
 * string given at construction.
 */
package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;

import java.util.List;

public class LocAdapter extends MyAdapter<String> {
	private String loc;

	public LocAdapter(Context context, List<String> groups, String loc) {
		super(context, groups);

		this.loc = loc;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String bean = (String) getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater
					.inflate(R.layout.grid_loc, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.title.setText(bean);
		// This is a substring match, not equality: with loc "Yichang", both "Yichang" and "Yichang
		// City" turn blue. Both colours are set explicitly so a recycled cell does not keep the
		// previous highlight.
		if (bean.contains(loc)) {
			holder.title.setTextColor(Color.BLUE);
		} else {
			holder.title.setTextColor(Color.BLACK);
		}

		return convertView;
	}
}
