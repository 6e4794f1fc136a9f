/*
 * Declares the adapter that feeds HTML text into a WebView.
 */
package app.binding

import android.webkit.WebView
import androidx.databinding.BindingAdapter

interface WebContentBindings {
    @BindingAdapter("bind:webViewContent")
    fun loadContent(view: WebView, content: String)
}
