/*
 * Shows a dropdown list of TitledItem rows, 150dp wide, just below an anchor view and 12dp in from
 * the right screen edge, while the host window is dimmed. Construction inflates the layout and
 * wires the RecyclerView and its adapter. addItems then fills and sizes the list, and showAtAnchor
 * dims the window and shows the popup. A row tap moves the check icon, notifies the listener and
 * dismisses the popup, and dismiss restores the window alpha. The context must be an Activity,
 * because the dim animation casts it to one.
 */
package com.valdavo.iofficemx.common.widget.filterpopup

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import app.util.UiUtils
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import model.titled.TitledItem

class FilterPopupWindow(private val context: Context) : PopupWindow() {
    private val screenWidth: Int
    /**
     * Window alpha while the popup is open: showAtAnchor animates from 1.0 down to this value and
     * dismiss animates back to 1.0.
     */
    private val dimAlpha: Float = 0.75f
    private val anchorRect=Rect()
    private val location=IntArray(2)
    private val items = ArrayList<TitledItem>()

    init {
        isFocusable = true
        isTouchable = true
        isOutsideTouchable=true
        screenWidth= getScreenWidth(context)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(BitmapDrawable())
        contentView = LayoutInflater.from(context).inflate(R.layout.common_popup_window_filter, null)
        initViews()
    }

    private fun initViews() {
        arrowView = contentView.findViewById(R.id.ivArrow)
        val layoutParams = arrowView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.setMargins(0, 0, UiUtils.dpToPx(8f,context) , 0)
        arrowView.layoutParams = layoutParams
        recyclerView = contentView.findViewById(R.id.pwFilterRecyclerView)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        val decoration = ColorDecoration(context,R.color.divider)
        decoration.setLeftPaddingRes(R.dimen.margin_medium)
        decoration.setRightPaddingRes(R.dimen.margin_medium)
        recyclerView.addItemDecoration(decoration)
        val adapter = SimpleDataBindingAdapter(items, R.layout.common_adapter_filter_popup, BR.filterItem, DataBindingUtil.getDefaultComponent())
        // Each item's index holds a drawable id, and 0 marks a row that never takes a check icon.
        // Tapping a row with a nonzero index unchecks every nonzero row and checks the tapped one,
        // while tapping a 0 row leaves the icons alone. In both cases the listener is told and the
        // popup closes.
        adapter.setOnItemClickListener { view, position ->
            if(items[position].index!=0){
                items.forEach {
                    if(it.index!=0) {
                        it.index = R.drawable.ic_filter_uncheck_black_30dp
                    }
                }
                if(items[position].index!=0) {
                    items[position].index = R.drawable.ic_filter_check_theme_30dp
                }
                // Every row is redrawn, because any of them may have lost its check.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
            listener?.onItemClick(view, position)
            dismiss()
        }
        recyclerView.setAdapter(adapter)
    }

    override fun dismiss() {
        super.dismiss()
        animateAlpha(dimAlpha, 1.0f, 300)
    }

    /**
     * Each animated value is written into the Activity window's attributes, so the whole host
     * window fades, not just the popup.
     */
    private fun animateAlpha(start: Float, end: Float, duration: Int) {
        val activity = context as Activity
        val layoutParams: WindowManager.LayoutParams = activity.window.attributes
        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(start, end)
        valueAnimator.setDuration(duration.toLong())
        valueAnimator.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animation ->
            layoutParams.alpha = animation.getAnimatedValue() as Float
            activity.window.attributes = layoutParams
        })
        valueAnimator.start()
    }

    fun addItems(filterItems: List<TitledItem>) {
        // Appends to the list rather than replacing it; FilterActionProvider creates a fresh popup
        // for every show, so there the list starts empty.
        items.addAll(filterItems)
        updateListHeight()
    }

    private var listener: OnItemClickListener? = null
    private lateinit var arrowView: ImageView
    private lateinit var recyclerView: RecyclerView

    fun setListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun showAtAnchor(view: View) {
        view.getLocationOnScreen(location)
        anchorRect.set(
            location[0], location[1],
            location[0] + view.width,
            location[1] + view.height)
        animateAlpha(1.0f, dimAlpha, 240)
        val x = UiUtils.dpToPx(12f,contentView.context)
        val xx=UiUtils.dpToPx(150f,contentView.context)
        // For a 1080px screen at density 3, x is 1080 - 36 - 450 = 594, so the 150dp list ends
        // 12dp from the right edge. y is the anchor's bottom edge on screen.
        showAtLocation(view, Gravity.NO_GRAVITY, screenWidth-x-xx, anchorRect.bottom)
    }

    private fun updateListHeight() {
        val dimen = context.resources.getDimensionPixelOffset(R.dimen.default_cell_height)
        val width = UiUtils.dpToPx(150f,contentView.context)
        val dividerHeight = UiUtils.dpToPx(1f,context)
        val layoutParams = recyclerView.layoutParams as RelativeLayout.LayoutParams
        // The height is fixed from the item count, with one divider between each pair of rows. For
        // 3 items, a 144px cell and a 3px divider, the height is 3*144 + 3*2 = 438px.
        layoutParams.height = dimen * items.size+dividerHeight*(items.size-1)
        layoutParams.width=width
        recyclerView.layoutParams = layoutParams
    }

    private fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
