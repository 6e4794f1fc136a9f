/*
 * Shows tracking details for one document across three tabs: form, circulation track and
 * distribution or sign-off. The caller passes the document as a JSON string. It is parsed lazily
 * into a DocTrackInfoModel, bound to the layout, and handed to each tab fragment. A ViewPager
 * holds the fragments and a TabLayout takes its titles and colours from the pager adapter and the
 * primary colour.
 */
package com.valdavo.iofficemx.module.doc.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.module.doc.fragment.DocTrackFormFragment
import com.valdavo.iofficemx.module.doc.fragment.DocTrackHandoutFragment
import com.valdavo.iofficemx.module.doc.fragment.DocTrackLocusFragment
import com.valdavo.iofficemx.module.doc.model.DocTrackInfoModel
import dagger.hilt.android.AndroidEntryPoint
import app.util.JsonUtils
import app.util.UiUtils

@AndroidEntryPoint
class DocTrackActivity : Hilt_DocTrackActivity() {
    companion object {
        /**
         * The extra named "code" carries the whole model serialised as JSON, not a bare code. The
         * model property reads it back from there.
         */
        fun start(context: Context, code: String) {
            val intent = Intent(context, DocTrackActivity::class.java)
            intent.putExtra("code", code)
            context.startActivity(intent)
        }
    }

    /**
     * This is nullable. If the extra is missing or cannot be parsed, initViews skips binding and
     * leaves the plain layout set in onCreate.
     */
    val model: DocTrackInfoModel? by lazy {
        JsonUtils.fromJson(intent.getStringExtra("code"), DocTrackInfoModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doc_track)
        supportActionBar?.title = "公文追踪"

        initViews()
    }

    fun initViews() {
        model?.let {
            // Inflates the same layout again through data binding, so the docTrackInfoModel
            // variable can be set on it. Views found later come from this new content.
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_doc_track)
            binding.setVariable(BR.docTrackInfoModel, it)

            val fragments = arrayListOf<Fragment>(
                    DocTrackFormFragment.newInstance(it),
                    DocTrackLocusFragment.newInstance(it),
                    DocTrackHandoutFragment.newInstance(it)
            )
            val viewPager = findViewById<ViewPager>(R.id.viewPager)
            // With three fragments the limit is 2, so all pages stay alive while the user swipes
            // between them.
            viewPager.offscreenPageLimit = fragments.size - 1
            viewPager.adapter = TrackPagerAdapter(supportFragmentManager, fragments)

            val primaryColor = UiUtils.getPrimaryColor(this@DocTrackActivity)
            val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
            tabLayout.setTabTextColors(Color.GRAY, primaryColor)
            tabLayout.setSelectedTabIndicatorColor(primaryColor)
            // Creates one tab per adapter page and labels it with getPageTitle.
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed and the other
     * kept pages stay started.
     */
    class TrackPagerAdapter(fm: FragmentManager, val fragments: ArrayList<Fragment>) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * These titles are matched to the fragments list by index, so the order and count here
         * must follow the list built in initViews.
         */
        val titles = arrayListOf<String>("表单详情", "流转轨迹", "分发签收")

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }
}
