/*
 * Declares the image binding adapters that layouts use on ImageView and RoundedImageView. Adapters
 * with requireAll set to true run only when every listed attribute is present on the view.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.makeramen.roundedimageview.RoundedImageView

interface ImageBindings {

    @BindingAdapter("bind:avatarUrl", "bind:avatarName", requireAll = true)
    fun bindAvatar(view: RoundedImageView, avatarUrl: String, name: String?)

    @BindingAdapter("app:srcCompat")
    fun bindDrawable(imageView: ImageView, drawable: Drawable)

    /**
     * Shares app:srcCompat with bindDrawable; the two differ only in value type, so an Int
     * expression selects this adapter and a Drawable expression selects the other.
     */
    @BindingAdapter("app:srcCompat")
    fun bindVectorResource(imageView: ImageView, resId: Int)

    @BindingAdapter("thumbnailModCode", "thumbnailFileId", requireAll = true)
    fun bindThumbnail(view: ImageView, modCode: String, fileId: Int)

    @BindingAdapter("avatarId", "avatarName", requireAll = true)
    fun bindAvatarById(view: RoundedImageView, avatarId: Int, name: String)

    @BindingAdapter("android:src")
    fun bindImageResource(imageView: ImageView, resId: Int)

    @BindingAdapter("bind:thumbnailUrl")
    fun bindThumbnailUrl(view: ImageView, thumbnailUrl: String)

    @BindingAdapter("imageTint")
    fun setImageTint(imageView: ImageView, tint: Int)
}
