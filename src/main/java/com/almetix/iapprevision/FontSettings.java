package com.almetix.iapprevision;

import android.graphics.Typeface;

// Character set
public class FontSettings
{
	//	The font name
	public String fontName = "宋体";
	/**
	 * Nothing in this class derives it from fontName.
	 */
	public Typeface typeface = Typeface.DEFAULT;

	public String getFontName()
	{
		return fontName;
	}
}
