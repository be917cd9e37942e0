package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import gooogle.tian.yidiantong.R;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Adapter that turns a list of image address strings into listitem_brand cells, each passing its
 * string to FinalBitmap.display for the cell's ImageView.
 */
public class CPAdapter extends MyAdapter<String>
{
	private FinalBitmap fb;

	public CPAdapter(Context context, List<String> groups) 
	{
        super(context, groups);
        // Assigns this class's own fb field, which hides the protected fb that MyAdapter creates
        // from the same context.
        fb = FinalBitmap.create(context);
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		String group = (String)getItem(position);
		ViewHolder holder = null;
		if(convertView == null)
		{
			convertView = mInflater.inflate(R.layout.listitem_brand,parent,false);
			holder = new ViewHolder();
			holder.iv1 = (ImageView) convertView.findViewById(R.id.imageView1);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		 
		// Runs on every bind, reused rows included, so a recycled ImageView is pointed at the
		// current address.
		fb.display(holder.iv1, group);
       	
		return convertView;
	}
}
