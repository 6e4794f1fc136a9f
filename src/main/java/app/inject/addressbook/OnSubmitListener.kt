/*
 * Single callback for a submit action, receiving a View.
 */
package app.inject.addressbook

import android.view.View

interface OnSubmitListener {
    fun onSubmit(view: View)
}
