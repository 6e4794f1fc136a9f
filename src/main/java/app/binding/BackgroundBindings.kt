/*
 * Declares the data-binding adapter for android:background with integer resource ids.
 */
package app.binding

import android.view.View
import androidx.databinding.BindingAdapter

interface BackgroundBindings {
    @BindingAdapter("android:background")
    fun bindBackground(view: View, resId: Int)
}
