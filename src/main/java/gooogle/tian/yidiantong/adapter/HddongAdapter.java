package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.bean.Hudong;
import gooogle.tian.yidiantong.util.SodukuGridView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Adapter for Hudong rows that binds author, text, location, time, counts and an image grid, and
 * sends every tap back to the caller through HditemListener. Each click handler captures the
 * position passed to that getView call and is replaced on every bind, so a recycled row reports
 * its current position. The type passed at construction only decides whether the delete icon is
 * shown.
 */
public class HddongAdapter extends MyAdapter<Hudong> {

	/**
	 * Callbacks the hosting screen implements. Each method receives the adapter position, and
	 * showImage also gets the tapped image's index within that row's grid.
	 */
	public interface HditemListener {
		void detail(int position);

		void comment(int position);

		void share(int position);

		void zan(int position);

		void showImage(int position, int index);

		void del(int position);
	}

	HditemListener listener;
	/**
	 * 0 hides the delete icon in every row; any other value shows it.
	 */
	int type;

	/**
	 * One formatter for all rows; for example a time on March 5 at 14:07 is shown as 03月05日 14:07.
	 */
	SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");

	public HddongAdapter(Context context, List<Hudong> groups, int type,
			HditemListener listener) {
		super(context, groups);
		this.listener = listener;
		this.type = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hudong entity = (Hudong) getItem(position);
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_hudong, parent, false);
			holder = new ViewHolder();
			holder.tv1 = (TextView) convertView.findViewById(R.id.name);
			holder.iv1 = (ImageView) convertView.findViewById(R.id.img);
			holder.tv2 = (TextView) convertView.findViewById(R.id.desc);
			holder.tv3 = (TextView) convertView.findViewById(R.id.addr);
			holder.tv4 = (TextView) convertView.findViewById(R.id.ctime);

			holder.tv5 = (TextView) convertView.findViewById(R.id.comTx);
			holder.tv6 = (TextView) convertView.findViewById(R.id.topTx);

			holder.iv2 = (ImageView) convertView.findViewById(R.id.imgDel);

			holder.sView = (SodukuGridView) convertView
					.findViewById(R.id.gridView1);
			holder.layout0 = (RelativeLayout) convertView
					.findViewById(R.id.contentLayout);
			holder.layout3 = (LinearLayout) convertView
					.findViewById(R.id.shareLayout);
			holder.layout4 = (LinearLayout) convertView
					.findViewById(R.id.comLayout);
			holder.layout5 = (LinearLayout) convertView
					.findViewById(R.id.topLayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (type == 0) {
			holder.iv2.setVisibility(View.GONE);
		} else {
			holder.iv2.setVisibility(View.VISIBLE);
		}

		// Prefixing an empty string makes a null field show as the text null and always selects
		// the CharSequence overload of setText.
		holder.tv1.setText("" + entity.getAuthor());
		holder.tv2.setText("" + entity.getDesc());
		holder.tv3.setText("" + entity.getLoc());

		// ctime is treated as seconds; multiplying by 1000L gives milliseconds in long arithmetic,
		// so for example 1700000000 becomes 1700000000000 without int overflow.
		String times = format.format(entity.getCtime() * 1000L);
		holder.tv4.setText(times);

		// Concatenation turns the counts into text whatever type the getters return.
		holder.tv5.setText("" + entity.getComnum());
		holder.tv6.setText("" + entity.getZannum());

		// A new CPAdapter, with its own FinalBitmap, is built on every bind, so the grid shows
		// this entity's images even when the row is recycled.
		CPAdapter adapter = new CPAdapter(context, entity.getImgs());
		holder.sView.setAdapter(adapter);

		holder.layout0.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.detail(position);
			}
		});

		// pos is the image index inside the grid, and position is the outer row; both go to
		// showImage.
		holder.sView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {

				listener.showImage(position, pos);
			}

		});

		holder.layout3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.share(position);
			}
		});
		holder.layout4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				listener.comment(position);
			}
		});
		holder.layout5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.zan(position);
			}
		});

		// The handler is set even when the icon is GONE, and a gone view gets no taps.
		holder.iv2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.del(position);
			}
		});

		return convertView;
	}
}
