/*
 * ARouter provider for opening the camera or album and showing a picture by path; every Context
 * parameter is nullable.
 */
package com.valdavo.iofficemx.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface PictureService : IProvider {
    fun openCamera(context: Context?)
    fun openAlbum(context: Context?)
    fun showPicture(context: Context?, path: String?)
}
