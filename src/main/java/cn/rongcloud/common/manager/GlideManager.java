package cn.rongcloud.common.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import cn.rongcloud.common.util.SystemUtil;

import com.bumptech.glide.Glide;

import h1.k_2;

import q1.f_2;

public class GlideManager {
    private Context mContext;

    public static GlideManager getInstance() {
        return GlideManagerHelper.INSTANCE;
    }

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

        Glide.u(mContext).t(uri)
                .a(f_2.h0(new k_2()))
                .t0(imageView);
    }

    public void loadCircleImg(String uri, int loadingIcon, int loadFailedIcon, ImageView imageView){
        if (uri == null || uri.isEmpty()){
            return;
        }

        Glide.u(mContext).t(uri)
                .a(f_2.h0(new k_2()))
                .T(loadingIcon)
                .i(loadFailedIcon)
                .t0(imageView);
        
    }

    public void loadCircleImg(Bitmap bitmap, ImageView imageView){
        Glide.u(mContext).q(bitmap)
                .a(f_2.h0(new k_2()))
                .t0(imageView);
    }

    public void loadCircleImg(Uri uri, ImageView imageView){
        if (uri == null || uri.toString().isEmpty()) {
            return;
        }
        if (SystemUtil.isNetworkConnected(mContext)) {
            Glide.u(mContext).r(uri)
                    .a(f_2.h0(new k_2()))
                    .t0(imageView);
        } else {
            String filePath = CacheManager.getInstance().getOffLineUri();
            if (filePath.isEmpty()) {
                return;
            }
            imageView.setImageURI(Uri.parse(filePath));
        }
    }
}
