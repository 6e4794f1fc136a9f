/*
 * Single callback that hands over a Bitmap through obtainBitmap.
 */
package cn.rongcloud.combine_bitmap.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void obtainBitmap(Bitmap bitmap);
}
