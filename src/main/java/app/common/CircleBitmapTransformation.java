/*
 * Picasso transformation that crops the source to its centred square, then paints that square
 * through a clamped shader as a circle into a new ARGB_8888 bitmap, so the corners are
 * transparent. The source and the intermediate square are both recycled before the result is
 * returned.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops an image to a centred circle.
 */
public class CircleBitmapTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // For a 200x300 source, size is 200 and the crop starts at x 0, y 50.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // createBitmap can return the source itself when the crop covers all of it; recycling it
        // then would break the shader that still draws from it.
        if (squared != source) {
            source.recycle();
        }
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        // The square is no longer needed once drawn into the result.
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, so every instance counts as the same
        // transformation.
        return "circle";
    }
}
