/*
 * Shows the paged discussion list for a task, whose id comes from the fragment arguments set by
 * newInstance, and lets the user post a new entry. The floating button opens a bottom-sheet input
 * dialog. Each text change is copied into draftContent, so the text survives when the dialog is
 * dismissed and is put back the next time it opens. Confirming posts the draft through the view
 * model. The success LiveData then either clears the draft and closes the dialog or keeps both so
 * the user can retry, and the loading LiveData shows or hides a loading dialog.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.os.Bundle
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.dialog.LoadingDialogHelper
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.adapter.FlowDiscussAdapter
import com.valdavo.iofficemx.module.flow.bean.FlowDiscussItem
import com.valdavo.iofficemx.module.flow.viewmodel.FlowDiscussViewModel
import com.valdavo.iofficemx.module.flow.widget.FlowDiscussInputDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import setting.SettingRepository
import androidx.lifecycle.ViewModelProvider

@AndroidEntryPoint
class FlowDiscussFragment : Hilt_FlowDiscussFragment<FlowDiscussItem, FlowDiscussViewModel>() {
    @Inject
    lateinit var settingRepository: SettingRepository

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    private lateinit var loadingView: LoadingDialogHelper
    private lateinit var bottomSheet: FlowDiscussInputDialog
    /**
     * Cleared only after a successful post; a failed post or a dismissed dialog keeps the text.
     */
    private var draftContent: String = ""

    // Semantic time format is on unless the setting holds something other than "true"
    val enableSemanticTimeFormat by lazy {
        loginInfoRepository.approver.userName.let {
            settingRepository.getSetting(it, "MoaSetting",
                "SemanticTimeFormat")?.value.orEmpty().let {
                when {
                    it.isEmpty() -> true
                    it == "true" -> true
                    else -> false
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.flow_fragment_discuss
    }

    override fun createViewModel(): FlowDiscussViewModel {
        return ViewModelProvider(this).get(FlowDiscussViewModel::class.java)
    }

    override fun createAdapter(): BaseRecyclerViewAdapter {
        // Passing enableSemanticTimeFormat here resolves the lazy setting when the adapter is
        // created.
        return FlowDiscussAdapter(requireContext(), viewModel.pageItems, enableSemanticTimeFormat)
    }

    override fun onPageLoaded(page: Int) {
        viewModel.loadDiscussList(getTaskId(), page)
    }

    fun getTaskId(): String {
        // Empty when the fragment has no arguments or the key is absent.
        return arguments?.getString("taskId").orEmpty()
    }

    override fun initView() {
        super.initView()
        addDecoration()
        loadingView = LoadingDialogHelper(requireContext())
        // The callbacks are registered right after creation, before the dialog can be shown.
        bottomSheet = FlowDiscussInputDialog()
        // Every change replaces the whole draft.
        bottomSheet.setOnTextChanged { content -> draftContent = content }
        bottomSheet.setOnConfirm { submitDiscussion() }

        viewModel.success.observe(this) { onPostResult(it) }
        viewModel.loading.observe(this) { onLoadingStateChanged(it) }
        requireView().findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            onFabClick(
                it
            )
        }
    }

    private fun onPostResult(success: Boolean) {
        if (success) {
            showShortToast("发表成功")
            // The draft is cleared before viewModel.startLoading is called, so the next dialog
            // opens empty.
            draftContent = ""
            bottomSheet.dismiss()
            viewModel.startLoading()
        } else {
            // The draft and the open dialog are left untouched here.
            showShortToast("发表失败，请稍后重试")
        }
    }

    private fun onLoadingStateChanged(isLoading: Boolean) {
        if (isLoading) loadingView.show() else loadingView.dismiss()
    }

    private fun onFabClick(v: View) {
        // Writes the saved draft back into the dialog before it is shown.
        bottomSheet.setText(draftContent)
        bottomSheet.show(parentFragmentManager, "FlowDiscussInputDialog")
    }

    fun submitDiscussion() {
        // Only an empty draft is rejected; text made only of spaces is still posted.
        if (draftContent.isEmpty()) {
            showShortToast("发表内容不能为空！")
            return
        }
        viewModel.postDiscuss(getTaskId(), draftContent)
    }

    companion object {
        /**
         * The task id travels in the arguments Bundle and is read back by getTaskId.
         */
        fun newInstance(taskId: String) = FlowDiscussFragment().apply {
            arguments = Bundle().apply { putString("taskId", taskId) }
        }
    }
}
