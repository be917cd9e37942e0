package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import gooogle.tian.yidiantong.bean.News;

import java.util.List;

public class NewsListAdapter extends MyAdapter<News> {

	public NewsListAdapter(Context context, List<News> groups) {
		super(context, groups);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return new View(context);
	}
}
