/*
 * Merges up to nine avatar images into one grid bitmap, from ready bitmaps, from image URLs
 * fetched with Glide, or from names drawn as letter tiles. Each public entry point first caps its
 * input at nine and asks CombineNineRect for one layout entry per item; index i of that layout
 * always pairs with item i. Each item is scaled or drawn to its entry's width and height, then
 * getCombineBitmaps places the tiles at their x,y offsets. combineUrls blocks its caller while a
 * worker thread downloads in order. getDefaultBitmap also stores its result in the memory and disk
 * portrait caches.
 */
package cn.rongcloud.combine_bitmap.combine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import cn.rongcloud.combine_bitmap.bean.CombineBitmapEntity;
import cn.rongcloud.combine_bitmap.cache.PortraitDiskLruCache;
import cn.rongcloud.combine_bitmap.cache.PortraitLruCache;
import cn.rongcloud.combine_bitmap.callback.BitmapCallback;
import cn.rongcloud.combine_bitmap.util.RandomUtil;
import cn.rongcloud.combine_bitmap.util.WordUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class CombineBitmapTool {

    /**
     * 合成Bitmap(传入已经生成好的Bitmaps)
     *
     * @param containerWidth
     * @param containerHeight
     * @param bitmaps
     * @return
     */
    public static Bitmap combineBitmap(final int containerWidth, final int containerHeight, List<Bitmap> bitmaps) {

        // A null or empty list yields null, and no layout is asked for.
        if (bitmaps != null && bitmaps.size() != 0) {
            // subList returns a view of the first nine entries, so a tenth or later bitmap is
            // dropped; with exactly nine the view holds the same items.
            if (bitmaps.size() >= 9) {
                bitmaps = bitmaps.subList(0, 9);
            }

            // The layout must hold at least bitmaps.size() entries, because the loop below reads
            // entry i for every bitmap i.
            List<CombineBitmapEntity> combineBitmapEntities = CombineNineRect.generateCombineBitmapEntity(containerWidth, containerHeight, bitmaps.size());

            List<Bitmap> targetBitmaps = new ArrayList<>();


            for (int i = 0; i < bitmaps.size(); i++) {
                // extractThumbnail scales and centre-crops each source to its cell size, with the
                // float width and height cut to int; a 400x300 source and an 80x80 cell give an
                // 80x80 tile from the middle of the source.
                Bitmap bm = ThumbnailUtils.extractThumbnail(bitmaps.get(i), (int) combineBitmapEntities.get(i).width, (int) combineBitmapEntities.get(i).height);
                targetBitmaps.add(bm);
            }
            return getCombineBitmaps(combineBitmapEntities, targetBitmaps, containerWidth, containerHeight);
        } else {
            return null;
        }

    }


    /**
     * 合成Bitmap(传入用户url地址或者头像地址)
     *
     * @param context
     * @param containerWidth
     * @param containerHeight
     * @param urls
     * @return
     */
    public static Bitmap combineUrls(final Context context, final int containerWidth, final int containerHeight, List<String> urls) {
        if (urls != null && urls.size() != 0) {
            if (urls.size() >= 9) {
                urls = urls.subList(0, 9);
            }
            int len = urls.size();
            //生成正方形
            final List<CombineBitmapEntity> combineBitmapEntities = CombineNineRect.generateCombineBitmapEntity(containerWidth, containerHeight, len);
            // Only the worker thread appends to this list; the caller reads it after join, and
            // join makes every append visible to the calling thread.
            final List<Bitmap> networkPortrait = new ArrayList<>();
            final List<String> finalUrls = urls;

            Thread downLoadBitmapThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Downloads run one after another, so list order matches URL order and layout
                    // order.
                    for (int i = 0; i < len; i++) {
                        // The size before the call shows whether the callback fired, since
                        // getAvatarBitmapFromNet returns without calling back when the load
                        // throws.
                        int before = networkPortrait.size();
                        getAvatarBitmapFromNet(context, finalUrls.get(i), (int) combineBitmapEntities.get(i).width, (int) combineBitmapEntities.get(i).height, new BitmapCallback() {
                            @Override
                            public void obtainBitmap(Bitmap bitmap) {
                                networkPortrait.add(bitmap);
                            }
                        });
                        // When no bitmap arrived, a letter tile with a null name (drawn as "A")
                        // fills the slot, so the list keeps exactly len entries aligned with the
                        // layout.
                        if (networkPortrait.size() == before) {
                            networkPortrait.add(generateDefaultAvatarBitmap(null, (int) combineBitmapEntities.get(i).width, (int) combineBitmapEntities.get(i).height));
                        }
                    }
                }
            });

            downLoadBitmapThread.start();
            try {
                // The caller is blocked until every download has finished. If interrupted,
                // null is returned.
                downLoadBitmapThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                // The interrupt flag is set again before returning null, so code above this call
                // can still see that the thread was interrupted.
                Thread.currentThread().interrupt();
                return null;
            }
            return getCombineBitmaps(combineBitmapEntities, networkPortrait, containerWidth, containerHeight);

        } else {
            return null;
        }

    }

    /**
     * 生成默认头像图片
     *
     * @param name
     * @param width
     * @param height
     * @return
     */
    public static Bitmap generateDefaultAvatarBitmap(String name, int width, int height) {

        // A null or empty name falls back to the letter "A".
        String avatarName = "A";
        if (!TextUtils.isEmpty(name)) {
            // For a name WordUtil treats as Chinese, the last character is used; otherwise the
            // first one, and only an ASCII letter is upper-cased, so "bob" gives "B" while "7x"
            // stays "7".
            if (WordUtil.isChinese(name)) {
                avatarName = String.valueOf(name.charAt(name.length() - 1));
            } else {
                avatarName = String.valueOf(name.charAt(0));
                if (avatarName.matches("[a-zA-Z]")) {
                    avatarName = avatarName.toUpperCase();
                }
            }
        }

        // Color.parseColor throws IllegalArgumentException if this string is not a colour format
        // it accepts.
        String color = RandomUtil.getDefaultPortraitColor();
        Paint drawPaint = new Paint();
        drawPaint.setColor(Color.WHITE);
        drawPaint.setTextSize(55);
        drawPaint.setAntiAlias(true);
        // RGB_565 has no alpha channel, so the tile is fully opaque over its whole area.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor(color));
        Rect rect = new Rect();
        drawPaint.getTextBounds(avatarName, 0, avatarName.length(), rect);
        Paint.FontMetrics fontMetrics = drawPaint.getFontMetrics();
        // x centres the text by its measured width; the baseline is height - width/2 + |ascent|/2
        // - 6 in integer division, so a 100x100 tile gives 44 + |ascent|/2, which puts the glyphs
        // near the vertical middle of a square tile.
        canvas.drawText(avatarName, (int) ((width - drawPaint.measureText(avatarName)) / 2f), (int) (height - width / 2 + Math.abs(fontMetrics.ascent) / 2f - 6), drawPaint);
        return bitmap;
    }

    /**
     * Glide从网络获取头像Bitmap
     *
     * @param context
     * @param imgUrl
     * @param width
     * @param height
     */
    public static void getAvatarBitmapFromNet(Context context, String imgUrl, int width, int height, BitmapCallback callback) {
        try {
            // The request asks Glide for a bitmap, centre-cropped to the requested size.
            RequestBuilder builder = (RequestBuilder) Glide.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .centerCrop();

            // submit(...).get() blocks the current thread until Glide finishes or fails, which is
            // why combineUrls calls this from its worker thread.
            Bitmap bitmap = (Bitmap) builder.submit(width, height).get();
            // The callback runs only on success; both caught exceptions print a stack trace and
            // return without calling it.
            callback.obtainBitmap(bitmap);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 合成九宫格Bitmap
     *
     * @param combineBitmapEntities 九宫格生成的Bitmap的相关数据
     * @param bitmaps               网络或者Bitmap
     * @param containerWidth        合成容器的宽度
     * @param containerHeight       合成容器的高度
     * @return 合并的Bitmap
     */
    private static Bitmap getCombineBitmaps(List<CombineBitmapEntity> combineBitmapEntities, List<Bitmap> bitmaps, int containerWidth, int containerHeight) {
        Bitmap combineBitmap;
        Bitmap selfBitmap = null;
        int size = bitmaps.size();
        // With one bitmap no container is drawn; the tile itself, at its own cell size, is
        // returned.
        if (bitmaps.size() == 1) {
            return bitmaps.get(size - 1);
        } else {
            // The container starts fully transparent, so areas no tile covers stay clear in the
            // ARGB_8888 result.
            combineBitmap = Bitmap.createBitmap(containerWidth, containerHeight, Bitmap.Config.ARGB_8888);

            // The loop runs once per layout entry and reads bitmaps at the same index, so bitmaps
            // must hold at least as many items as the layout.
            for (int index = 0; index < combineBitmapEntities.size(); index++) {
                // Each step copies the growing result into a new full-size bitmap, so n tiles
                // allocate n container-sized bitmaps.
                selfBitmap = mixtureBitmap(combineBitmap, bitmaps.get(index), new PointF(combineBitmapEntities.get(index).x, combineBitmapEntities.get(index).y));
                combineBitmap = selfBitmap;
            }
            return combineBitmap;
        }
    }

    /**
     * 合并生成默认的Bitmap
     *
     * @param context
     * @param containerWidth
     * @param containerHeight
     * @param names
     * @return
     */
    public static Bitmap getDefaultBitmap(Context context, final int containerWidth, final int containerHeight, List<String> names) {

        // A null or empty name list gives null and writes nothing to either cache.
        if (names != null && names.size() != 0) {
            if (names.size() >= 9) {
                names = names.subList(0, 9);
            }

            int len = names.size();

            List<CombineBitmapEntity> combineBitmapEntities = CombineNineRect.generateCombineBitmapEntity(containerWidth, containerHeight, len);

            List<Bitmap> bitmaps = new ArrayList<>();

            for (int i = 0; i < len; i++) {
                Bitmap b = generateDefaultAvatarBitmap(names.get(i), (int) combineBitmapEntities.get(i).width, (int) combineBitmapEntities.get(i).height);
                bitmaps.add(b);
            }
            Bitmap combineBitmap = getCombineBitmaps(combineBitmapEntities, bitmaps, containerWidth, containerHeight);
            // The key joins the last kept name with the hash of the capped list; names
            // ["Tom","Ann"] give "Ann_" plus that list's hashCode, and lists that differ only
            // after the ninth name share one key.
            String lastKey = names.get(names.size() - 1) + "_" + names.hashCode();

            // The same key and bitmap go first to the memory cache, then to the disk cache.
            PortraitLruCache.getInstance().addBitmapToMemory(lastKey, combineBitmap);
            PortraitDiskLruCache.getInstance().saveBitmapToDisk(context, lastKey, combineBitmap);
            return combineBitmap;
        } else {
            return null;
        }

    }

    /**
     * 混合Bitmap
     *
     * @param backBitmap
     * @param frontBitmap
     * @param location
     * @return
     */
    private static Bitmap mixtureBitmap(Bitmap backBitmap, Bitmap frontBitmap, PointF location) {
        // Any null argument yields null instead of a bitmap.
        if (backBitmap == null || frontBitmap == null || location == null) {
            return null;
        }
        // The result always has the back bitmap's size and ARGB_8888 format, whatever the front
        // bitmap's size.
        Bitmap target = Bitmap.createBitmap(backBitmap.getWidth(), backBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(target);
        cv.drawBitmap(backBitmap, 0, 0, null);//backBitmap将其铺在画布上
        // The front bitmap is drawn unscaled with its top-left corner at location, and any part
        // beyond the edges is clipped.
        cv.drawBitmap(frontBitmap, location.x, location.y, null);
        cv.save();
        cv.restore();
        return target;
    }


}
