/*
 * Binds each News item to a list_news row that shows only its title. The id is not used here.
 */
package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.bean.News;

import java.util.List;

public class NewsListAdapter extends MyAdapter<News> {

	public NewsListAdapter(Context context, List<News> groups) {
		super(context, groups);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		News bean = (News) getItem(position);
		ViewHolder holder = null;
		// A new row is inflated and tagged with its holder. A recycled row reads the holder back
		// from its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_news, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.title.setText(bean.getTitle());
		return convertView;
	}
}
