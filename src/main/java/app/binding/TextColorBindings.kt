/*
 * Declares the text-colour adapters: bind:textColor takes a theme attribute, while titleColor
 * takes a drawable id.
 */
package app.binding

import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.databinding.BindingAdapter

interface TextColorBindings {
    @BindingAdapter("bind:textColor")
    fun bindTextColor(textView: TextView, @AttrRes attr: Int)

    @BindingAdapter("titleColor")
    fun bindTitleColor(view: TextView, colorId: Int)
}
