/*
 * Shows DeskPopupItemModel rows in a dimming popup placed under an anchor view, with its right
 * edge 12 dp from the screen's right edge. addItems appends rows and resizes the list at once, but
 * showAtAnchor rebuilds the adapter only if rows arrived since the last bind. Showing fades the
 * host Activity window to 0.75 alpha and dismiss fades it back to 1. A row click goes to the
 * listener and then closes the popup.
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
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import app.util.UiUtils
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import model.DeskPopupItemModel

/**
 * 桌面弹出菜单popup window
 */
class DesktopPopupWindow(private val context: Context, width: Int, height: Int, private val layoutRes: Int = R.layout.adapter_desk_popup_menu): PopupWindow() {

    private var recyclerView: RecyclerView? = null
    private var arrowView: ImageView? = null
    /**
     * Set by addItems and cleared by bindAdapter, so each batch of added rows causes one adapter
     * rebuild on the next show.
     */
    private var hasPendingItems = false
    private val dimAlpha = 0.75f

    private val anchorRect = Rect()
    private val location = IntArray(2)

    private val screenWidth: Int
    private val items = arrayListOf<DeskPopupItemModel>()

    private var itemClickListener: OnItemClickListener? = null

    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        screenWidth = getScreenWidth(context)
        this.width = width
        this.height = height
        setBackgroundDrawable(BitmapDrawable())

        val view = LayoutInflater.from(context).inflate(R.layout.common_popup_window_filter, null)
        contentView = view
        initViews()
    }

    fun addItems(list: ArrayList<DeskPopupItemModel>?) {
        // A null list adds nothing and leaves the flag as it was, yet the height is still
        // recomputed; duplicates are appended as given.
        list?.let { items.addAll(it); hasPendingItems = true }
        updateListHeight()
    }

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    override fun dismiss() {
        super.dismiss()
        animateAlpha(dimAlpha, 1f, 300)
    }

    fun initViews() {
        arrowView = contentView.findViewById(R.id.ivArrow)
        // The arrow and the list must sit in a RelativeLayout in the inflated layout, since both
        // layout params are cast to RelativeLayout.LayoutParams.
        val layoutParams = arrowView!!.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, 0, UiUtils.dpToPx(10f, context), 0)
        arrowView!!.layoutParams = layoutParams

        recyclerView = contentView.findViewById(R.id.pwFilterRecyclerView)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        val decoration = ColorDecoration(context, R.color.divider).apply {
            setLeftPaddingRes(R.dimen.margin_medium)
            setRightPaddingRes(R.dimen.margin_medium)
        }
        recyclerView?.addItemDecoration(decoration)
    }

    fun bindAdapter() {
        hasPendingItems = false
        val adapter = SimpleDataBindingAdapter(items, layoutRes, BR.item)
        adapter.setOnItemClickListener { v, position ->
            itemClickListener?.onItemClick(v, position)
            dismiss()
        }
        recyclerView?.adapter = adapter
    }

    fun animateAlpha(from: Float, to: Float, duration: Int) {
        // Needs an Activity context or the cast throws; the same attributes object is changed and
        // assigned back on each frame so the window applies the new alpha.
        val activity = context as Activity
        val lp = activity.window.attributes
        ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration.toLong()
            addUpdateListener {
                lp.alpha = it.animatedValue as Float
                activity.window.attributes = lp
            }
        }.start()
    }

    fun setOnItemClickListener(onItemOnClickListener: OnItemClickListener) {
        itemClickListener = onItemOnClickListener
    }

    fun showAtAnchor(view: View) {
        view.getLocationOnScreen(location)
        // The indexed set calls Rect.set(left, top, right, bottom); only bottom is read, as the
        // popup's y.
        anchorRect[location[0], location[1], location[0] + view.width] = location[1] + view.height
        if (hasPendingItems) {
            bindAdapter()
        }
        animateAlpha(1f, dimAlpha, 240)
        val margin = UiUtils.dpToPx(12f, context)
        val widthPopupWindow = context.resources.getDimensionPixelSize(R.dimen.desk_popup_window_width)
        // The x offset is the screen width minus 12 dp minus the popup width: with 1080 px, a 36
        // px margin and a 450 px popup, x is 594.
        showAtLocation(view, Gravity.NO_GRAVITY, screenWidth - margin - widthPopupWindow, anchorRect.bottom)
    }

    fun updateListHeight() {
        val itemHeight = context.resources.getDimensionPixelOffset(R.dimen.default_cell_height)
        val width = context.resources.getDimensionPixelSize(R.dimen.desk_popup_window_width)
        val margin = UiUtils.dpToPx(1f, context)
        val layoutParams = recyclerView!!.layoutParams as RelativeLayout.LayoutParams
        // Rows plus one dp per gap between rows: 3 rows of 144 px with a 3 px gap give 3*144 + 2*3
        // = 438 px.
        layoutParams.height = items.size * itemHeight + (items.size - 1) * margin
        layoutParams.width = width
        recyclerView!!.layoutParams = layoutParams
    }

}
