/*
 * Bottom-anchored dialog where the user enters text to confirm one circulation item, identified by
 * the "id" and "fdbv" arguments read in onCreate. The binding is created in onCreateView, wired in
 * onViewCreated and used by onStart to request the keyboard, so these steps depend on lifecycle
 * order. On submit the text is sent through confirmCirculation. A status of 1 closes the dialog
 * and posts a CirIdList with this id, which CirculationListFragment uses to mark the matching row
 * confirmed.
 */
package com.valdavo.iofficemx.module.circulation.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import app.api.CirculationApi
import com.valdavo.iofficemx.module.circulation.R
import com.valdavo.iofficemx.module.circulation.databinding.CirculationFragmentCirculationConfirmBinding
import com.valdavo.iofficemx.network.model.OperationResult
import app.model.primitive.CirIdList
import app.network.ProgressObserver
import org.greenrobot.eventbus.EventBus
import app.util.UiUtils

class ConfirmFragment : DialogFragment() {

    private var circulationId: Int = 0

    /**
     * Passed unchanged to confirmCirculation with the id; null if the argument was never set.
     */
    private var DataBaseVersion: String? = null

    /** This property is only valid between onCreateView and onDestroy. */
    private var _binding: CirculationFragmentCirculationConfirmBinding? = null

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            circulationId = it.getInt("id")
            DataBaseVersion = it.getString("fdbv")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = CirculationFragmentCirculationConfirmBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun applyWindowLayout() {
        // The window exists only once the dialog has been created, which is why this runs from
        // onStart. Gravity BOTTOM with full width and wrapped height pins the panel to the bottom
        // edge, and the transparent background drops the default dialog frame.
        dialog?.window?.let { window ->
            val params = window.attributes.apply {
                gravity = Gravity.BOTTOM
                y = 0
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onStart() {
        super.onStart()
        applyWindowLayout()
        // Requests the soft keyboard for the input field implicitly as soon as the dialog starts.
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.etContent, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnSubmit.setOnClickListener { submit() }
        // Places the cursor after any preset text so that typing appends to it.
        val editable = binding.etContent.text
        if (editable is Spannable) {
            Selection.setSelection(editable, editable.length)
        }
    }

    private fun submit() {
        val content = binding.etContent.text.toString()
        CirculationApi.confirmCirculation(
            context,
            circulationId,
            DataBaseVersion,
            content
        ).subscribe(object : ProgressObserver<OperationResult>(context) {
            override fun onNext(result: OperationResult) {
                super.onNext(result)
                // Status 1 counts as success; any other status shows the server message, or a
                // generic failure string when that message is empty.
                if (result.status == 1) {
                    dialog?.dismiss()
                    // Posting the id lets open list screens mark that row confirmed without
                    // reloading.
                    EventBus.getDefault().post(CirIdList(listOf(circulationId)))
                } else {
                    if (result.message.isEmpty()) {
                        UiUtils.showToastRes(context, R.string.toast_operation_fail)
                    } else {
                        UiUtils.showToastSafe(context, result.message)
                    }
                }
            }
        })
    }

    companion object {
        /**
         * fdbv is stored as given and read back in onCreate as DataBaseVersion.
         */
        fun newInstance(id: Int, fdbv: String): ConfirmFragment {
            val fragment = ConfirmFragment()
            val bundle = Bundle().apply {
                putInt("id", id)
                putString("fdbv", fdbv)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
