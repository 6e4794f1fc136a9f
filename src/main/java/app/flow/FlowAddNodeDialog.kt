/*
 * Shows a bottom sheet listing TransitionNode items and reports the one the user taps. show()
 * inflates the sheet layout and fills its RecyclerView with a data-binding ListAdapter that binds
 * each item under BR.transitionNode. It then opens the sheet collapsed at the height from
 * getPeekHeight(). A tap dismisses the dialog first and then passes the item to the listener, so a
 * null listener just closes the sheet.
 */
package app.flow

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.TransitionNode
import cn.rongcloud.sealmeeting.BR

class FlowAddNodeDialog {
    companion object {
        fun getPeekHeight(context: Context): Int {
            // Half the display height in pixels, so a 1920-pixel-high screen gives a 960-pixel
            // peek.
            return context.resources.displayMetrics.heightPixels / 2
        }

        fun show(context: Context, items: List<TransitionNode>, listener: OnNodeSelectListener?) {
            val contentView = View.inflate(context, R.layout.flow_add_node_dialog_bottom_sheet, null)
            val dialog = BottomSheetDialog(context, R.style.flow_action_dialog_bottom_sheet)
            val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycleView)
            recyclerView.layoutManager = LinearLayoutManager(context)

            val adapter = ListAdapter(context, items, R.layout.flow_add_node_dialog_bottom_sheet_item, BR.transitionNode)
            adapter.setOnItemClickListener { view, i ->
                dialog.dismiss()
                // i is the tapped adapter position, which indexes the same items list the adapter
                // was built from.
                listener?.onNodeSelected(items[i])
            }

            recyclerView.adapter = adapter

            dialog.setContentView(contentView)
            // contentView gets its parent only once setContentView() has placed it in the dialog,
            // so this line must follow the previous one.
            val mBehavior = BottomSheetBehavior.from(contentView.parent as View)
            mBehavior.peekHeight = getPeekHeight(context)
            mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            dialog.show()
        }
    }

    interface OnNodeSelectListener {
        fun onNodeSelected(node: TransitionNode)
    }
}
