/*
 * Binds each Comment to a list_comment row: the commenter's name goes in the first text view and
 * the content in the second.
 */
package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.bean.Comment;

import java.util.List;

public class CommentsAdapter extends MyAdapter<Comment> {

	public CommentsAdapter(Context context, List<Comment> groups) {
		super(context, groups);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Comment bean = (Comment) getItem(position);
		ViewHolder holder = null;
		// Only a new row is inflated and given a holder. A recycled convertView already carries
		// its holder as the tag, which saves the findViewById lookups.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_comment, parent, false);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.textView1);
			holder.desc = (TextView) convertView.findViewById(R.id.textView2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Both texts are set on every bind, so a recycled row never keeps the previous comment.
		holder.name.setText(bean.getName());
		holder.desc.setText(bean.getContent());
		return convertView;
	}
}
