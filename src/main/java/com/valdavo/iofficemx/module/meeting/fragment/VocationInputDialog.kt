/*
 * Bottom-sheet dialog where the user types a leave note for the record set through setRecordId and
 * sends it with MeetingRepository.cancelUserAttendance. The sheet opens fully expanded with the
 * keyboard shown. Its text is kept in currentText when the dialog stops and put back, with the
 * cursor at the end, when it starts again. Each text change is passed to textChangeCallback, when
 * one is set, through a TextChangeWatcher. The buttons either close the sheet or submit the note.
 */
package com.valdavo.iofficemx.module.meeting.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.meeting.network.MeetingRepository
import app.network.AuthAwareObserver
import app.util.UiUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdavo.iofficemx.module.meeting.databinding.MeetingVocationInputBinding
import com.valdavo.iofficemx.network.model.OperationResult

/**
 * 请假输入框
 */
class VocationInputDialog : BottomSheetDialogFragment() {
    /**
     * Stays 0 until setRecordId is called; submitVocation sends whatever value it holds at that
     * moment.
     */
    private var recordId: Int = 0
    private var currentText: String = ""
    private lateinit var binding: MeetingVocationInputBinding

    /**
     * 文本变化通知回调
     */
    private lateinit var textWatcher: TextChangeWatcher
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private var textChangeCallback: ((String) -> Unit)? = null

    /**
     * 请假操作主题样式
     */
    override fun getTheme(): Int {
        return com.valdavo.iofficemx.common.R.style.BottomSheetStyle
    }

    /**
     * 对话框显示完成后, 显示Ime键盘
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // binding is read inside the listener rather than here because onCreateDialog runs before
        // onCreateView has inflated it; by the time the dialog shows, it is set.
        dialog.setOnShowListener {
            // 自动显示键盘
            UiUtils.focusAndShowKeyboard(dialog.context, binding.editText)
        }
        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // 声明 DataBinding 对象
        binding = MeetingVocationInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 当界面缓存被销毁时，取消文本变化监听
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.editText.removeTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        currentText = binding.editText.text.toString()
    }

    /**
     * 展开界面，设置输入框初始文本内容，构造文本变化监听器
     */
    override fun onStart() {
        super.onStart()

        // This runs on every start; currentText holds the text kept when the dialog was last
        // stopped.
        binding.editText.setText(currentText)
        binding.editText.setSelection(currentText.length)

        // BottomSheetBehavior.from needs the sheet container, the parent of this fragment's view,
        // since that is where the dialog attaches the behavior; requireView throws if no view
        // exists.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.maxWidth = -1 // 不限制最大宽度
        // The expanded state shows the whole input at once instead of a partly visible sheet.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        textWatcher = TextChangeWatcher(textChangeCallback)
        binding.editText.addTextChangedListener(textWatcher)

        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnSend.setOnClickListener { submitVocation() }
    }

    fun setRecordId(value: Int) {
        this.recordId = value
    }

    /**
     * 提交请假操作
     */
    private fun submitVocation() {
        val content = binding.editText.text.toString()
        MeetingRepository.cancelUserAttendance(
            context,
            recordId,
            content
        ).subscribe(object : AuthAwareObserver<OperationResult>(context) {
            override fun onNext(response: OperationResult) {
                super.onNext(response)
                // Status 0 counts as failure: the server message is shown and the sheet stays open
                // for another try; any other status shows the success toast and dismisses the
                // dialog.
                if (response.status == 0) {
                    UiUtils.showToastSafe(context, response.message)
                } else {
                    UiUtils.showToastSafe(context, "请假成功！")
                    this@VocationInputDialog.dismiss()
                }
            }
        })
    }

    /**
     * 输入框文本变化监听
     */
    private class TextChangeWatcher(val callback: ((String) -> Unit)?) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            callback?.let { it(sequence.toString()) }
        }
    }
}
