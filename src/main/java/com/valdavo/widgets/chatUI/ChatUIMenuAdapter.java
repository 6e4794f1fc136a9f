/*
 * Feeds a list of ChatUIMenuItem to the attachment grid as icon-and-title cells. Each new cell
 * inflates widget_chatui_menu_item once and stores its two views in a ViewHolder tag. Recycled
 * cells reuse that tag and are only rebound to the item at their position.
 */
package com.valdavo.widgets.chatUI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdavo.widgets.R;

import java.util.List;

public class ChatUIMenuAdapter extends BaseAdapter{

	private Context context;
	private List<ChatUIMenuItem> list;
	public ChatUIMenuAdapter(Context context,List<ChatUIMenuItem> list)
	{
		this.context = context;
		this.list = list;
	}
	/**
	 * Caches a cell's image and title views so recycled cells skip findViewById.
	 */
	public class ViewHolder
	{
		private ImageView imgv;
		private TextView tv;

		private ViewHolder()
		{
		}
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so an item's id changes when the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
				
		ViewHolder viewHolder = null;
		if(convertView == null)
		{
			convertView = LayoutInflater.from(context)
					.inflate(R.layout.widget_chatui_menu_item, null);
			viewHolder = new ViewHolder();
			viewHolder.imgv = (ImageView) convertView.findViewById(
					R.id.check_picture_item);
			viewHolder.imgv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			viewHolder.tv = (TextView) convertView.findViewById(
					R.id.check_picture_name);
			convertView.setTag(viewHolder);
		}
		else 
		{
			// This cast works because every cell created above is tagged with a holder.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Rebinding happens on every call, so a recycled cell never shows the previous item's icon
		// or title.
		ChatUIMenuItem item = list.get(position);
		viewHolder.imgv.setImageResource(item.getImageResId());
		viewHolder.tv.setText(item.getTitle());
			
		return convertView;
	}

}
