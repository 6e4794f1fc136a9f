package com.valdavo.iofficemx.common.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import filter.FilterItem

class FilterDialogFragment(private val filters: List<FilterItem>, val title: String = "状态") : DialogFragment() {

    /**
     * The fragment manager recreates a shown dialog through this constructor after a rotation or a
     * process restore; its filters and listener are gone then, so onCreate closes it.
     */
    constructor() : this(emptyList())

    /**
     * Must be assigned before any item is tapped, or UninitializedPropertyAccessException is
     * thrown.
     */
    private lateinit var onItemClickListener: (v: View, position: Int) -> Unit

    fun setOnItemClickListener(listener: (v: View, position: Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let { ctx ->
            val filterDialogView = FilterDialogView(filters, ctx, title).apply {
                // Closes the dialog before forwarding the tap.
                onItemClickListener = { v, p -> this@FilterDialogFragment.dialog?.dismiss(); this@FilterDialogFragment.onItemClickListener.invoke(v, p) }
            }
            // This return exits onCreateDialog directly, so the fallback runs only when context is
            // null.
            return AlertDialog.Builder(ctx).create().apply { setView(filterDialogView) }
        } ?: super.onCreateDialog(savedInstanceState)
    }
}
