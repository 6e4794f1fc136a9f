/*
 * Builds a collapsible card with a header that shows or hides a content area holding one
 * statistics fragment, which is chosen by number. Construction inflates the layout, applies the
 * collapsed state and wires the header click. addStatPage maps a number to a fragment and a title
 * and hands both to addFragmentSection. That method creates a container view and commits the
 * fragment into it through the activity's fragment manager. The expanded flag is the only state
 * that the click handler and updateExpandState share.
 */
package com.valdavo.iofficemx.module.portal.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.databinding.PortalDocStatMenuItemBinding
import com.valdavo.iofficemx.module.portal.fragment.DeptAvgStatFragment
import com.valdavo.iofficemx.module.portal.fragment.PPTimeTopStatFragment
import com.valdavo.iofficemx.module.portal.fragment.ReportStatFragment
import com.valdavo.iofficemx.module.portal.fragment.TaskDelayGridFragment
import com.valdavo.iofficemx.module.portal.fragment.TaskStatFragment

class DocStatMenuItemView : FrameLayout {

    /**
     * Starts false, so the card is collapsed and the fragment area stays hidden until the first
     * header tap.
     */
    private var expanded = false

    private lateinit var binding: PortalDocStatMenuItemBinding

    constructor(context: Context) : super(context) {
        // Inflating with this view as the root attaches the layout to the card, and bind then
        // looks up its child views.
        binding = PortalDocStatMenuItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.portal_doc_stat_menu_item, this))

        updateExpandState()

        binding.headerLayout.setOnClickListener {
            expanded = !expanded
            updateExpandState()
        }
    }

    @SuppressLint("ResourceType", "SetTextI18n")
    fun addStatPage(index: Int) {
        // Each number from 1 to 7 selects one fragment and title, and any other value adds
        // nothing. Indexes 5, 6 and 7 all use the grid fragment, with types 1, 2 and 3.
        if (index == 1) {
            val fragment = ReportStatFragment.newInstance(isBlock = true)
            addFragmentSection("报表统计", 1000001, fragment)
        }

        if (index == 2) {
            val fragment = TaskStatFragment.newInstance(isBlock = true)
            addFragmentSection("流程统计", 1000002, fragment)
        }

        if (index == 3) {
            val fragment = PPTimeTopStatFragment.newInstance(isBlock = true)
            addFragmentSection("在办未结处理时长top10", 1000003, fragment)
        }

        if (index == 4) {
            val fragment = DeptAvgStatFragment.newInstance(isBlock = true)
            addFragmentSection("各部门平均处理时长（天）", 1000004, fragment)
        }

        if (index == 5) {
            val fragment = TaskDelayGridFragment.newInstance(type = 1, isBlock = true)
            addFragmentSection("在办超48小时未开封启动统计", 1000005, fragment)
        }

        if (index == 6) {
            val fragment = TaskDelayGridFragment.newInstance(type = 2, isBlock = true)
            addFragmentSection("在办单一节点处理超7天统计", 1000006, fragment)
        }

        if (index == 7) {
            val fragment = TaskDelayGridFragment.newInstance(type = 3, isBlock = true)
            addFragmentSection("在办全流程总耗时超10天统计", 1000007, fragment)
        }
    }

    private fun addFragmentSection(title: String, id: Int, fragment: Fragment) {
        // When the context is not a FragmentActivity, the call does nothing, and the title is not
        // set either.
        if (context is FragmentActivity) {
            val fragmentActivity = context as FragmentActivity
            val fragmentManager = fragmentActivity.supportFragmentManager

            val fragmentLayout = FrameLayout(context)
            // The container needs an id before replace so the transaction can find it, and each
            // index uses its own fixed id.
            fragmentLayout.id = id

            binding.titleView.text = title

            binding.flFragmentLayout.addView(fragmentLayout)
            // The child has layout params only after addView, which gives it default FrameLayout
            // params, so the gravity can only be set after adding it.
            val layoutParams = fragmentLayout.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER
            // The commit runs asynchronously, so the fragment appears later, into a container that
            // is already in the view tree.
            fragmentManager.beginTransaction().replace(fragmentLayout.id, fragment).commit()
        }
    }

    private fun updateExpandState() {
        // The expanded state shows the content and separator with the expand arrow. The collapsed
        // state uses GONE, so the hidden parts take no space.
        if (expanded) {
            binding.arrowImage.setImageResource(R.drawable.ic_svg_expand_gray_20dp)
            binding.flFragmentLayout.visibility = View.VISIBLE
            binding.separator.visibility = View.VISIBLE
        } else {
            binding.arrowImage.setImageResource(R.drawable.ic_svg_fold_gray_20dp)
            binding.flFragmentLayout.visibility = View.GONE
            binding.separator.visibility = View.GONE
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = PortalDocStatMenuItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.portal_doc_stat_menu_item, this))

        updateExpandState()

        binding.headerLayout.setOnClickListener {
            expanded = !expanded
            updateExpandState()
        }
    }
}
