/*
 * Saves a snapshot of the whiteboard WebView when the long-press dialog item whose text equals the
 * save-image string is clicked. It captures the view's drawing cache and crops it. It then stores
 * the result in the activity's preBitmap, recycling any earlier one, and passes it to FileUtil to
 * write to the gallery.
 */
package cn.rongcloud.sealmeeting.ui.activity.white;

import android.graphics.Bitmap;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.dialog.factory.WhiteLongPressDialogFactory;
import cn.rongcloud.sealmeeting.util.FileUtil;

class SaveImageClickItem implements WhiteLongPressDialogFactory.CallClickItem{
    public final WhiteActivity activity;

    public SaveImageClickItem(WhiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clickItem(String text) {
        if (text.equals(activity.getResourceString(R.string.call_white_save_img))) {
            activity.webView.setDrawingCacheEnabled(true);
            activity.webView.buildDrawingCache();
            //截取当前 WebView 可见区域
            Bitmap cache = activity.webView.getDrawingCache();
            // Crops from the top-left corner to the measured size minus the bottom padding. For
            // example, 1080×1920 with 120 padding gives a 1080×1800 bitmap.
            Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache, 0, 0, activity.webView.getMeasuredWidth(), activity.webView.getMeasuredHeight() - activity.webView.getPaddingBottom());
            //关闭绘图缓存
            activity.webView.setDrawingCacheEnabled(false);
            //销毁绘图缓存的bitmap对象。
            activity.webView.destroyDrawingCache();
            // A failed capture shows an error and also drops the snapshot kept from earlier.
            if (bitmap == null) {
                activity.showToast(R.string.call_white_save_filed);
                if (activity.preBitmap != null) {
                    activity.preBitmap.recycle();
                }
                activity.preBitmap = null;
                return;
            }
            // The same object is kept as it is; a different older snapshot is recycled before the
            // new one replaces it.
            if (activity.preBitmap != null) {
                if (activity.preBitmap == bitmap) {
                } else {
                    activity.preBitmap.recycle();
                    activity.preBitmap = null;
                }
            }
            activity.preBitmap = bitmap;
            FileUtil.saveImageToGallery(activity.mContext, bitmap);
        }
    }
}
