package gooogle.tian.yidiantong.adapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gooogle.tian.yidiantong.util.SodukuGridView;

/**
 * Package-private holder of view references that the adapters store as a row's tag, so
 * findViewById runs only when a row is first inflated. Each adapter fills just the fields its
 * layout has and leaves the rest null.
 */
public class ViewHolder 
{
	TextView tv1;
	TextView tv2;
	TextView tv3;
	TextView tv4;
	TextView tv5;
	TextView tv6;
	TextView name;
	TextView desc;
	ImageView iv1;
	ImageView iv2;
	ImageView iv3;
	ImageView iv4;
	ImageView icon;
	TextView title;
	GridView grid;
	TextView tel;
	TextView tv7;
	TextView tv8;
	
	LinearLayout layout2;
	LinearLayout layout3;
	LinearLayout layout4;
	LinearLayout layout5;
	
	RelativeLayout layout0;
	RelativeLayout layout1;
	
	/**
	 * Filled only by HddongAdapter, which gives it a CPAdapter on every bind.
	 */
	SodukuGridView sView;
}
