package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import gooogle.tian.yidiantong.bean.Comment;

import java.util.List;

public class CommentsAdapter extends MyAdapter<Comment> {

	public CommentsAdapter(Context context, List<Comment> groups) {
		super(context, groups);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return new View(context);
	}
}
