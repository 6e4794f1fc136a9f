/*
 * Shows a channel child's pictures as an image carousel and opens the picture viewer when one is
 * tapped. newInstance stores the child as a Parcelable under "data", and onCreate reads it back.
 * onCreateView turns each picture's modCode and attachmentId into a URL against the cached base
 * URL, and PicassoImageLoader fetches those URLs for the banner. A tap's index is mapped back into
 * the same picture list to route to /app/picture.
 */
package com.valdavo.iofficemx.module.portal.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.network.model.ChannelMenuBean
import com.valdavo.iofficemx.module.portal.network.model.Picture
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.squareup.picasso.Picasso
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader
import app.util.AvatarUtils
import com.alibaba.android.arouter.launcher.ARouter

class PortCategoryImageFragment : BaseFragment() {
    private var children: ChannelMenuBean.Children? = null

    companion object {

        fun newInstance(data: ChannelMenuBean.Children): PortCategoryImageFragment {
            val fragment = PortCategoryImageFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * 打开图片
         */
        private fun openPicture(list: ArrayList<Picture>, index: Int) {
            // The banner index is used directly as a list position, so it must come from a list
            // built in the same order; onCreateView keeps this true by mapping pictures one-to-one
            // into URLs.
            val tag = list[index]
            ARouter.getInstance()
                .build("/app/picture")
                .withString("mode", tag.modCode)
                .withInt("fileId", tag.attachmentId)
                .navigation()
        }
    }

    class PicassoImageLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            // Paths that are not non-empty strings are skipped, leaving the ImageView as it was;
            // the same loading shape is shown while fetching and after a failed load.
            if (path is String && path.isNotEmpty()) {
                Picasso.with(context)
                    .load(path)
                    .placeholder(R.drawable.shape_picture_loading)
                    .error(R.drawable.shape_picture_loading)
                    .into(imageView)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            children = it.getParcelable("data")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = inflater.inflate(R.layout.portal_fragment_image_view, container, false)
        val banner = binding.findViewById<Banner>(R.id.banner)

        // Null when the fragment has no child or the child has no pictures; otherwise the URL at
        // position i belongs to pictures[i], which the click listener below relies on.
        val pics = children?.pictures?.map {
            AvatarUtils.getImageUrl(NetworkCache.getInstance().getBaseUrl(requireActivity()), it.modCode, it.attachmentId)
        }

        // With no URLs the banner is never started and gets no click listener.
        if (pics != null && pics.isNotEmpty()) {
            banner.setImages(pics)
                .setImageLoader(PicassoImageLoader())
                .start()
            val list = children?.pictures
            banner.setOnBannerListener { index ->
                list?.let { v -> openPicture(list = v, index = index) }
            }
        }

        return binding
    }
}
