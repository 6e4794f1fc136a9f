/*
 * Shows a focusable popup list of Subheading rows below an anchor view, centred across the screen,
 * and dims the host window while it is open. Callers add rows through addItems, which marks the
 * list stale and resizes the RecyclerView to fit every row. showAt rebuilds the adapter only when
 * the list is stale, fades the window alpha down, and then shows the popup at the anchor's bottom
 * edge. Clicking a row passes the view and position to the registered listener and then dismisses
 * the popup, and dismiss fades the alpha back to full.
 */
package com.valdavo.iofficemx.module.portal.popup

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

import app.invoice.model.Subheading
import app.util.UiUtils

import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.portal.R

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter.OnItemClickListener

import cn.rongcloud.sealmeeting.BR

/**
 * Popup listing Subheading rows centred under an anchor view, dimming the host window while shown.
 * appContext must be an Activity because the dimming casts it.
 */
class InformationListPopupWindow(
    private val appContext: Context,
    width: Int,
    height: Int,
) : PopupWindow() {

    /**
     * This is the window alpha while the popup is shown; showAt fades from 1.0 down to it, and
     * dismiss fades from it back to 1.0.
     */
    private var dimAmount: Float = 0.75f
    private var anchorRect: Rect = Rect()
    /**
     * These buffers are reused by every showAt call, which overwrites them with the anchor's
     * screen position.
     */
    private var anchorLocation = IntArray(2)
    private var arrowView: ImageView
    private var items: ArrayList<Subheading> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null
    private var recyclerView: RecyclerView
    /**
     * The width is read once in init, so xPos is computed against the screen width at construction
     * time.
     */
    private var screenWidth: Int = 0
    /**
     * addItems sets this when it receives a list, and populateActions clears it, so showAt
     * rebuilds the adapter only after rows change.
     */
    var needsRefresh: Boolean = false

    /**
     * Sets up the pop-up window with various configurations such as
     * focusable state, touchable state, and layout.
     */
    init {
        this.isFocusable = true
        this.isTouchable = true
        this.isOutsideTouchable = true
        this.setWidth(width)
        this.height = height
        // PopupWindow needs a non-null background for outside touches to dismiss it on older
        // Android versions.
        setBackgroundDrawable(BitmapDrawable())
        val root = LayoutInflater
            .from(appContext)
            .inflate(R.layout.portal_popup_window_filter, null)
        contentView = root
        this.screenWidth = getScreenWidth(appContext)
        // Gives the arrow a 10dp right margin inside the RelativeLayout.
        arrowView = root.findViewById<ImageView>(R.id.ivArrow).also { arrowView ->
            (arrowView.layoutParams as RelativeLayout.LayoutParams).let { params ->
                params.setMargins(0, 0, UiUtils.dpToPx(10f, appContext), 0)
                arrowView.layoutParams = params
            }
        }
        recyclerView = root.findViewById<RecyclerView>(R.id.pwFilterRecyclerView).also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(appContext)
            val decoration = ColorDecoration(appContext, R.color.divider).also { dec ->
                dec.setLeftPaddingRes(R.dimen.portal_activity_vertical_margin)
                dec.setRightPaddingRes(R.dimen.portal_activity_vertical_margin)
            }
            recyclerView.addItemDecoration(decoration)
        }
    }

    /**
     * New rows are appended to the existing ones. A null list adds nothing, but the height is
     * still recalculated from the current rows.
     */
    fun addItems(values: ArrayList<Subheading>?) {
        if (values != null) {
            items.addAll(values)
            needsRefresh = true
        }
        updateListHeight()
    }

    private fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    override fun dismiss() {
        super.dismiss()
        // The dimming fades back to full opacity over 300 ms, starting after the popup has been
        // removed.
        animateDimming(dimAmount, 1.0f, 300)
    }

    /**
     * Populates the list with the current Subheading items.
     * This method allows for updating the displayed actions.
     */
    private fun populateActions() {
        needsRefresh = false
        // A new adapter is built over the same items list each time the rows have changed.
        val adapter = SimpleDataBindingAdapter<Subheading>(items, R.layout.portal_adapter_information_popup_menu, BR.menuItem)
        adapter.setOnItemClickListener { view, position ->
            onItemClickListener?.onItemClick(view, position)
            // The listener runs before dismiss, so it is called while the popup is still showing.
            dismiss()
        }
        recyclerView.adapter = adapter
    }

    fun setOnItemClickListener(onItemOnClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemOnClickListener
    }

    fun showAt(view: View) {
        view.getLocationOnScreen(anchorLocation)
        anchorRect.set(anchorLocation[0], anchorLocation[1], anchorLocation[0] + view.width, anchorLocation[1] + view.height)
        if (needsRefresh) {
            populateActions()
        }
        animateDimming(1.0f, dimAmount, 240)
        val popupWidth = appContext.resources.getDimensionPixelSize(R.dimen.portal_desk_popup_window_width)
        // For example, a screenWidth of 1080 px and a popupWidth of 600 px give xPos = 540 - 300 =
        // 240.
        val xPos = screenWidth / 2 - popupWidth / 2
        // With NO_GRAVITY, the x and y values are screen offsets, so the top of the popup sits on
        // the anchor's bottom edge.
        showAtLocation(view, Gravity.NO_GRAVITY, xPos, anchorRect.bottom)
    }

    /**
     * Updates the height of the list view based on the number of items and the divider height.
     */
    private fun updateListHeight() {
        val itemHeight = appContext.resources.getDimensionPixelOffset(R.dimen.default_cell_height)
        val popupWidth = appContext.resources.getDimensionPixelSize(R.dimen.portal_desk_popup_window_width)
        val dividerHeight = UiUtils.dpToPx(1f, appContext)
        (recyclerView.layoutParams as RelativeLayout.LayoutParams).let {
            // The height is the rows plus the dividers between them. For example, 3 items of 48 px
            // with 2 px dividers give 144 + 4 = 148. With no items, coerceAtLeast turns the -1
            // divider count into 0, so the height is 0.
            it.height = (itemHeight * items.size + dividerHeight * (items.size - 1).coerceAtLeast(0))
            it.width = popupWidth
            recyclerView.layoutParams = it
        }
    }

    /**
     * Animates the background alpha transparency to another.
     *
     * @param durationMillis Duration of animation in millis
     */
    private fun animateDimming(from: Float, to: Float, durationMillis: Int) {
        // If appContext is not an Activity, this cast throws a ClassCastException, which is why
        // the constructor documents that requirement.
        val activity = appContext as Activity
        val params = activity.window.attributes
        val animator = ValueAnimator.ofFloat(from, to).also {
            it.duration = durationMillis.toLong()
            // Each frame changes alpha on the same params object and assigns it back, because only
            // the attributes setter updates the window.
            it.addUpdateListener { animation ->
                params.alpha = (animation.animatedValue as Float)
                activity.window.attributes = params
            }
        }
        animator.start()
    }
}
