/*
 * Runs the same form flow as the password screen, but submits only the activity to its view model
 * and carries no intent extras. The view model's sectionsLiveData feeds the list, while operation,
 * error and message streams become toasts. A status of 2000 sets RESULT_OK and finishes. The
 * activity also subscribes on the default EventBus, so a FinishEvent posted while it is alive
 * closes it. On destroy it cancels the view model's countdown timer and clears that timer and its
 * handler.
 */
package com.valdavo.iofficemx.module.forgetPassword.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.forgetPassword.viewmodel.SendSmsViewModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import event.FinishEvent
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import org.greenrobot.eventbus.ThreadMode
import app.attachment.OperationButtonSection
import app.util.UiUtils

/**
 * 发送短信Activity
 */
class SendSmsActivity : BaseActivity() {

    private val viewModel: SendSmsViewModel by viewModels()
    private val adapter = SectionedRecyclerViewAdapter()
    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: LoadingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_simple_recyclerview)
        setTitle("忘记密码")
        observeViewModel()
        initViews()
        viewModel.buildForm()
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep the two calls balanced.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消计时器并清空引用
        viewModel.countdownTimer?.cancel()
        // onDestroy also runs on configuration changes while the view model is kept, so a rotation
        // stops and drops the countdown as well.
        viewModel.countdownTimer = null
        viewModel.countdownHandler = null
        EventBus.getDefault().unregister(this)
    }

    private fun observeViewModel() {
        viewModel.sectionsLiveData.observe(this, Observer { onListLoaded(it) })
        viewModel.operationLiveData.observe(this, Observer { onOperationResult(it) })
        viewModel.apiErrorLiveData.observe(this, Observer { onError(it) })
        viewModel.messageLiveData.observe(this, Observer { onToast(it) })
    }

    private fun initViews() {
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.setBackgroundResource(R.color.background)
        loadingView = findViewById(R.id.loadingView)
        loadingView.setStatus(LoadingView.LoadStatus.Gone)
    }

    private fun renderList(sections: List<Section>) {
        if (recyclerView.adapter != null) adapter.removeAllSections()
        sections.forEach { adapter.addSection(it) }
        // Listeners are bound on every render because each rebuild can deliver new
        // OperationButtonSection instances.
        bindClickListeners(sections)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun bindClickListeners(sections: List<Section>) {
        for (section in sections) {
            if (section is OperationButtonSection) {
                section.setOnButtonClick {
                    UiUtils.hideKeyboardForActivity(this@SendSmsActivity)
                    // All form values are gathered by the view model; nothing is read from the
                    // intent here.
                    viewModel.submitForm(this@SendSmsActivity)
                }
            }
        }
    }

    /**
     * MAIN delivery runs finish() on the UI thread whichever thread posted the event; events
     * arrive only between register in onCreate and unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: FinishEvent) { finish() }

    private fun onListLoaded(sections: List<Section>) { renderList(sections) }
    private fun onOperationResult(result: OperationResult) {
        showShortToast(result.message)
        // A status of 2000 closes the screen with RESULT_OK; any other status keeps it open after
        // the short toast.
        if (result.status == 2000) { setResult(Activity.RESULT_OK); finish() }
    }
    private fun onError(e: ApiException) { showShortToast(e.errorMessage) }
    /**
     * View model messages use a long toast, while operation results and API errors use a short
     * one.
     */
    private fun onToast(message: String) { showLongToast(message) }
}
