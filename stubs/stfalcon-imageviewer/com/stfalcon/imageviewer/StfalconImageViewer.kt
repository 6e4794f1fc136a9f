// Stand-in for the StfalconImageViewer library, which no registry here serves. Written from its
// one caller (app/binding/WebContentBindingAdapter.kt); the member names are this stand-in's own.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.widget.ImageView

/**
 * Shows the first image full screen in a dialog; a tap closes it.
 */
class StfalconImageViewer {

    class Builder<T>(
        private val context: Context,
        private val images: List<T>,
        private val imageLoader: (ImageView, T) -> Unit
    ) {
        private var hiddenStatusBar = true

        fun withHiddenStatusBar(value: Boolean): Builder<T> {
            hiddenStatusBar = value
            return this
        }

        fun show() {
            val theme = if (hiddenStatusBar) {
                android.R.style.Theme_Black_NoTitleBar_Fullscreen
            } else {
                android.R.style.Theme_Black_NoTitleBar
            }
            val dialog = Dialog(context, theme)
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(imageView)
            if (images.isNotEmpty()) {
                imageLoader(imageView, images[0])
            }
            dialog.show()
        }
    }
}
