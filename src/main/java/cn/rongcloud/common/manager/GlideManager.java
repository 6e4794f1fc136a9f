/*
 * Loads images into ImageViews through Glide, cropping each one to a circle. The single instance
 * is created lazily through the holder class, and init must be called with a context before any
 * load, because every method passes the stored context to Glide.with. The String and Uri overloads
 * return early on null or empty input, leaving the view unchanged. When there is no network, the
 * Uri overload shows a cached offline file instead.
 */
package cn.rongcloud.common.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import cn.rongcloud.common.util.SystemUtil;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.request.RequestOptions;

public class GlideManager {
    /**
     * Set only by init and null until then.
     */
    private Context mContext;

    public static GlideManager getInstance() {
        return GlideManagerHelper.INSTANCE;
    }

    /**
     * The JVM initializes this holder class on the first getInstance call, so INSTANCE is created
     * lazily and only once.
     */
    public static class GlideManagerHelper {
        private final static GlideManager INSTANCE = new GlideManager();

        private GlideManagerHelper() {
        }
    }

    private GlideManager() {
    }

    public void init(Context context) {
        this.mContext = context;
    }

    public void loadCircleImg(String uri, ImageView imageView){
        if (uri == null || uri.isEmpty()){
            return;
        }

        Glide.with(mContext).load(uri)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /**
     * Both icons are drawable resource ids: loadingIcon shows while the request runs, and
     * loadFailedIcon shows if it fails.
     */
    public void loadCircleImg(String uri, int loadingIcon, int loadFailedIcon, ImageView imageView){
        if (uri == null || uri.isEmpty()){
            return;
        }

        Glide.with(mContext).load(uri)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(loadingIcon)
                .error(loadFailedIcon)
                .into(imageView);
        
    }

    /**
     * The bitmap is not checked here and goes straight to Glide.
     */
    public void loadCircleImg(Bitmap bitmap, ImageView imageView){
        Glide.with(mContext).load(bitmap)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    public void loadCircleImg(Uri uri, ImageView imageView){
        if (uri == null || uri.toString().isEmpty()) {
            return;
        }
        // The offline branch skips Glide and the circle crop, and sets the cached file path on the
        // view as it is.
        if (SystemUtil.isNetworkConnected(mContext)) {
            Glide.with(mContext).load(uri)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);
        } else {
            String filePath = CacheManager.getInstance().getOffLineUri();
            // An empty cached path leaves the view unchanged.
            if (filePath.isEmpty()) {
                return;
            }
            imageView.setImageURI(Uri.parse(filePath));
        }
    }
}
