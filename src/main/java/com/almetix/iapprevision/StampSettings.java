package com.almetix.iapprevision;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint.Align;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Settings shared through one static instance. A change made through any view is seen by every
 * other view that calls getInstance.
 */
public class StampSettings
{
	public static StampSettings instance = null;

	//-------------stamp size
	public float stampSize = 20;
	//-------------Timing text -------------
	// Font size
	public float timeTextSize = 20;
	// Color
	public int timeTextColor = Color.BLACK;
	// Alignment
	public Align timeTextAlign = Align.CENTER;
	// Size of the time text box
	public int timeTextWidth = 250;
	public int timeTextHeight = 15;
	// Interval spacing
	public int timeTextSpace = 2;
	// Distance from the bottom (default to 1)
	public int bottomSpace = 1;

	/**
	 * Load the image size; when not greater than 0, half the time text size is used
	 */
	public int loadSize = -1;

	// Space size
	public int blankSize = 10;

	// Font used for the text
	public FontSettings textStyle = new FontSettings();

	/**
	 * Lazily creates the shared instance without locking, so call it from a single thread such as
	 * the UI thread.
	 */
	public static StampSettings getInstance()
	{
		if( instance == null )
		{
			instance = new StampSettings();
		}
		return instance;
	}

	public Bitmap bitmap;
	public boolean hasBitmap = false;

	/**
	 * Base from the assets folder for the picture
	 *
	 * @param context context
	 * @param bitmapSrc path + file name
	 * @return Bitmap
	 */
	public Bitmap loadAsset( Context context, String bitmapSrc )
	{
		// Returns null when the asset can't be opened. BitmapFactory also returns null for data it
		// can't decode, so callers must check the result.
		Bitmap bm = null;
		InputStream is;

		AssetManager am = context.getResources().getAssets();
		try
		{
			is = am.open( bitmapSrc );
			bm = BitmapFactory.decodeStream( is );
			is.close();
		}
		catch( IOException e )
		{
			e.printStackTrace();
		}
		return bm;
	}

	/**
	 * Set the bottom spacing
	 *
	 * @param bottomSpace bottom space
	 */
	public void setBottomSpace( int bottomSpace )
	{
		this.bottomSpace = bottomSpace;
	}

	/**
	 * Resets the time information printed on the content of bitmap
	 *
	 * @param _timeTextWidth time text width
	 * @param _timeTextHeight time text height
	 * @param _timeTextSpace time text space
	 * @param _timeTextSize time text size
	 * @param _timeTextColor time text color
	 * @param _timeTextAlign time text align
	 * @param _textStyle text style
	 */
	public void setTimeTextInfo( int _timeTextWidth, int _timeTextHeight, int _timeTextSpace, float _timeTextSize, int _timeTextColor, Align _timeTextAlign, FontSettings _textStyle )
	{
		this.timeTextWidth = _timeTextWidth;
		this.timeTextHeight = _timeTextHeight;
		this.timeTextSpace = _timeTextSpace;
		this.timeTextSize = _timeTextSize;
		this.timeTextColor = _timeTextColor;
		this.timeTextAlign = _timeTextAlign;

		if( _textStyle != null )
		{
			this.textStyle = _textStyle;
		}
	}

	// Sets the currently available stamp for the image
	public void setBitmap( Bitmap newBitmap )
	{
		// hasBitmap always mirrors whether bitmap is non-null; passing null clears the stamp.
		if( newBitmap != null )
		{
			bitmap = newBitmap;
			hasBitmap = true;
		}
		else
		{
			bitmap = null;
			hasBitmap = false;
		}
	}

	// Lets the ImageView be dragged and pinch-zoomed
	public void enableZoom( final ImageView imageView )
	{
		// Replaces any touch listener on the view. Because every event is consumed, the view's own
		// click handling no longer runs.
		imageView.setOnTouchListener( new View.OnTouchListener()
		{
			Matrix matrix = new Matrix();
			Matrix savedMatrix = new Matrix();

			PointF midPoint;
			PointF startPoint = new PointF();
			float pinchSpacing;

			static final int NONE = 0;
			static final int DRAG = 1;
			static final int ZOOM = 2;

			public int touchMode = NONE;

			@Override
			public boolean onTouch( View view, MotionEvent motionEvent )
			{
				// Masking strips the pointer index, so a second finger arrives as
				// ACTION_POINTER_DOWN.
				switch( motionEvent.getAction() & MotionEvent.ACTION_MASK )
				{
					case MotionEvent.ACTION_DOWN:
						touchMode = DRAG;
						// A drag is computed from the matrix at touch-down plus the total finger
						// movement since then, not from incremental moves.
						savedMatrix.set( imageView.getImageMatrix() );
						startPoint.set( motionEvent.getX(), motionEvent.getY() );
						break;

					case MotionEvent.ACTION_POINTER_DOWN:
						pinchSpacing = spacing( motionEvent );
						// Only pinches wider than 10 pixels zoom, from a new midpoint and start
						// matrix.
						if( pinchSpacing > 10F )
						{
							touchMode = ZOOM;
							midPoint = midPoint( motionEvent );
							savedMatrix.set( imageView.getImageMatrix() );
						}
						break;

					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
						touchMode = NONE;

						break;

					case MotionEvent.ACTION_MOVE:
						// setImageMatrix only takes effect with the MATRIX scale type.
						imageView.setScaleType( ImageView.ScaleType.MATRIX );

						if( touchMode == DRAG )
						{
							matrix.set( savedMatrix );
							matrix.getValues( matrixValues );
							offsetX = matrixValues[Matrix.MTRANS_X];
							offsetY = matrixValues[Matrix.MTRANS_Y];
							imageWidth = matrixValues[Matrix.MSCALE_X] * ( (ImageView) view ).getDrawable().getIntrinsicWidth();
							imageHeight = matrixValues[Matrix.MSCALE_Y] * ( (ImageView) view ).getDrawable().getIntrinsicHeight();
							dragX = motionEvent.getX() - startPoint.x;
							dragY = motionEvent.getY() - startPoint.y;
							// Clamps the drag so the scaled image stays inside the view. With
							// offsetX 20 and a drag of -50, dragX becomes -20 and the left edge
							// stops at 0.
							limitBounds( view, true );
							matrix.postTranslate( dragX, dragY );
						}
						else if( touchMode == ZOOM )
						{
							// Zooming only happens while iAppRevisionView.canDrawGrid is set.
							if( iAppRevisionView.canDrawGrid )
							{
								// Pinches closer than this distance are ignored
								final float MIX_GRID_LINE_COUNT = 10F;

								float newDistance = spacing( motionEvent );
								if( newDistance > MIX_GRID_LINE_COUNT )
								{
									// Scales relative to the finger spacing at pinch start, about
									// their midpoint. Spreading from 100 to 150 pixels gives 1.5x.
									float scale = newDistance / pinchSpacing;
									matrix.set( savedMatrix );
									matrix.postScale( scale, scale, midPoint.x, midPoint.y );
								}
							}
						}
						break;
				}

				imageView.setImageMatrix( matrix );
				return true;
			}

			float imageWidth, imageHeight;
			float[] matrixValues = new float[9];
			float offsetX = 0, offsetY = 0;
			float dragX, dragY;

			boolean limitBounds( View view, boolean fix )
			{
				boolean inbounds = true;

				if( offsetX + dragX < 0 )
				{
					inbounds = false;
					if( fix )
					{
						dragX = -offsetX;
					}
				}
				if( offsetX + dragX + imageWidth > view.getWidth() )
				{
					inbounds = false;
					if( fix )
					{
						dragX = view.getWidth() - offsetX - imageWidth;
					}
				}

				if( offsetY + dragY < 0 )
				{
					inbounds = false;
					if( fix )
					{
						dragY = -offsetY;
					}
				}
				if( offsetY + dragY + imageHeight > view.getHeight() )
				{
					inbounds = false;
					if( fix )
					{
						dragY = view.getHeight() - offsetY - imageHeight;
					}
				}

				if( offsetX + dragX == 0 || offsetY + dragY == 0 )
				{
					inbounds = true;
				}

				return inbounds;
			}

			private float spacing( MotionEvent event )
			{
				// Returns 0 with fewer than two pointers, which the 10-pixel checks treat as too
				// close.
				if( event.getPointerCount() >= 2 )
				{
					float x = event.getX( 1 ) - event.getX( 0 );
					float y = event.getY( 1 ) - event.getY( 0 );
					return (float) Math.sqrt( x * x + y * y );
				}
				return 0;
			}

			private PointF midPoint( MotionEvent event )
			{
				float x = ( event.getX( 1 ) + event.getX( 0 ) ) / 2;
				float y = ( event.getY( 1 ) + event.getY( 0 ) ) / 2;
				return new PointF( x, y );
			}
		} );
	}

	public FontSettings getTextStyle()
	{
		return textStyle;
	}

	public float getTimeTextSize()
	{
		return timeTextSize;
	}

	public int getTimeTextColor()
	{
		return timeTextColor;
	}

	public Align getTimeTextAlign()
	{
		return timeTextAlign;
	}

	public int getTimeTextWidth()
	{
		return timeTextWidth;
	}

	public int getTimeTextHeight()
	{
		return timeTextHeight;
	}

	// Spacing
	public int getTimeTextSpace()
	{
		return timeTextSpace;
	}

	/**
	 * Gets the bottom spacing
	 *
	 * @return bottom space
	 */
	public int getBottomSpace()
	{
		return bottomSpace;
	}

	// Gets the space size
	public int getBlankSize()
	{
		return blankSize;
	}

	/**
	 * Get the picture size; half the time text size unless a size greater than 0 was set
	 * @return image size(width and height)
	 */
	public int getLoadSize()
	{
		float timeTextSize = getTimeTextSize();
		// With loadSize -1 and timeTextSize 20 the result is 10. A positive loadSize is returned
		// unchanged. The cast truncates, so a text size of 15 gives 7.
		return (int) ( loadSize > 0 ? loadSize : timeTextSize / 2 );
	}
}
