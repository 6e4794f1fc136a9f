/*
 * Shows a form built by the view model in a sectioned RecyclerView and, when its button is
 * clicked, submits the values handed over by start(). start() stores code, loginName and itemKey
 * as intent extras. onCreate subscribes to the view model's four LiveData streams and finds the
 * views, then asks the view model to build the form, whose sections come back through items and
 * are rendered. Submission outcomes come back through operationResult, apiError and toast and are
 * shown as toasts. A status of 2000 returns RESULT_OK to the caller and closes the screen.
 */
package com.valdavo.iofficemx.module.forgetPassword.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.forgetPassword.viewmodel.ModifyPasswordViewModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import dagger.hilt.android.AndroidEntryPoint
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import app.attachment.OperationButtonSection
import app.util.UiUtils

/**
 * 修改密码Activity
 */
@AndroidEntryPoint
class ModifyPasswordActivity : Hilt_ModifyPasswordActivity() {

    private val viewModel: ModifyPasswordViewModel by viewModels()
    /**
     * One adapter lives for the whole activity; each render clears and refills its sections
     * instead of creating a new adapter.
     */
    private val adapter = SectionedRecyclerViewAdapter()
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: LoadingView

    companion object {
        /**
         * The caller's onActivityResult receives this screen's outcome under request code 3; a
         * null code or loginName is stored as is and read back as an empty string on submit.
         */
        fun start(context: Activity, code: String?, loginName: String?, itemKey: Double) {
            val intent = Intent(context, ModifyPasswordActivity::class.java).apply {
                putExtra("code", code)
                putExtra("loginName", loginName)
                putExtra("itemKey", itemKey)
            }
            context.startActivityForResult(intent, 3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_simple_recyclerview)
        setTitle("忘记密码")
        observeViewModel()
        initViews()
        // Called after the observers are attached and the views are found, so the sections it
        // publishes reach onListLoaded and render into an assigned recyclerView.
        viewModel.buildForm()
    }

    private fun observeViewModel() {
        viewModel.items.observe(this, Observer { onListLoaded(it) })
        viewModel.operationResult.observe(this, Observer { onOperationResult(it) })
        viewModel.apiError.observe(this, Observer { onError(it) })
        viewModel.toast.observe(this, Observer { onToast(it) })
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.setBackgroundResource(R.color.background)
        loadingView = findViewById(R.id.loadingView)
        loadingView.setStatus(LoadingView.LoadStatus.Gone)
    }

    private fun renderList(sections: List<Section>) {
        // The adapter is only attached at the end of the first render, so the first call skips the
        // clear and later calls replace the old sections rather than appending to them.
        if (recyclerView.adapter != null) adapter.removeAllSections()
        sections.forEach { adapter.addSection(it) }
        bindClickListeners(sections)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun bindClickListeners(sections: List<Section>) {
        for (section in sections) {
            if (section is OperationButtonSection) {
                // The extras are read when the button is clicked, not when the listener is set, so
                // the values that reach submit are those in the launching intent.
                section.setOnButtonClick {
                    UiUtils.hideKeyboardForActivity(this@ModifyPasswordActivity)
                    val code = intent.getStringExtra("code") ?: ""
                    val loginName = intent.getStringExtra("loginName") ?: ""
                    // Falls back to 0.0 when the caller supplied no itemKey extra.
                    val itemKey = intent.getDoubleExtra("itemKey", 0.0)
                    viewModel.submit(this@ModifyPasswordActivity, code, loginName, itemKey)
                }
            }
        }
    }

    private fun onListLoaded(sections: List<Section>) { renderList(sections) }
    private fun onOperationResult(result: OperationResult) {
        showShortToast(result.message)
        // Any other status leaves the form open after the toast so the user can correct and
        // resubmit.
        if (result.status == 2000) { setResult(Activity.RESULT_OK); finish() }
    }
    private fun onError(e: ApiException) { showShortToast(e.errorMessage) }
    private fun onToast(message: String) { showLongToast(message) }
}
