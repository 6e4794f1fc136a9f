package com.valdavo.iofficemx.common.service

import android.content.Context
import provider.ServiceProvider

/**
 * Context is nullable in every method, so implementations must cope with null.
 */
interface PictureService : ServiceProvider {
    fun openCamera(context: Context?)
    fun openAlbum(context: Context?)
    fun showPicture(context: Context?, path: String?)
}
