/*
 * Two-level adapter for an expandable list. Each Paper is a group whose header reads verorder,
 * plus 版 if it is absent, then a colon and the paper's name. The paper's items are its children,
 * shown by title. Counts, lookups and views all index into the same papers list, and the ids are
 * plain positions.
 */
package gooogle.tian.yidiantong.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import gooogle.tian.yidiantong.R;
import gooogle.tian.yidiantong.bean.Paper;

import java.util.List;

public class MuluExpandAdapter extends BaseExpandableListAdapter 
{
	Context context;
	List<Paper> papers;
	protected LayoutInflater mInflater;

	public MuluExpandAdapter(Context context , List<Paper> papers)
	{  
		this.context = context;  
		this.papers = papers;

		// The inflater is fetched here because this class extends BaseExpandableListAdapter rather
		// than MyAdapter.
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}  

	@Override  
	public Object getChild(int groupPosition, int childPosition) 
	{
		return papers.get(groupPosition).getItems().get(childPosition);
	}

	@Override  
	public long getChildId(int groupPosition, int childPosition) 
	{
		// The child id is only the index within its group, so children of different groups share
		// ids.
		return childPosition;
	}

	@Override  
	public View getChildView(int groupPosition, int childPosition,  
			boolean isLastChild, View convertView, ViewGroup parent) 
	{

		Paper bean = papers.get(groupPosition);
		ViewHolder holder = null;
		if(convertView == null)
		{
			convertView = mInflater.inflate(R.layout.list_child_mulu,parent,false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.child);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// Reads the same item getChild returns and shows only its title.
		String order = bean.getItems().get(childPosition).getTitle();
		holder.title.setText(order);
		return convertView;
	}

	@Override  
	public int getChildrenCount(int groupPosition)
	{
		return papers.get(groupPosition).getItems().size();
	}

	@Override  
	public Object getGroup(int groupPosition) 
	{  
		return papers.get(groupPosition);  
	}

	@Override  
	public int getGroupCount() {  
		return papers.size();  
	}

	@Override  
	public long getGroupId(int groupPosition)
	{  
		return groupPosition;  
	}

	@Override  
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent)
	{
		Paper bean = papers.get(groupPosition);
		ViewHolder holder = null;
		if(convertView == null)
		{
			convertView = mInflater.inflate(R.layout.list_group_mulu,parent,false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.group);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		// For example, verorder 2 with name Sport gives 2版:Sport, and verorder 2版 gives the same
		// result.
		String order = bean.getVerorder();
		if (!order.contains("版")) 
		{
			order += "版";
		}
		order += ":";
		order += bean.getName();
		holder.title.setText(order);
		return convertView;
	}
	
	@Override
    public boolean hasStableIds() 
	{
        // Reported as stable even though the ids are positions, which hold only while papers and
        // their items keep their order.
        return true;
    }
	
	@Override
    public boolean isChildSelectable(int groupPosition, int childPosition) 
	{
        // Every child can be selected, so the list's child click listener receives taps.
        return true;
    }
}
