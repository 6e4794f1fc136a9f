/*
 * Shows a list of strings in a bottom sheet, optionally headed by a title row, and reports which
 * entry the user taps. newInstance packs the strings, the preselected index and the title into the
 * fragment arguments. createContentView reads them back, wraps each in a BottomSheetItem and
 * builds a divided RecyclerView around an ItemAdapter. The adapter owns the selection: a tap
 * clears every flag, marks the tapped row, redraws the list and passes an index into the original
 * string list to the listener. The listener has to be set before the view is created, because the
 * adapter only receives the value held at that moment.
 */
package com.valdavo.iofficemx.common.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdavo.iofficemx.common.R

class NormalBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * title marks the header row, which gets its own layout and is never given a click listener or
     * a selected mark.
     */
    class BottomSheetItem(
        val text: String,
        val title: Boolean,
        var selected: Boolean
    )

    class ItemAdapter(private val items: List<BottomSheetItem>) :
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        private val normalViewType = 0
        private val titleViewType = 1

        private var onItemClick: ((Int) -> Unit)? = null

        fun setOnItemClickListener(listener: ((Int) -> Unit)?) {
            onItemClick = listener
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val type = getItemViewType(position)
            val item = items[position]
            if (type == titleViewType) {
                holder.itemView.findViewById<TextView>(R.id.title).text = item.text
            } else {
                val text = holder.itemView.findViewById<TextView>(R.id.text)
                val selected = holder.itemView.findViewById<ImageView>(R.id.selected)
                text.text = item.text
                selected.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
                // The listener is reassigned on every bind, so it captures the item and position
                // of the current binding even when the holder is recycled.
                holder.itemView.setOnClickListener {
                    items.forEach {
                        it.selected = false
                    }
                    item.selected = true
                    notifyDataSetChanged()

                    // Reported positions do not count the title row
                    val isTitleExists = items.any { it.title }
                    // createContentView inserts at most one title, at index 0, so subtracting one
                    // maps back to the string list. For example, with a title present, tapping
                    // adapter position 3 reports 2.
                    if (isTitleExists) {
                        onItemClick?.invoke(position - 1)
                    } else {
                        onItemClick?.invoke(position)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * The title flag alone picks the view type; onCreateViewHolder inflates the title or item
         * layout to match it.
         */
        override fun getItemViewType(position: Int): Int {
            return if (items[position].title) {
                titleViewType
            } else {
                normalViewType
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            if (viewType == titleViewType) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.common_adapter_bottom_sheet_title, parent, false)
                return ItemViewHolder(view)
            }
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.common_adapter_bottom_sheet_item, parent, false)
            return ItemViewHolder(view)
        }

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createContentView()
    }

    private var onItemSelected: ((Int) -> Unit)? = null

    fun createContentView(): View {
        val items = arguments?.getStringArrayList("items") ?: arrayListOf()
        // -1 matches no index, so nothing starts selected; a value past the end of the list has
        // the same effect.
        val selected = arguments?.getInt("selected", -1) ?: -1
        val title = arguments?.getString("title") ?: ""

        val adapterItems: MutableList<BottomSheetItem> = mutableListOf()
        items.forEachIndexed { index, s ->
            adapterItems.add(BottomSheetItem(s, false, index == selected))
        }
        // An empty title means no header row. Otherwise the title is inserted in front, which
        // shifts every string item down by one adapter position.
        if (title.isNotEmpty()) {
            adapterItems.add(0, BottomSheetItem(title, true, false))
        }

        val recyclerView = RecyclerView(requireContext())
        recyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val itemAdapter = ItemAdapter(adapterItems)
        recyclerView.adapter = itemAdapter
        itemAdapter.setOnItemClickListener(onItemSelected)
        return recyclerView
    }

    fun setOnItemSelectedListener(listener: ((Int) -> Unit)?) {
        onItemSelected = listener
    }

    companion object {
        fun newInstance(items: List<String>, selected: Int = -1, title: String = ""): NormalBottomSheetFragment {
            val fragment = NormalBottomSheetFragment()
            val args = Bundle()
            // The list is copied because the Bundle stores string lists only as ArrayList.
            args.putStringArrayList("items", ArrayList(items))
            args.putInt("selected", selected)
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
