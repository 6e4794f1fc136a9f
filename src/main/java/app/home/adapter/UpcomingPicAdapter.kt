/*
 * Displays one banner image, with no header or footer, sized to the screen width at a 16:9 ratio.
 * On bind, the image view is captured and its height is set from the current display width. The
 * picture is then loaded from imageUrl with Picasso. A default drawable is shown when the URL is
 * empty or loading fails.
 */
package app.home.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.section.BaseSection
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.utils.databinding.DataBindingViewHolder
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlin.math.roundToInt

class UpcomingPicAdapter(
        private val activity: Activity,
        private val imageUrl: String,
        title: String = "",
        resId: Int = R.layout.item_upcoming_pic
) : BaseSection(title, resId) {

    var onPositionClick: ((Int) -> Unit)? = null
    var imageView: ImageView? = null
        private set
    /**
     * Holds the anonymous Picasso target strongly, because Picasso keeps targets only weakly and
     * the callback could otherwise be collected before the bitmap arrives.
     */
    private var imageTarget: Target? = null

    /**
     * Recomputed from the window's default display on every read, so it follows width changes such
     * as rotation.
     */
    val screenWidth: Int
        get() {
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }

    //根据16:9的比例改变高度
    val imageHeight: Int
        get() = (screenWidth.toFloat() / 16f * 9f).roundToInt()

    init {
        getHeader().setBackgroundColorRes(R.color.bg_color)
        getHeader().setTitle("待办事宜")
        setHasHeader(false)
        setHasFooter(false)
    }

    fun showDefaultImage() {
        imageView?.setImageResource(R.mipmap.bg_index_work_default)
    }

    override fun getContentItemsTotal(): Int {
        return 1
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view!!, DataBindingUtil.getDefaultComponent())!!
        return DataBindingViewHolder(binding)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as DataBindingViewHolder
        itemHolder.binding.root.setOnClickListener { onItemClick(position, it) }
        itemHolder.binding.setVariable(13, "")
        //设置图片高度
        imageView = itemHolder.binding.root.findViewById<ImageView>(R.id.ivPic)
        // The cast requires ivPic to exist and to sit in a RelativeLayout; otherwise this line
        // throws.
        val layoutParams = imageView?.layoutParams as RelativeLayout.LayoutParams
        // With a screen 1080 pixels wide, the height is 1080 / 16 * 9 = 607.5, rounded to 608.
        layoutParams.height = imageHeight
        imageView?.layoutParams = layoutParams
        // An empty URL skips loading entirely and shows the default image.
        if (imageUrl.isNotEmpty())
            Picasso.with(activity)
                    .load(imageUrl)
                    .placeholder(R.mipmap.bg_index_work_default)
                    .into(object : Target {
                        override fun onPrepareLoad(drawable: Drawable?) {}
                        //加载成功的回调。
                        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                            if (bitmap != null) {
                                imageView?.setImageBitmap(bitmap)
                            }
                        }
                        // A failed load replaces the placeholder with the same default drawable
                        // used for an empty URL.
                        override fun onBitmapFailed(drawable: Drawable?) {
                            showDefaultImage()
                        }
                    }.also { imageTarget = it })
        else
            showDefaultImage()
    }

    private fun onItemClick(position: Int, view: View) {
        onPositionClick?.invoke(position)
    }
}
