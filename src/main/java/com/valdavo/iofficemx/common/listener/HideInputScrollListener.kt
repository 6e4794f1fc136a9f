/*
 * Hides the soft keyboard as soon as the user starts dragging the RecyclerView this listener is
 * attached to. The InputMethodManager is fetched once from the activity at construction and reused
 * for every hide.
 */
package com.valdavo.iofficemx.common.listener

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

class HideInputScrollListener(val activity: Activity) : RecyclerView.OnScrollListener() {
    var inputManager:InputMethodManager

    init {
        inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the start of a touch drag triggers the hide; the settling and idle states that
        // follow are ignored.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            hideKeyboard()
        }
    }


    fun hideKeyboard() {
        // When no view has focus, the window token passed is null.
        inputManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
    }
}
