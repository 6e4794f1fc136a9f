/*
 * Shows one picture in a zoomable SubsamplingScaleImageView, taken from a local file path or a
 * remote URL passed in the launching Intent. onCreate turns the status and action bars black and
 * calls initViews. initViews prefers the local path and falls back to downloading the URL with
 * Picasso into a bitmap target. The options menu is built only for local files.
 */
package com.valdavo.iofficemx.module.widget.picture

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.util.AvatarUtils
import app.util.FileDeleter
import java.io.File
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.widget.R
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/**
 *
 * 预览图片文件。
 *
 */
class PictureActivity : BaseActivity() {

    companion object {}

    /**
     * Read lazily from the Intent extras on first access; a null or empty value makes initViews
     * use url instead.
     */
    val filePath: String? by lazy { intent.getStringExtra("filePath") }
    val ssImageView: SubsamplingScaleImageView by lazy { findViewById<SubsamplingScaleImageView>(R.id.ssImageView) }
    /**
     * Picasso keeps targets only weakly, so this field keeps the anonymous target alive until the
     * download calls back.
     */
    private var imageTarget: Target? = null
    val url: String? by lazy {
        // the portal's pictures come as the attachment's module and id, as their banners load them
        intent.getStringExtra("url") ?: intent.getStringExtra("mode")?.let {
            // With no "url" extra but a "mode" extra, the address is built from the cached base
            // URL, the mode and the "fileId" extra, which defaults to 0; with neither extra, url
            // is null and nothing loads.
            AvatarUtils.getImageUrl(NetworkCache.getInstance().getBaseUrl(this), it, intent.getIntExtra("fileId", 0))
        }
    }

    fun initViews() {
        // The let block yields Unit, which is non-null, so the url branch after ?: runs only when
        // filePath is null or empty.
        filePath?.takeIf { it.isNotEmpty() }?.let {
            val uri = Uri.parse("file://$filePath")
            ssImageView.maxScale = 10f
            ssImageView.setImage(ImageSource.uri(uri))
        } ?: url?.takeIf { it.isNotEmpty() }?.let {
            Picasso.with(this@PictureActivity)
                .load(it)
                .into(object : Target {

                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        bitmap?.let {
                            ssImageView.maxScale = 10f
                            ssImageView.setImage(ImageSource.bitmap(it))
                        }
                    }

                    override fun onBitmapFailed(errorDrawable: Drawable?) {
                        showShortToast("图片加载失败，请稍后重试！")
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                }.also { imageTarget = it })
        }
    }

    /**
     * 使用其他应用程序打开。
     */
    fun openWithExternalApp(filePath: String) {
        FileDeleter.openFile(this, File(filePath))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preview_activity_picture)
        window.statusBarColor = Color.BLACK
        supportActionBar?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is inflated only for a non-empty local path, and its save item is then hidden,
        // which leaves the open action.
        filePath?.takeIf { it.isNotEmpty() }?.let {
            menuInflater.inflate(R.menu.preview_menu_widget_tswebview, menu)
        }
        menu?.findItem(R.id.action_save)?.setVisible(false)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_open) {
            openWithExternalApp(filePath ?: "")
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
