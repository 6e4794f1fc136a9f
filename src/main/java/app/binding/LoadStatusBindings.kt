/*
 * Declares the bind:loadStatus adapter, which takes the status as an ordinal.
 */
package app.binding

import androidx.databinding.BindingAdapter
import com.valdavo.iofficemx.common.widget.LoadingView

interface LoadStatusBindings {
    @BindingAdapter("bind:loadStatus")
    fun bindLoadStatus(view: LoadingView, statusIndex: Int)
}
