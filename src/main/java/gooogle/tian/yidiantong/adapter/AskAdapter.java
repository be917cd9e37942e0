/*
 * List adapter that renders Ask beans into list_ask rows, reusing inflated rows through the
 * ViewHolder stored as the view's tag. getView sets the title, reply, type and watch count. It
 * parses the fortime string as a long and passes it to DateUtils.getStandardDate for display. Two
 * string fields of the bean then choose the answerer label and the colour of the type badge.
 */
package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.bean.Ask;
import gooogle.tian.yidiantong.util.DateUtils;

import java.util.List;

public class AskAdapter extends MyAdapter<Ask> {

	/**
	 * Taken from the constructor's context so getView can look up colours on every bind.
	 */
	Resources res;

	public AskAdapter(Context context, List<Ask> groups) {
		super(context, groups);

		res = context.getResources();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Ask bean = (Ask) getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_ask, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);

			// tv1 sits on R.id.answer but receives getRname or the 未回复 literal, while tv6
			// (R.id.reply) receives getAnswer.
			holder.tv1 = (TextView) convertView.findViewById(R.id.answer);
			holder.tv2 = (TextView) convertView.findViewById(R.id.type);
			holder.tv3 = (TextView) convertView.findViewById(R.id.watched);
			holder.tv4 = (TextView) convertView.findViewById(R.id.fortime);
			
			holder.tv5 = (TextView) convertView.findViewById(R.id.textView1);
			holder.tv6 = (TextView) convertView.findViewById(R.id.reply);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.title.setText(bean.getTitle());
		holder.tv6.setText(bean.getAnswer());
		holder.tv2.setText(bean.getType());
		holder.tv3.setText(bean.getWatched());
		// A null or non-numeric fortime makes parseLong throw NumberFormatException while binding
		// this row.
		holder.tv4.setText(DateUtils.getStandardDate(Long.parseLong(bean
				.getFortime())));

		// When isReply() equals 未回复 (ignoring case), textView1 is hidden but still takes its space
		// (INVISIBLE), and tv1 shows the same literal instead of an answerer name.
		if(bean.isReply().equalsIgnoreCase("未回复")){
			holder.tv5.setVisibility(View.INVISIBLE);
			holder.tv1.setText("未回复");
		}else{
			holder.tv5.setVisibility(View.VISIBLE);
			holder.tv1.setText(bean.getRname());
		}

		// Badge colour by type: 咨询 gives green, 举报 gives red, and any other value gives orange.
		if (bean.getType().equalsIgnoreCase("咨询")) {
			holder.tv2.setBackgroundColor(res.getColor(R.color.green));
		} else if (bean.getType().equalsIgnoreCase("举报")) {
			holder.tv2.setBackgroundColor(res.getColor(R.color.red));
		} else {
			holder.tv2.setBackgroundColor(res.getColor(R.color.orange));
		}

		return convertView;
	}

}
