/*
 * Immutable pair of an emoji's image resource id and its text code, which ChatUI.onClickEmoji
 * turns into an inserted span.
 */
package com.valdavo.widgets.chatUI;

public class ChatEmoji 
{
	private int resourceId;
	private String character;

	public ChatEmoji(int resourceId, String character)
	{
		this.resourceId = resourceId;
		this.character = character;
	}

	public String getCharacter()
	{
		return character;
	}
	
	public int getResourceId()
	{
		return resourceId;
	}
}
