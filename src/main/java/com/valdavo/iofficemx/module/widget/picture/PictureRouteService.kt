package com.valdavo.iofficemx.module.widget.picture

import android.content.Context
import com.valdavo.iofficemx.common.service.PictureService
import java.io.File
import nc.a
import okhttp3.OkHttpClient
import okhttp3.Cache

class PictureRouteService : PictureService {
    var appContext: Context? = null

    override fun init(context: Context) {
        this.appContext = context
    }

    override fun openAlbum(context: Context) {
        a.a(context).b()
    }

    override fun openCamera(context: Context) {
        a.a(context).c()
    }

    /**
     * The cache limit is computed as a Long: 100 * 1024 * 1024 = 104,857,600 bytes.
     */
    override fun showPicture(context: Context, cachePath: String) {
        // 缓存目录为cachePath，上限100MB
        d3.a.b(
                g3.a.g(context,
                        OkHttpClient.Builder()
                                .addInterceptor(uc.a(context))
                                .cache(Cache(File(cachePath), 100L * 1024L * 1024L))
                                .build()))
    }
}
