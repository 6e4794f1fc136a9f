package com.almetix.iapprevision;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.almetix.kinggridsign.AlmeTixEditText;

import java.lang.reflect.Method;

/**
 * Stacks a ruled GridGuideView under a AlmeTixEditText so typed lines sit on the guide lines.
 * Both take their spacing from lineHeight, so the two stay aligned only while they share that
 * value.
 */
public class GridRevisionGuideEditView extends RelativeLayout
{
	public Context context = null;
	public StampSettings stampSettings = null;
	public GridGuideView guideView = null;
	public AlmeTixEditText editText = null;
	public DisplayMetrics metrics = new DisplayMetrics();

	/**
	 * Static, so it applies to every instance, and it is read only in init. Set it before the view
	 * is constructed or it has no effect.
	 */
	public static boolean readOnly = false;

	// Spacing of the guide lines and line height of the edit text, in pixels
	public static int lineHeight = 150;

	public GridRevisionGuideEditView( Context context )
	{
		this( context, null );
	}

	public GridRevisionGuideEditView( Context context, AttributeSet attrs )
	{
		this( context, attrs, 0 );
	}

	@SuppressWarnings("deprecation")
	public GridRevisionGuideEditView( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );

		init( context );
	}

	@SuppressWarnings("deprecation")
	public final void init( Context context )
	{
		this.context = context;
		stampSettings = StampSettings.getInstance();

		// Get the current phone screen information
		metrics = context.getResources().getDisplayMetrics();

		// Set the editing margin
		this.setPadding( 0, (int) ( 2 * metrics.density ), 0, (int) ( 2 * metrics.density ) );

		// Set the guide box, from top to bottom
		addGuideView( context );
		// Set the edit text on top of the guide box
		addEditText( context );

		// Read-only mode: the edit text takes focus, but the soft keyboard is suppressed
		if( readOnly )
		{
			// This block must run after addEditText, which makes the edit text unfocusable. The
			// layout and guide view are disabled, but the edit text is made focusable again here.
			setEnabled( false );
			guideView.setEnabled( false );
			editText.setFocusable( true );
			editText.setFocusableInTouchMode( true );
			editText.requestFocus();
			disableSoftKeyboard( context, editText );
		}
	}

	public final void addGuideView( Context context )
	{
		// The guide view reads this static field when drawing, so copy the spacing in first to
		// match the edit text's line height. Every GridGuideView shares this value.
		GridGuideView.lineSpacing = lineHeight;
		guideView = new GridGuideView( context );
		// Fixed at the screen height in pixels rather than matching the parent, so the ruling
		// covers a full screen of text.
		LayoutParams lp = new LayoutParams( LayoutParams.MATCH_PARENT, metrics.heightPixels );
		addView( guideView, lp );
	}

	public final void addEditText( Context context )
	{
		LayoutParams lp = new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT );
		editText = new AlmeTixEditText( context );
		editText.setPadding( (int) ( 8 * metrics.density ), 0, (int) ( 8 * metrics.density ), 0 );
		editText.setLine_height( lineHeight );
		addView( editText, lp );

		editText.setFocusable( false );
	}

	// Disable software keyboard
	public void disableSoftKeyboard( final Context context, final EditText editText )
	{
		// API 10 and below: TYPE_NULL keeps the keyboard away, but it also means no input method
		// is attached.
		if( Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1 )
		{
			// EditText modifies android:inputType = "none"
			editText.setInputType( InputType.TYPE_NULL );
		}
		else
		{
			// Hides the soft keyboard on 3.0 and later
			try
			{
				// Reflection lets this run where the method is absent; any exception is swallowed
				// and the second name is tried.
				Method setShowSoftInputOnFocus = EditText.class.getMethod( "setShowSoftInputOnFocus", boolean.class );
				setShowSoftInputOnFocus.setAccessible( true );
				setShowSoftInputOnFocus.invoke( editText, Boolean.FALSE );
			}
			catch( Exception ignored ) { }

			try
			{
				// Same call under the alternate method name. Both attempts always run.
				Method setSoftInputShownOnFocus = EditText.class.getMethod( "setSoftInputShownOnFocus", boolean.class );
				setSoftInputShownOnFocus.setAccessible( true );
				setSoftInputShownOnFocus.invoke( editText, Boolean.FALSE );
			}
			catch( Exception ignored ) { }
		}

		// Used in here to prevent closed keyboard pop-up again
		editText.setOnFocusChangeListener( new View.OnFocusChangeListener()
		{
			// Hiding the keyboard on every focus gain keeps it down when focus returns later. This
			// replaces any focus listener already set on the edit text.
			@Override
			public void onFocusChange( View v, boolean hasFocus )
			{
				if( hasFocus )
				{
					InputMethodManager imm = (InputMethodManager) context.getSystemService( Context.INPUT_METHOD_SERVICE );
					imm.hideSoftInputFromWindow( editText.getWindowToken(), 0 );
				}
			}
		} );
	}

	/**
	 * Line the cursor is currently on
	 * @return the cursor's line
	 */
	public int getCurrentCursorLine()
	{
		editText.getCurrentCursorLine();
		return editText.getCurrentCursorLine();
	}

	// Gets the height of the guide view
	public int getGuideHeight()
	{
		return guideView.getHeight();
	}

	// Gets the current number of rows
	public int getLineCount()
	{
		return editText.getLineCount();
	}

	// Gets the current line spacing
	public int getLineHeight()
	{
		return editText.getLine_height();
	}

	// Gets the current text length
	public int getTotalCount()
	{
		return editText.getText().length();
	}

	@Override
	public void onSizeChanged( int w, int h, int oldw, int oldh )
	{
		super.onSizeChanged( w, h, oldw, oldh );
	}

	// Sets the distance between two lines
	public void setLineHeight( int _line_height )
	{
		editText.setLine_height( _line_height );
	}
}
