/*
 * Maps an integer to a LoadingView status by enum ordinal, so an out-of-range index throws.
 */
package app.binding

import androidx.annotation.NonNull
import com.valdavo.iofficemx.common.widget.LoadingView

class LoadStatusBindingAdapter : LoadStatusBindings {
    override fun bindLoadStatus(@NonNull view: LoadingView, statusIndex: Int) {
        view.setStatus(LoadingView.LoadStatus.values()[statusIndex])
    }
}
