package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import gooogle.tian.yidiantong.bean.FuwuItem;

import java.util.List;

public class MyFuwuItemGridAdapter extends MyAdapter<FuwuItem> {

	public MyFuwuItemGridAdapter(Context context, List<FuwuItem> groups) {
		super(context, groups);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return new View(context);
	}
}
