/*
 * Picks a cache directory on external storage when it is usable and otherwise in internal storage,
 * and can open a Glide DiskLruCache of 10 MB there. Bitmaps are saved and loaded as plain files
 * whose path is that directory path plus "_" and a name. They are not stored as DiskLruCache
 * entries. Saving writes a JPEG at quality 100, and loading decodes it at half width and height. A
 * shared instance is available through a holder class.
 */
package cn.rongcloud.combine_bitmap.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.rongcloud.combine_bitmap.R;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import com.bumptech.glide.disklrucache.DiskLruCache;

public class PortraitDiskLruCache {

    private static final String TAG = PortraitDiskLruCache.class.getSimpleName();

    /**
     * Opened by initDiskLruCache; null until then.
     */
    private DiskLruCache diskLruCache;
    /**
     * 磁盘缓存10M
     */
    private static final int MAX_SIZE = 10 * 1024 * 1024;

    /**
     * 获取磁盘缓存位置
     */
    private static String getDiskCacheDir(Context context) {
        String cachePath = null;
        // External cache is used when the external storage is mounted or is built in.
        // requireNonNull throws NullPointerException if getExternalCacheDir returns null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            Objects.requireNonNull(externalCacheDir);
            cachePath = externalCacheDir.getPath();
        } else {
            // Removable storage is not mounted, so the user sees a toast and the internal cache
            // directory is used.
            ToastUtil.showToast(R.string.sd_not_install);
            cachePath = context.getCacheDir().getPath();
        }
        // A base of ".../cache" gives ".../cache/sealmeeting_disklrucache".
        return cachePath + File.separator + "sealmeeting_disklrucache";
    }

    public PortraitDiskLruCache() {
    }

    public static PortraitDiskLruCache getInstance() {
        return PortraitDiskLruCacheHelper.CACHE_LOADER;
    }

    public static class PortraitDiskLruCacheHelper {
        private final static PortraitDiskLruCache CACHE_LOADER = new PortraitDiskLruCache();
    }

    /**
     * 新建一个磁盘缓存
     */
    public void initDiskLruCache(Context context) {

        // Opens only when there is no cache or the current one is closed, so repeated calls reuse
        // an open cache.
        if (diskLruCache == null || diskLruCache.isClosed()) {
            try {
                File cacheDir = new File(getDiskCacheDir(context));
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // App version 1, one value per entry, at most MAX_SIZE bytes. On IOException the
                // field keeps its previous value.
                diskLruCache = DiskLruCache.open(cacheDir, 1, 1, MAX_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public Bitmap getBitmapFromDisk(Context context, String name) {
        // For the name "abc" the path ends in "sealmeeting_disklrucache_abc", which is a sibling
        // of the cache directory, not a file inside it.
        String path = getDiskCacheDir(context) + "_" + name;
        File file = new File(path);
        Bitmap bitm = null;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Sample size 2 decodes at half each dimension, so a stored 210x210 image comes back
            // as 105x105. A missing file leaves the result null.
            opts.inSampleSize = 2;
            bitm = BitmapFactory.decodeStream(inputStream, null, opts);
        } catch (FileNotFoundException e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return bitm;
    }

    /**
     * 将Bitmap保存到磁盘
     */
    public void saveBitmapToDisk(Context context, String name, Bitmap bitmap) {

        // Built with the same rule as getBitmapFromDisk, so a file saved under a name is read back
        // under the same name.
        String path = getDiskCacheDir(context) + "_" + name;
        File f = new File(path);
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            //压缩图片不改变原图片的大小
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (f.exists()) {
                    // Removes a partly written file after a failed write or flush, so a later read
                    // does not decode a truncated JPEG.
                    f.delete();
                }
            } catch (Exception e1) {
            }
        } catch (Exception e) {
            // Other failures, such as a null bitmap, are only logged.
            SLog.e(TAG, "saveBitmap Exception :" + e.getMessage());
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                }
            }
        }
        // Logged whether or not the write succeeded.
        SLog.e("SealMeeting", "The path to the disk cache file is: " + f.getPath());
    }
}
