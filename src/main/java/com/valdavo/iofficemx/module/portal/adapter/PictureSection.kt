/*
 * Shows a list of pictures as one image-carousel row inside a sectioned list. The row appears only
 * when the header is expanded and the list is non-empty. Binding turns each picture's module code
 * and attachment id into a URL built on the cached base URL. It hands these URLs to the carousel
 * with a Picasso-backed loader. A tap routes to the picture screen with that picture's code and
 * id. BannerHolder finds the carousel view, and PicassoImageLoader loads each string path into its
 * image view.
 */
package com.valdavo.iofficemx.module.portal.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.AvatarUtils
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.network.model.Picture
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.squareup.picasso.Picasso
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader
import app.section.BaseSection
import com.alibaba.android.arouter.launcher.ARouter

class PictureSection(
    private val context: Context, val pictures: List<Picture>,
    title: String
) : BaseSection(title, R.layout.portal_section_portlet_pictures) {

    override fun getContentItemsTotal(): Int {
        // The section is a single banner row. It yields that row only when the portlet is shown and
        // its content state is non-empty.
        return if (header.isExpanded && !pictures.isEmpty()) {
            1
        } else 0
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        // The view is the inflated section layout, so a null view throws here.
        val bannerView = view!!
        val holder = BannerHolder(bannerView)
        return holder
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is BannerHolder) {
            // There is one URL per picture in list order, so carousel position i matches
            // pictures[i] in openPicture.
            val images: MutableList<String> = ArrayList(pictures.size)
            for (picture in pictures) {
                images.add(
                    AvatarUtils.getImageUrl(
                        NetworkCache.getInstance().getBaseUrl(context), picture.modCode,
                        picture.attachmentId
                    )
                )
            }
            // Each bind rebuilds the URL list and calls start() again on the carousel.
            holder.banner.setImages(images).setImageLoader(PicassoImageLoader()).start()
            holder.banner
                .setOnBannerListener { position: Int -> openPicture(position) }
        }
    }

    private fun openPicture(position: Int) {
        // The position comes straight from the carousel and indexes pictures, which relies on
        // images having the same order.
        val picture = pictures[position]
        ARouter.getInstance().build("/app/picture")
            .withString("mode", picture.modCode)
            .withInt("fileId", picture.attachmentId)
            .navigation()
    }

    internal class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        var banner: Banner = view.findViewById(R.id.banner)

    }

    internal class PicassoImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            /**
             * 注意：
             * 1.图片加载器由自己选择，这里不限制，只是提供几种使用方法
             * 2.返回的图片路径为Object类型，由于不能确定你到底使用的那种图片加载器，
             * 传输的到的是什么格式，那么这种就使用Object接收和返回，你只需要强转成你传输的类型就行，
             * 切记不要胡乱强转！
             */
            if (path is String && path.length > 0) {
                // Paths that are not strings, or are empty, are skipped and the view keeps its
                // current image. The same loading shape shows both while loading and on error.
                Picasso.with(context).load(path as String).placeholder(R.drawable.shape_picture_loading)
                    .error(R.drawable.shape_picture_loading).into(imageView)
            }
        }
    }
}
