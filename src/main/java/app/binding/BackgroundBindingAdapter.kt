/*
 * Forwards a background resource id to the view unchanged.
 */
package app.binding

import android.view.View

class BackgroundBindingAdapter : BackgroundBindings {
    override fun bindBackground(view: View, resId: Int) {
        view.setBackgroundResource(resId)
    }
}
