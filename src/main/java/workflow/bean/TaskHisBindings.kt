/*
 * Data-binding adapter for the taskHisTextColor attribute. It colours a task-history TextView
 * according to the item's CA signature check and whether the item is the current step.
 */
package workflow.bean

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.util.UiUtils
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.network.bean.TaskHisListGrid

object TaskHisBindings {

    @JvmStatic
    @BindingAdapter("taskHisTextColor")
    fun setTaskHisTextColor(textView: TextView, taskHisListGrid: TaskHisListGrid) {
        val context = textView.context
        // A failed signature check takes precedence, so a current step whose check is false is
        // shown in red rather than in the primary colour.
        if (!taskHisListGrid.caSignCheck) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else if (taskHisListGrid.isCurrentStep) {
            textView.setTextColor(UiUtils.getPrimaryColor(textView.context))
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.gray))
        }
    }

}
