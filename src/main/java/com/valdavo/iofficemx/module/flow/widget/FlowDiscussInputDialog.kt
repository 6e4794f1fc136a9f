/*
 * A bottom-sheet text input that opens fully expanded and shows the keyboard once displayed.
 * Callers set the confirm callback, text-change callback and starting text before showing. onStart
 * copies the held text into the field, attaches a watcher around the current text callback and
 * wires the close and send buttons. onStop saves the typed text and detaches the watcher, so a
 * restart restores the draft without stacking listeners. Send only invokes the confirm callback
 * and leaves dismissing to the caller.
 */
package com.valdavo.iofficemx.module.flow.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.util.UiUtils

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.module.flow.databinding.FlowDiscussInputBinding

class FlowDiscussInputDialog : BottomSheetDialogFragment() {
    private lateinit var binding: FlowDiscussInputBinding
    private lateinit var behavior: BottomSheetBehavior<View>
    private lateinit var myTextWatcher: MyTextWatcher
    private var onConfirm: (() -> Unit)? = null
    private var onTextChanged: ((String) -> Unit)? = null
    /**
     * Holds the draft between onStop and the next onStart.
     */
    private var text: String = ""
    override fun getTheme(): Int {
        return R.style.BottomSheetStyle
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Focus and keyboard wait until the dialog is shown, after onStart has set up the field.
        dialog.setOnShowListener {
            onDialogShown(dialog, it)
        }
        return dialog
    }

    private fun onDialogShown(dialog: Dialog, it: DialogInterface) {
        UiUtils.focusAndShowKeyboard(dialog.context, binding.editText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FlowDiscussInputBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher may already be gone after onStop; removing it again has no effect.
        binding.editText.removeTextChangedListener(myTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        text = binding.editText.text.toString()
        binding.editText.removeTextChangedListener(myTextWatcher)
    }

    override fun onStart() {
        super.onStart()
        binding.editText.setText(text)
        // Places the cursor after the restored text.
        binding.editText.setSelection(text.length)
        // The fragment view's parent is the sheet container; BottomSheetBehavior.from throws if
        // that view has no such behavior.
        behavior = BottomSheetBehavior.from(requireView().parent as View)
        behavior.maxWidth = ViewGroup.LayoutParams.MATCH_PARENT
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A new watcher is built on each start and captures onTextChanged at that moment, so a
        // later setOnTextChanged applies only from the next start.
        myTextWatcher = MyTextWatcher(onTextChanged)
        binding.editText.addTextChangedListener(myTextWatcher)
        binding.closeButton.setOnClickListener {
            onCancelClick(it)
        }
        binding.sendButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    fun setOnConfirm(listener: (() -> Unit)?) {
        this.onConfirm = listener
    }

    fun setOnTextChanged(listener: ((String) -> Unit)?) {
        this.onTextChanged = listener
    }

    fun setText(text: String) {
        this.text = text
    }

    private fun onCancelClick(it: View?) {
        dismiss()
    }

    private fun onConfirmClick(it: View?) {
        onConfirm?.invoke()
    }

    private class MyTextWatcher(private val callback: ((String) -> Unit)?) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Reports the whole current text on every change, not just the edited part.
            callback?.invoke(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
