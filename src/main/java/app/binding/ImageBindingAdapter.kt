/*
 * Sets ImageView content from resource ids, drawables, URLs, or ids that are turned into URLs.
 * Avatar bindings go through UiUtils.loadAvatar together with the display name. Thumbnail bindings
 * load through Picasso with a shared loading placeholder and a failure image. Whenever an id has
 * to become a URL, the base URL comes from NetworkCache and AvatarUtils builds the full address.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.util.UiUtils
import app.util.AvatarUtils
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

class ImageBindingAdapter : ImageBindings {
    override fun bindAvatar(view: RoundedImageView, avatarUrl: String, name: String?) {
        UiUtils.loadAvatar(view.context, view, avatarUrl, name)
    }

    override fun bindDrawable(imageView: ImageView, drawable: Drawable) {
        imageView.setImageDrawable(drawable)
    }

    override fun bindVectorResource(imageView: ImageView, resId: Int) {
        // Zero or negative ids are skipped, so an unset binding leaves the current image in place.
        if (resId > 0) {
            imageView.setImageDrawable(
                VectorDrawableCompat.create(
                    imageView.context.resources,
                    resId,
                    imageView.context.theme
                )
            )
        }
    }

    override fun bindThumbnail(view: ImageView, modCode: String, fileId: Int) {
        // A zero file id or an empty module code means there is no thumbnail, and the view keeps
        // whatever it already shows.
        if (fileId == 0 || TextUtils.isEmpty(modCode)) {
            return
        }
        val cache = NetworkCache.getInstance().getBaseUrl(view.context)
        val url = AvatarUtils.getImageUrl(cache, modCode, fileId)
        // If AvatarUtils returns an empty string, nothing is loaded and the view keeps its current
        // image.
        if (url.isNotEmpty()) {
            Picasso.with(view.context)
                    .load(url)
                    .placeholder(R.drawable.shape_picture_loading)
                    .error(R.drawable.ic_pic_loading_fail)
                    .into(view)
        }
    }

    override fun bindAvatarById(view: RoundedImageView, avatarId: Int, name: String) {
        // Unlike bindThumbnail, avatarId is not checked here, so an id of 0 is still passed to
        // AvatarUtils.
        val cache = NetworkCache.getInstance().getBaseUrl(view.context)
        val url = AvatarUtils.getAvatarUrl(cache, avatarId)
        UiUtils.loadAvatar(view.context, view, url, name)
    }

    override fun bindImageResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    override fun bindThumbnailUrl(view: ImageView, thumbnailUrl: String) {
        // An empty URL is ignored rather than handed to Picasso.
        if (thumbnailUrl.isNotEmpty()) {
            Picasso.with(view.context)
                    .load(thumbnailUrl)
                    .placeholder(R.drawable.shape_picture_loading)
                    .error(R.drawable.ic_pic_loading_fail)
                    .into(view)
        }
    }

    /**
     * The tint is a colour value; 0 leaves the image as drawn.
     */
    override fun setImageTint(imageView: ImageView, tint: Int) {
        if (tint != 0) {
            imageView.setColorFilter(tint)
        }
    }
}
