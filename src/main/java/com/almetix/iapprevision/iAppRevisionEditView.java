package com.almetix.iapprevision;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.almetix.kinggridsign.AlmeTixEditText;

/**
 * Scrolling wrapper around one AlmeTixEditText. Stamp and time-text settings go to the shared
 * StampSettings instance, so they affect every view that uses it.
 */
public class iAppRevisionEditView extends ScrollView
{
	public AlmeTixEditText editText = null;
	public String stampText;
	public String timeText = "";
	public String stampName = "";
	public int lastLineCount =1;
	public DisplayMetrics metrics = new DisplayMetrics();
	public StampSettings stampSettings = null;
	public boolean scrollPending = false;

	public float loadBitmapSize = -1;

	public iAppRevisionEditView( Context context )
	{
		super( context );
		init( context );
	}

	public iAppRevisionEditView( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		init( context );
	}

	public iAppRevisionEditView( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );
		init( context );
	}

	@SuppressWarnings("deprecation")
	public final void init( Context context )
	{
		// Get the current phone screen information
		metrics = context.getResources().getDisplayMetrics();

		stampSettings = StampSettings.getInstance();

		addEditText( context );

		this.setBackgroundColor( Color.TRANSPARENT );
		// Disabled and without a scrollbar. The only scrolling done here is the scrollBy in
		// onDraw.
		this.setEnabled( false );
		this.setVerticalScrollBarEnabled( false );
	}

	public final void drawBorder( Canvas canvas )
	{
		// The border follows the canvas clip rectangle, not the view's layout bounds.
		Rect rect = canvas.getClipBounds();
		Paint paint = new Paint( Paint.ANTI_ALIAS_FLAG );
		paint.setColor( Color.GRAY );
		paint.setStyle( Paint.Style.STROKE );
		paint.setStrokeWidth( 5 );

		canvas.drawRect( rect, paint );
	}

	public final void addEditText( Context context )
	{
		// A ScrollView holds a single child, so adding another view after this throws.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
		editText = new AlmeTixEditText( context );
		this.addView( editText, lp );

		editText.setFocusable( false );
	}

	public String getEditStampText()
	{
		return stampText;
	}

	public int getEditTimeTextHeight()
	{
		return stampSettings.getTimeTextHeight();
	}

	public int getEditTimeTextSpace()
	{
		return stampSettings.getTimeTextSpace();
	}

	public int getEditTimeTextWidth()
	{
		return stampSettings.getTimeTextWidth();
	}

	public Paint.Align getEditTime_textAlign()
	{
		return stampSettings.getTimeTextAlign();
	}

	public int getEditTime_textColor()
	{
		return stampSettings.getTimeTextColor();
	}

	public float getEditTime_textSize()
	{
		return stampSettings.getTimeTextSize();
	}

	/**
	 * Gets the current line spacing
	 *
	 * @return line spacing
	 */
	public int getLineHeight()
	{
		return editText.getLine_height();
	}

	// Gets the total length of the current text box
	public int getTotalCount()
	{
		return editText.getText().length();
	}

	@Override
	public void onDraw( Canvas canvas )
	{
		super.onDraw( canvas );

		drawBorder( canvas );
		// A one-shot request: set scrollPending and redraw to scroll once on the next draw. The
		// flag is cleared before the check.
		if( scrollPending )
		{
			scrollPending = false;
			if( editText.getLineCount()+1!=lastLineCount )
			{
				lastLineCount = editText.getLineCount()+1;
				// Scrolls by line height times (line count + 1). With 150 px lines and 3 lines
				// that is 600 px.
				scrollBy( 0, editText.getLine_height() * ( editText.getLineCount()+1 ) );

			}
		}
	}

	/**
	 * Turns on manual adding in the edit text
	 *
	 * @param isKeepTime whether to turn it on
	 */
	public void setAddSourceManually( boolean isKeepTime )
	{
		// This can only turn the flag on; passing false leaves it as it was. The field is static,
		// so it applies to every AlmeTixEditText.
		if( isKeepTime )
		{
			AlmeTixEditText.isNeedAddManually = true;
		}
	}

	public void setEditStampText( String m_strEdit_stampText )
	{
		this.stampText = m_strEdit_stampText;
	}

	// Sets the bottom spacing of the stamp text
	public void setEditStampTextBottomSpace( int bottomSpace )
	{
		stampSettings.setBottomSpace( bottomSpace );
	}

	/**
	 * Sets the time text parameters
	 *
	 * @param EditTime_textWidth the time text width
	 * @param EditTime_textHeight the Time text height
	 * @param _editTimeTextSpace the time text space
	 * @param EditTxtSize the time text size
	 * @param EditTxtColor the time text color
	 * @param EditTxtAlign the time text alignment
	 */
	public void setEditTimeTextInfo( int EditTime_textWidth, int EditTime_textHeight, int _editTimeTextSpace, int EditTxtSize, int EditTxtColor, Paint.Align EditTxtAlign )
	{
		// The int size widens to float. Passing null keeps the current text style.
		stampSettings.setTimeTextInfo( EditTime_textWidth, EditTime_textHeight, _editTimeTextSpace, EditTxtSize, EditTxtColor, EditTxtAlign, null );
	}

	/**
	 * Fixed text box width
	 *
	 * @param isFixed whether fixed text box width
	 * @param fixedWidthPer the fixed width
	 */
	public void setFixedWidth( boolean isFixed, int fixedWidthPer )
	{
		// Ignored unless isFixed is true and the width is positive, so this method cannot turn
		// fixed width off. Both fields are static.
		if( isFixed && fixedWidthPer > 0 )
		{
			AlmeTixEditText.isFixedWidth = true;
			AlmeTixEditText.fixedWidth = fixedWidthPer;
		}
	}

	// Set the line spacing, in px
	public void setLineHeight( int _line_height )
	{
		editText.setLine_height( _line_height );
	}

	/**
	 * Preset picture size
	 *
	 * @param bitmapSize the bitmap size
	 */
	public void setLoadBitmapSize( float bitmapSize )
	{
		loadBitmapSize = bitmapSize;
	}

	// Sets the width of an inserted space character in the edit box
	public void setSpaceSize( int blank_size )
	{
		// Static field, so the space width applies to every AlmeTixEditText.
		AlmeTixEditText.blank_size = blank_size;
	}

}
