/*
 * Static bitmap helpers: one reads an image from the app's assets, and three join two bitmaps top
 * to bottom or side by side onto a new ARGB_8888 bitmap, optionally on an opaque white base.
 */
package com.almetix.kinggridsign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

class Util {
    public Util() {
    }

    /**
     * Returns null when the asset cannot be opened or read, the IOException being only printed,
     * and also when BitmapFactory cannot decode the data.
     */
    public static Bitmap loadBitmpFromRes(Context context, String picPath) {
        InputStream fis = null;
        Bitmap b = null;
        try {
            fis = context.getResources().getAssets().open(picPath);
            b = BitmapFactory.decodeStream(fis);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Stacks b2 below b1: 300x100 and 200x50 give a 300x150 result with b2 drawn at y 100.
     */
    public static Bitmap spliceBitmap(Bitmap b1, Bitmap b2, boolean isSave) {
        int topHeight = b1.getHeight();
        int bottomHeight = b2.getHeight();
        int width = b1.getWidth() > b2.getWidth() ? b1.getWidth() : b2.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(width, topHeight + bottomHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (isSave) {
            // -1 is opaque white with all bits set; without isSave any area the narrower bitmap
            // leaves uncovered stays transparent.
            canvas.drawColor(-1);
        }
        canvas.drawBitmap(b1, 0.0f, 0.0f, (Paint) null);
        canvas.drawBitmap(b2, 0.0f, (float) topHeight, (Paint) null);
        canvas.save(31);
        canvas.restore();
        // Both inputs are recycled here, so callers must not draw or reuse b1 or b2 afterwards.
        b1.recycle();
        b2.recycle();
        return bitmap;
    }

    /**
     * Places b2 to the right of b1: 100x80 and 60x120 give 160x120. Unlike spliceBitmap, the
     * inputs are not recycled and stay owned by the caller.
     */
    public static Bitmap spliceLandBitmap(Bitmap b1, Bitmap b2, boolean isSave) {
        int leftWidth = b1.getWidth();
        int rightWidth = b2.getWidth();
        int height = b1.getHeight() > b2.getHeight() ? b1.getHeight() : b2.getHeight();
        Bitmap out = Bitmap.createBitmap(leftWidth + rightWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (isSave) {
            canvas.drawColor(-1);
        }
        canvas.drawBitmap(b1, 0.0f, 0.0f, (Paint) null);
        canvas.drawBitmap(b2, (float) b1.getWidth(), 0.0f, (Paint) null);
        canvas.save(31);
        canvas.restore();
        return out;
    }

    /**
     * Builds the same left-to-right layout, size and base colour as spliceLandBitmap, also leaving
     * the inputs unrecycled.
     */
    public static Bitmap spliceLandBitmapByWidth(Bitmap b1, Bitmap b2, int width, boolean isSave) {
        int leftWidth = b1.getWidth();
        int rightWidth = b2.getWidth();
        Bitmap out = Bitmap.createBitmap(leftWidth + rightWidth, b1.getHeight() > b2.getHeight() ? b1.getHeight() : b2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (isSave) {
            canvas.drawColor(-1);
        }
        canvas.drawBitmap(b1, 0.0f, 0.0f, (Paint) null);
        canvas.drawBitmap(b2, (float) b1.getWidth(), 0.0f, (Paint) null);
        canvas.save(31);
        canvas.restore();
        return out;
    }
}
