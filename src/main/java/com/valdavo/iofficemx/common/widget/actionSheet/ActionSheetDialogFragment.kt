/*
 * Shows a list of options in a dialog pinned to the bottom of the screen. newInstance stores the
 * title and option strings in the fragment arguments, onCreate turns them into NameCountPair items
 * tinted with itemStyle, and onViewCreated binds them to a RecyclerView through
 * SimpleDataBindingAdapter. onStart sets the window to full width with a height computed from the
 * item count. Tapping an item calls the registered listener with its position and then dismisses
 * the dialog; the cancel button only dismisses.
 */
package com.valdavo.iofficemx.common.widget.actionSheet

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import pairs.NameCountPair
import app.util.UiUtils

/**
 * 底部弹出的选项列表对话框
 */
class ActionSheetDialogFragment : DialogFragment() {

    /**
     * Kept only in memory, not in the arguments.
     */
    private var onItemClickListener: ((position: Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClickListener = listener
    }

    private var cancelText = ""


    private var title = ""

    /**
     * Read in onCreate, so it must be set before the fragment is created; 0 means the primary
     * color from UiUtils is used.
     */
    @ColorInt
    var itemStyle: Int = 0

    /**
     * Filled in onCreate; its size sets both the window height and the list height.
     */
    val items = ArrayList<NameCountPair>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (itemStyle == 0) {
            itemStyle = UiUtils.getPrimaryColor(context)
        }

        arguments?.let {
            title = it.getString("title") ?: ""
            // A missing title or item list falls back to an empty string or an empty list.
            val data = it.getStringArrayList("items") ?: ArrayList()
            data.forEach { s ->
                items.add(NameCountPair(s, itemStyle))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.widget_action_sheet_dialog, container)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.BOTTOM
            params.y = 0
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            // The height in dp is 58 per item plus a fixed 132; e.g. 3 items give 58*3 + 132 = 306
            // dp before conversion to pixels.
            params.height = UiUtils.dpToPx(58f * items.size + 16 + 57 + 57 + 1 + 1, this.context)
            it.attributes = params
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because it assigns the lateinit view fields used below.
        bindViews(view)

        btnActionSheetCancel.setOnClickListener {
            this.dismiss()
        }
        // cancelText starts empty, and then the button keeps the text from its layout.
        if (cancelText.isNotEmpty()) {
            btnActionSheetCancel.text = cancelText
        }
        tvActionSheetTitle.text = title
        recyclerView.layoutManager = LinearLayoutManager(this.context)
        val adapter = SimpleDataBindingAdapter(
            items, R.layout.widget_action_sheet_dialog_item, BR.pair
        )
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        adapter.setOnItemClickListener { _, position ->
            onItemClickListener?.invoke(position)
            this.dismiss()
        }
        recyclerView.adapter = adapter
        val layoutParams = recyclerView.layoutParams as RelativeLayout.LayoutParams
        // 58 dp is converted once, multiplied by the item count and 1 px is added; e.g. 3 items
        // give 3 × px(58) + 1.
        layoutParams.height = UiUtils.dpToPx(58f, this.context) * items.size + 1
        recyclerView.layoutParams = layoutParams
        // context!! relies on the fragment being attached, which it is during onViewCreated.
        val divideItemDecoration = ColorDecoration(this.context!!, R.color.divider)
        recyclerView.addItemDecoration(divideItemDecoration)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var btnActionSheetCancel: Button
    private lateinit var tvActionSheetTitle: TextView
    private lateinit var recyclerView: RecyclerView
    private fun bindViews(view: View) {
        btnActionSheetCancel = view.findViewById(R.id.btnActionSheetCancel)
        tvActionSheetTitle = view.findViewById(R.id.tvActionSheetTitle)
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    companion object Factory {
        /**
         * Arguments are kept when the fragment is recreated, but the click listener and itemStyle
         * are not.
         */
        fun newInstance(title: String, items: ArrayList<String>): ActionSheetDialogFragment {
            val fragment = ActionSheetDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putStringArrayList("items", items)
            fragment.arguments = args
            return fragment
        }
    }
}
