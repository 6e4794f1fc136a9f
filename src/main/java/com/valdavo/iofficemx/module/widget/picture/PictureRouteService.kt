/*
 * Implements PictureService on Glide and BigImageViewer: openAlbum clears Glide's disk cache,
 * openCamera clears its memory cache, and showPicture sets up BigImageViewer's Glide loader.
 */
package com.valdavo.iofficemx.module.widget.picture

import android.content.Context
import app.auth.AuthInterceptor
import com.bumptech.glide.Glide
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.valdavo.iofficemx.common.service.PictureService
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Cache

class PictureRouteService : PictureService {
    var appContext: Context? = null

    override fun init(context: Context) {
        this.appContext = context
    }

    override fun openAlbum(context: Context?) {
        Glide.get(context!!).clearDiskCache()
    }

    override fun openCamera(context: Context?) {
        Glide.get(context!!).clearMemory()
    }

    /**
     * Builds an OkHttp client that runs AuthInterceptor on every request and caches responses
     * under cachePath up to 104857600 bytes; a null context or cachePath throws
     * NullPointerException.
     */
    override fun showPicture(context: Context?, cachePath: String?) {
        // 缓存目录为cachePath，上限100MB
        BigImageViewer.initialize(
                GlideImageLoader.with(context,
                        OkHttpClient.Builder()
                                .addInterceptor(AuthInterceptor(context!!))
                                .cache(Cache(File(cachePath!!), 100L * 1024L * 1024L))
                                .build()))
    }
}
