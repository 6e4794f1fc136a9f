package com.valdavo.iofficemx.survey.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.filter.TaskFilter

class SurveyFilterDialogFragment(private val filters: List<TaskFilter>) : DialogFragment() {

    /**
     * The fragment manager recreates a shown dialog through this constructor after a rotation or a
     * process restore; its filters and listener are gone then, so onCreate closes it.
     */
    constructor() : this(emptyList())

    lateinit var onItemClickListener: (itemView: View, Int) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context this falls back to the superclass dialog, so no filter list or click
        // listener is attached.
        return context?.let {
            val view = SurveyFilterView(filters, it)
            // Dismisses first, then forwards the click to the host.
            view.onItemClickListener = { itemView, position ->
                dialog?.dismiss()
                onItemClickListener(itemView, position)
            }
            AlertDialog.Builder(it).create().apply {
                setView(view)
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }
}
