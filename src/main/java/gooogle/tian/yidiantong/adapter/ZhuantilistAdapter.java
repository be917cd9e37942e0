package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import gooogle.tian.yidiantong.bean.ZhuantiList;

import java.util.List;

public class ZhuantilistAdapter extends MyAdapter<ZhuantiList> {

	public ZhuantilistAdapter(Context context, List<ZhuantiList> groups) {
		super(context, groups);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return new View(context);
	}
}
