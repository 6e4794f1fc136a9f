/*
 * Shows a list of strings in a dimming popup 150 dp wide, placed under an anchor view with its
 * right edge 12 dp from the screen's right edge. The adapter is created once over items during
 * construction; addItems appends to that list and resizes the RecyclerView to fit. Showing fades
 * the host Activity window to 0.75 alpha and dismiss fades it back, so the context must be an
 * Activity. A row click goes to the listener and then closes the popup.
 */
package com.valdavo.iofficemx.common.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import app.util.UiUtils
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener

class ListPopupWindow(private val context: Context, private val columns: Int): PopupWindow() {
    private var recyclerView: RecyclerView? = null
    private var arrowView: ImageView? = null
    private val dimAlpha = 0.75f

    private val anchorRect = Rect()
    private val location = IntArray(2)

    private var screenWidth: Int
    private val items = arrayListOf<String>()

    private var itemClickListener: OnItemClickListener? = null

    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        screenWidth = getScreenWidth(context)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(BitmapDrawable())

        // With a RelativeLayout root, inflate attaches the layout to it and returns that root, so
        // contentView is the new RelativeLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.common_popup_window_filter, RelativeLayout(context))
        contentView = view
        initViews()
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun initViews() {
        arrowView = contentView.findViewById(R.id.ivArrow)
        // The arrow's right margin grows by 44 dp per column from a 10 dp base: columns = 2 gives
        // 98 dp.
        val layoutParams = arrowView!!.layoutParams as RelativeLayout.LayoutParams
        // 每一列右移 44dp
        layoutParams.setMargins(0, 0, UiUtils.dpToPx(columns * 44f + 10f, context), 0)
        arrowView?.layoutParams = layoutParams

        recyclerView = contentView.findViewById(R.id.pwFilterRecyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        val decoration = ColorDecoration(context, R.color.divider).apply {
            setLeftPaddingRes(R.dimen.margin_medium)
            setRightPaddingRes(R.dimen.margin_medium)
        }
        recyclerView?.addItemDecoration(decoration)
        // Each string is bound to the menuText variable of the row layout, using the default
        // binding component.
        val adapter = SimpleDataBindingAdapter(items, R.layout.common_adapter_list_menu_popup, BR.menuText, DataBindingUtil.getDefaultComponent())
        adapter.setOnItemClickListener { v, position ->
            itemClickListener?.onItemClick(v, position)
            dismiss()
        }
        recyclerView!!.adapter = adapter
    }

    override fun dismiss() {
        super.dismiss()
        // Runs on every dismissal through dismiss(), including after a row click, fading back from
        // 0.75 to full alpha in 300 ms.
        animateAlpha(dimAlpha, 1f, 300)
    }

    fun animateAlpha(from: Float, to: Float, duration: Int) {
        val activity = context as Activity
        // The same attributes object is changed and assigned back on each frame so the window
        // applies the new alpha.
        val lp = activity.window.attributes
        ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration.toLong()
            addUpdateListener {
                lp.alpha = it.animatedValue as Float
                activity.window.attributes = lp
            }
        }.start()
    }

    fun addItems(filterItems: List<String>) {
        items.addAll(filterItems)
        updateListHeight()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun showAtAnchor(view: View) {
        view.getLocationOnScreen(location)
        // The indexed set calls Rect.set(left, top, right, bottom); only bottom is read, as the
        // popup's y.
        anchorRect[location[0], location[1], location[0] + view.width] = location[1] + view.height
        animateAlpha(1f, dimAlpha, 240)
        val margin = UiUtils.dpToPx(12f, contentView.context)
        val widthPopupWindow = UiUtils.dpToPx(150f, context)
        // x is the screen width minus 12 dp minus 150 dp: with 1080 px, 36 px and 450 px that is
        // 594.
        showAtLocation(view, Gravity.NO_GRAVITY, screenWidth - margin - widthPopupWindow, anchorRect.bottom)
    }

    fun updateListHeight() {
        val itemHeight = context.resources.getDimensionPixelOffset(R.dimen.default_cell_height)
        val width = UiUtils.dpToPx(150f, context)
        val margin = UiUtils.dpToPx(1f, context)
        val layoutParams = recyclerView!!.layoutParams as RelativeLayout.LayoutParams
        // Rows plus one dp per gap between rows: 4 rows of 144 px with a 3 px gap give 4*144 + 3*3
        // = 585 px.
        layoutParams.height = items.size*itemHeight + (items.size-1)*margin
        layoutParams.width = width
        recyclerView!!.layoutParams = layoutParams
    }

}
