/*
 * Shows the approval remark page: a text box and a signature pad that take turns being visible,
 * plus a back-or-close button and a submit button. onCreateView inflates the page, gives it to the
 * pager for position 1 and fills the text box from `remark`. After that, every edit is copied into
 * `remark` and reported to the listener. The buttons are wired in onStart, so the view must exist
 * first. toggleSignatureMode controls whether submit sends the drawn signature as Base64 or an
 * empty string.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.HFSignaturePad
import com.valdavo.iofficemx.module.flow.bean.ActionType
import com.valdavo.iofficemx.module.flow.widget.AutoFixHeightViewPager
import app.util.BitmapEncoder
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import app.flow.ui.FlowPageCallback
import setting.SettingRepository

@AndroidEntryPoint
@SuppressLint("ValidFragment")
class RemarkFragment(
    private val actionType: ActionType,
    private val viewPager: AutoFixHeightViewPager,
    var listener: RemarkListener,
    var hasLastStep: Boolean,
    var remark: String,
) : Hilt_RemarkFragment() {

    /**
     * Null until onCreateView has run.
     */
    var signaturePad: HFSignaturePad? = null

    var remarkEditText: EditText? = null

    /**
     * Starts false. Only toggleSignatureMode flips it, and onSubmitClick reads it to decide
     * whether the pad is encoded.
     */
    var signatureMode = false

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    // Whether new text is appended to the existing remark, per the user's setting
    private val appendEnabled by lazy {
        // Runs once, on the first appendRemark call while the text box exists, so both injected
        // fields must already be set. A missing setting, or any value other than exactly "true",
        // turns appending off.
        val approver = loginInfoRepository.approver
        val flowApprovalAppend = settingRepository.getSetting(approver.userName, "MoaSetting", "FlowApprovalTextAppend")
        return@lazy "true" == flowApprovalAppend?.value
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_flow_remark, null).also {
            // Hands the inflated view to the pager as the object for position 1.
            viewPager.setObjectForPosition(it, 1)
            remarkEditText = it.findViewById<EditText>(R.id.tvFlowRemark)
            // The text is set before the watcher is added, so this initial value is not reported
            // to the listener.
            remarkEditText?.setText(remark)
            remarkEditText?.setSelection(remark.length)
            remarkEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // This runs on every edit, including the setText in appendRemark. Programmatic
                    // changes therefore also reach onRemarkTextChanged.
                    remark = if(p0.isNullOrEmpty()) {
                        ""
                    } else {
                        p0.toString()
                    }
                    listener.onRemarkTextChanged(remark)
                }

                override fun afterTextChanged(p0: Editable?) {

                }

            })
            signaturePad = it.findViewById<HFSignaturePad>(R.id.signature)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the listeners are set again each time the fragment becomes
        // visible.
        bindButtons()
    }

    fun bindButtons() {
        // The button only becomes a previous-step action for FlowMan with an earlier step.
        // Otherwise the same button closes the page, and its visibility stays as the layout sets
        // it.
        if (actionType == ActionType.FlowMan && hasLastStep) {
            requireView().findViewById<RoundTextView>(R.id.btnProcessLastStep).apply {
                text = "上一步"
                visibility = View.VISIBLE
                setOnClickListener { onPreviousStepClick(it) }
            }
        } else {
            requireView().findViewById<RoundTextView>(R.id.btnProcessLastStep).apply {
                text = "关闭"
                setOnClickListener { onCloseClick(it) }
            }
        }

        requireView().findViewById<RoundTextView>(R.id.btnProcessSubmit).apply {
            setOnClickListener { onSubmitClick(it) }
        }
    }

    private fun onPreviousStepClick(view: View) {
        listener.onPreviousStep()
    }

    private fun onCloseClick(view: View) {
        listener.onCloseClicked()
    }

    private fun onSubmitClick(view: View) {
        var signatureBase64 = ""
        if (signatureMode) {
            // A null result from the encoder falls back to an empty string, so onSubmit always
            // gets a non-null value.
            signatureBase64 = BitmapEncoder.encodeToBase64(signaturePad?.signatureBitmap) ?: ""
        }
        listener.onSubmit(signatureBase64)
    }

    /**
     * Example: with appending on and the box holding "OK", passing "Agree" gives "OK\nAgree". With
     * appending off or an empty box, the result is just "Agree". Nothing happens before the view
     * exists.
     */
    fun appendRemark(announcement: String) {
        var newRemark = announcement
        remarkEditText?.let {
            if (appendEnabled) {
                if(it.text.isNotEmpty()) {
                    newRemark = "${it.text}\n$newRemark"
                }
            }

            remark = newRemark
            remarkEditText?.setText(remark)
            remarkEditText?.setSelection(remark.length)
        }
    }

    fun toggleSignatureMode() {
        // Only one of the text box and the pad is shown at a time. Text already typed is kept
        // while it is hidden.
        signatureMode = !signatureMode

        if (signatureMode) {
            remarkEditText?.visibility = View.GONE
            signaturePad?.visibility = View.VISIBLE
        } else {
            remarkEditText?.visibility = View.VISIBLE
            signaturePad?.visibility = View.GONE
        }
    }

    interface RemarkListener {
        fun onPreviousStep()
        fun onCloseClicked()
        fun onSubmit(signatureBase64: String)
        fun onRemarkTextChanged(remark: String)
    }
}
