/*
 * Data holder for one attachment-menu cell: an item id, an image resource, a title and a badge
 * text. ChatUIMenuAdapter reads only the image and title.
 */
package com.valdavo.widgets.chatUI;

import android.content.Context;

public class ChatUIMenuItem {

	private String badge;
	private int itemId;
	private int imageResId;
	private String title;
	
	public String getBadge() {
		return badge;
	}
	
	public int getImageResId() {
		return imageResId;
	}
	
	public int getItemId() {
		return itemId;
	}
	
	public String getTitle() {
		return title;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}
	
	/**
	 * Converts a count to badge text: above 99 gives "99+", zero or below clears it, and otherwise
	 * gives the number, so 7 gives "7".
	 */
	public void setBadge(int count)
	{
		if(count > 99)
		{
			this.badge = "99+";
		}
		else if(count <= 0)
		{
			this.badge = "";
		}
		else
		{
			this.badge = count+""; 
		}
	}
	public ChatUIMenuItem(Context context,int itemId, int imgResId, int titleId)
	{
		this.itemId = itemId;
		this.imageResId = imgResId;
		// The title is resolved once here, so later locale changes do not affect it.
		this.title = context.getString(titleId);
		this.badge = "";
	}

	public ChatUIMenuItem(Context context,int itemId, int imgResId,String title)
	{
		this.itemId = itemId;
		this.imageResId = imgResId;
		this.title = title;
		this.badge = "";
	}
}
