package cn.rongcloud.combine_bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.rongcloud.combine_bitmap.combine.CombineBitmapTool;
import cn.rongcloud.combine_bitmap.util.DisplayUtil;

import java.util.List;

/**
 * Builds a 70dp square portrait bitmap from bitmaps, from strings or from URLs, with each method
 * passing the work to CombineBitmapTool. The shared instance comes from a holder class and is
 * created on the first getInstance call.
 */
public class CombineBitmap {

    public CombineBitmap() {
    }

    public static CombineBitmap getInstance() {
        // The JVM initializes the holder class on first access, so the instance is created lazily,
        // once.
        return CombineBitmapHelper.COMBINE_BITMAP;
    }

    public static class CombineBitmapHelper {
        private static final CombineBitmap COMBINE_BITMAP = new CombineBitmap();

        private CombineBitmapHelper() {
        }
    }

    /**
     * @param ivDestImage 目标图像
     */
    public Bitmap combineBitmap(Context context,
                                ImageView ivDestImage,
                                List<Bitmap> header) {

        // Width and height are both 70dp converted to pixels for the device density. On a density
        // of 3, that is 210x210 pixels.
        return CombineBitmapTool.combineBitmap(
                DisplayUtil.dip2px(context, 70),
                DisplayUtil.dip2px(context, 70),
                header);
    }

    public Bitmap getDefaultPortrait(Context context,
                                     ImageView ivDestImage,
                                     List<String> header) {
        // Same 70dp square, with the string list passed unchanged to getDefaultBitmap.
        return CombineBitmapTool.getDefaultBitmap(
                context,
                DisplayUtil.dip2px(context, 70),
                DisplayUtil.dip2px(context, 70),
                header);
    }

    public Bitmap getNetWorkPortrait(Context context,
                                     ImageView ivDestImage,
                                     List<String> header) {
        // Same 70dp square, with the URL list passed to combineUrls together with the context.
        return CombineBitmapTool.combineUrls(
                context,
                DisplayUtil.dip2px(context, 70),
                DisplayUtil.dip2px(context, 70),
                header);
    }
}
