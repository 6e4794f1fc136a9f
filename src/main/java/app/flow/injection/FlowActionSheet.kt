/*
 * Shows a list of TitledNumber items in a bottom-sheet dialog and hands the tapped item to a
 * callback. show inflates the sheet layout, binds the list through ListAdapter with the BR.item
 * variable, sets the content, and then sets the sheet's peek height to half the screen and
 * collapses it before showing. A tap goes to onItemSelected, which closes the dialog and then
 * calls the listener with the item at that position.
 */
package app.flow.injection

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.flow.TitledNumber
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.flow.R
import cn.rongcloud.sealmeeting.BR

class FlowActionSheet {
    companion object {
        /**
         * The dialog is dismissed before the listener runs. With a null listener a tap only closes
         * the sheet, and position must be a valid index into list.
         */
        private fun onItemSelected(
                bottomSheetDialog: BottomSheetDialog,
                listener: ((TitledNumber) -> Unit)?,
                list: List<TitledNumber>,
                view: View,
                position: Int
        ) {
            bottomSheetDialog.dismiss()
            listener?.invoke(list[position])
        }

        /**
         * Uses integer division, so a height of 1921 pixels gives 960.
         */
        fun getHalfScreenHeight(context: Context): Int {
            val mResources = context.resources
            val displayMetrics = mResources.displayMetrics
            return displayMetrics.heightPixels / 2
        }

        fun show(context: Context, list: List<TitledNumber>, listener: ((TitledNumber) -> Unit)?) {
            val contentView = View.inflate(context, R.layout.flow_action_dialog_bottom_sheet, null)
            val bottomSheetDialog = BottomSheetDialog(
                    context, R.style.flow_action_dialog_bottom_sheet)

            val mRecycleView: RecyclerView = contentView.findViewById(R.id.recycleView)
            mRecycleView.layoutManager = LinearLayoutManager(context)
            val adapter = ListAdapter(context, list, R.layout.flow_action_dialog_bottom_sheet_item, BR.item)

            adapter.setOnItemClickListener { view, position ->
                onItemSelected(bottomSheetDialog, listener, list, view, position)
            }

            mRecycleView.adapter = adapter
            bottomSheetDialog.setContentView(contentView)
            // The parent exists only after setContentView, because the dialog places the inflated
            // view inside its own sheet container, and BottomSheetBehavior is attached to that
            // container.
            val rb = contentView.parent as View
            val behavior = BottomSheetBehavior.from(rb)
            // The sheet opens collapsed at half the screen height, and a longer list can be
            // dragged up to expand it.
            behavior.peekHeight = getHalfScreenHeight(context)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetDialog.show()
        }
    }
}
