/*
 * Lets the user send a workflow task back to an earlier step: pick a target node, pick who handles
 * it there, then submit, optionally with a BJCA or HEBCA signature. The task arrives as a
 * FlowRollbackInfoBean extra and seeds submitBody, which the list callbacks keep filling in.
 * Section data, the node list, the people list and submit results all come from
 * FlowRollbackViewModel LiveData. Each new section list is re-added to the adapter and listeners
 * are bound again. Success returns RESULT_OK to the launching screen.
 */
package com.valdavo.iofficemx.module.flow.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import api.ApiClient

import common.callback.LoginCallback
import common.callback.SignCallback
import common.callback.StringCallback

import com.valdavo.iofficemx.common.service.HebcaService
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import app.archives.form.FormFieldItem
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.bean.FlowRollbackInfoBean
import com.valdavo.iofficemx.module.flow.bean.FlowRollbackSubmitBean
import com.valdavo.iofficemx.module.flow.bean.TaskDetailModel
import com.valdavo.iofficemx.module.flow.section.FlowRollbackDealPeopleSection
import com.valdavo.iofficemx.module.flow.viewmodel.FlowRollbackViewModel
import com.valdavo.iofficemx.network.model.setting.BjcaCoss

import dagger.hilt.android.AndroidEntryPoint

import section.SimpleSection

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import network.NetworkApi

import com.alibaba.android.arouter.launcher.ARouter

import app.attachment.OperationButtonSection

import app.util.HebcaLauncher

@AndroidEntryPoint
class FlowRollbackActivity : Hilt_FlowRollbackActivity() {

    /**
     * Holds the sections by index; the code below expects the node picker at 0, the handler list
     * at 1 and the submit button at 3.
     */
    private val viewModel: FlowRollbackViewModel by viewModels()

    private val adapter = SectionedRecyclerViewAdapter()

    /**
     * Task info from the intent; its canRollback list also tracks which node is currently checked.
     */
    private lateinit var data: FlowRollbackInfoBean

    /**
     * Request body built up by the node and handler selections and sent on submit; initData
     * replaces it, which clears earlier choices.
     */
    private lateinit var submitBody: FlowRollbackSubmitBean

    /**
     * Falls back to a default BjcaCoss when the intent has no "bjca" extra.
     */
    private val bjcaCoss by lazy {
        intent?.getParcelableExtra<BjcaCoss>("bjca") ?: BjcaCoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flow_rollback)
        setTitle("请指定要退回的步骤")
        // Observers are registered first; initData then sets data and submitBody before the first
        // node list can reach the elementNodes observer.
        initListener()
        initData()
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        // Runs on every sections emission, so the layout manager and adapter are set again each
        // time.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    /**
     * 设置节点选择、处理人选择和提交按钮的监听
     */
    private fun bindSectionListeners() {
        viewModel.getSection<SimpleSection<*>>(0).setOnItemClickListener { _, _ ->
            val choiceBeans = arrayListOf<ChoiceBean>()
            // Section 0's first item is a FormFieldItem whose value is the chosen node title. When
            // it is empty, the picker is titled "选择节点".
            val currentValue = (viewModel.getSection<SimpleSection<*>>(0).items[0] as FormFieldItem).value
            // Stays -1 when no node is checked yet; with three nodes and the second checked, it
            // becomes 1 and the picker opens with that row selected.
            var checkedIndex = -1
            data.canRollback.forEachIndexed { i, bean ->
                choiceBeans.add(ChoiceBean(id = i, title = bean.elementName, isSelected = bean.checked))
                if (bean.checked) checkedIndex = i
            }
            val tempTitle = currentValue.ifEmpty { "选择节点" }
            startActivityForResult(
                FormSingleChoiceActivity.newIntent(this, tempTitle, choiceBeans, checkedIndex),
                10086
            )
        }

        // Single choice: every row is cleared, then only row s is checked. The chosen handler's
        // sign type, token and actor replace any earlier selUsers entry.
        viewModel.getSection<FlowRollbackDealPeopleSection>(1).onCheckedClickListener = { items, s ->
            items.forEach {
                it.checked = false
            }
            items[s].checked = true
            adapter.notifyDataSetChanged()

            submitBody.signType = items[s].signType
            submitBody.redirectTokenID = items[s].tokenID
            submitBody.selUsers.clear()
            submitBody.selUsers.add(
                FlowRollbackSubmitBean.SelUsers(
                    id = items[s].actorID,
                    name = items[s].actorName
                )
            )
        }

        viewModel.getSection<OperationButtonSection>(3).setOnButtonClick {
            // Stops without submitting when validation fails; the view model decides what the user
            // is told.
            if (!viewModel.validateSubmit(submitBody)) {
                return@setOnButtonClick
            }
            // The submit path starts only once the signature upload reports success. The remark it
            // returns replaces the current one only when it is non-empty.
            viewModel.uploadSignature(submitBody, object : StringCallback {
                override fun onSuccess(newRemark: String) {
                    submitBody.run {
                        // 新意见为空时保留原有意见
                        remark = newRemark.ifEmpty { remark }

                        when {
                            // 配置了 BJCA 服务地址时走 BJCA 签章
                            bjcaCoss.getActiveServerUrl(this@FlowRollbackActivity)
                                .isNotEmpty() -> {
                                // BJCA is tried first. SubmitCallback submits only if a non-empty
                                // signature comes back and drives the progress dialog meanwhile.
                                viewModel.submitWithSignJob(
                                    this@FlowRollbackActivity,
                                    bjcaCoss,
                                    submitBody,
                                    SubmitCallback(this@FlowRollbackActivity, this@FlowRollbackActivity)
                                )
                            }
                            // 支持 HEBCA 时走 HEBCA 签章
                            HebcaLauncher.launchHebca(this@FlowRollbackActivity) -> {
                                // Chosen when no BJCA server URL is set and
                                // HebcaLauncher.launchHebca returns true.
                                signWithHebca(
                                    submitBody.remark,
                                    HebcaErrorCallback(this@FlowRollbackActivity)
                                )
                            }
                            else -> {
                                // No signature service applies, so the body is sent as it is.
                                viewModel.submit(submitBody)
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initData() {
        // The extra must be a FlowRollbackInfoBean, as start puts it; a missing extra makes this
        // cast throw.
        data = intent.getSerializableExtra("taskInfo") as FlowRollbackInfoBean
        submitBody = FlowRollbackSubmitBean()
        submitBody.taskId = data.taskId
        // The loaded nodes come back through elementNodes, which then builds the sections.
        viewModel.loadElementNodes(data.taskId, data.tokenId)
    }

    private fun initListener() {
        // Reload runs initData again, so a fresh submitBody drops any node or handler already
        // chosen.
        findViewById<LoadingView>(R.id.loadingView).setReloadListener {
            initData()
        }
        viewModel.run {
            submitting.observe(this@FlowRollbackActivity) {
                if (it) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }

            elementNodes.observe(this@FlowRollbackActivity) {
                // Nodes are stored on data before the sections are built, because both the picker
                // and onActivityResult read canRollback.
                data.canRollback = it
                viewModel.initSections(data)
            }

            sections.observe(this@FlowRollbackActivity) {
                // The view model sends a new section list, so the adapter is cleared and listeners
                // are bound again to the new section objects.
                adapter.removeAllSections()
                it.forEachIndexed { _, section ->
                    adapter.addSection(section)
                }
                bindSectionListeners()
                setupRecyclerView()
            }

            dealPeople.observe(this@FlowRollbackActivity) {
                // People for the newly chosen node replace the whole handler list.
                viewModel.getSection<FlowRollbackDealPeopleSection>(1).updateItems(it.toMutableList())
                adapter.notifyDataSetChanged()
            }

            submitResult.observe(this@FlowRollbackActivity) {
                // Only a result of 1 counts as success; any other value leaves the screen open for
                // another try.
                if (it != 1) {
                    showShortToast("退回失败，请重试")
                } else {
                    showShortToast("退回成功")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            loadStatus.observe(this@FlowRollbackActivity) {
                findViewById<LoadingView>(R.id.loadingView).setStatus(it)
            }

            errorMessage.observe(this@FlowRollbackActivity) {
                showShortToast(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10086 matches the request code used when the node picker is opened.
        if (requestCode == 10086 && resultCode == Activity.RESULT_OK && data != null) {
            val choiceBean = data.getParcelableExtra<ChoiceBean>("choices")
            // A missing choice gives 0, so the first node is marked checked. A choice with id 2
            // checks the third node and takes its elementId as the target.
            var checkedId = choiceBean?.id ?: 0
            var targetNodeId = ""
            this.data.canRollback.forEachIndexed { index, bean ->
                bean.checked = checkedId == index
                if (bean.checked) targetNodeId = bean.elementId
            }
            (viewModel.getSection<SimpleSection<*>>(0).items[0] as FormFieldItem).value =
                choiceBean?.title.orEmpty()
            adapter.notifyDataSetChanged()
            // 获取处理人
            if (targetNodeId.isEmpty()) targetNodeId = this.data.firstNodeId
            // Handlers picked for the old node are dropped before the new node's people load.
            submitBody.selUsers.clear()
            viewModel.loadDealPeople(this.data.taskId, targetNodeId)
            submitBody.tokenId = this.data.tokenId
            submitBody.tokenActorId = this.data.tokenActorId
            submitBody.activityId = this.data.activityId
            submitBody.redirectTo = targetNodeId
        }
    }

    /**
     * 调用 HEBCA 签章
     */
    private fun signWithHebca(
        remark: String?,
        marker: FlowRollbackViewModel.Marker
    ) {
        // The actor id falls back to an empty string when data has none.
        val userId = data.tokenActorId.orEmpty()
        val api = ApiClient.createService(this, NetworkApi::class.java)
        // HebcaService is looked up through ARouter; the result arrives in HebcaCallback.
        ARouter.getInstance().navigation(HebcaService::class.java)
            .login(this, "", remark, HebcaCallback(api, userId, remark, this, marker))
    }

    private class HebcaCallback(
        val api: NetworkApi,
        val userId: String,
        val remark: String?,
        val activity: FlowRollbackActivity,
        val marker: FlowRollbackViewModel.Marker
    ) : LoginCallback {
        /**
         * Stores the returned signature on submitBody and submits. An empty signature does
         * nothing, so no submit or message follows.
         */
        override fun success(companyId: String, signBase64: String?) {
            if (!signBase64.isNullOrEmpty()) {
                activity.submitBody.signBase64 = signBase64
                activity.viewModel.submit(activity.submitBody)
            }
        }

        override fun failed() {
            // Login failure is passed to the marker, which is HebcaErrorCallback on the submit
            // path.
            marker.error(activity)
        }
    }

    private class SubmitCallback(
        val activity: FlowRollbackActivity,
        val activityCopy: FlowRollbackActivity
    ) : SignCallback {
        override fun success(signBase64: String?) {
            if (!signBase64.isNullOrEmpty()) {
                activity.viewModel.submit(activity.submitBody)
            } else {
                activity.showShortToast("签章失败")
            }
        }

        override fun progress(progressValue: Int, message: String?) {
            // 0 shows the plain progress dialog and 1 shows it with the CA signing message; other
            // values are ignored.
            when (progressValue) {
                0 -> {
                    activity.showProgressDialog()
                }
                1 -> {
                    activity.showProgressDialog("正在生成CA签名", null)
                }
            }
        }

        override fun error(errorMessage: String?) {
            // An empty message falls back to the generic unknown_error string.
            if (TextUtils.isEmpty(errorMessage)) {
                activity.showShortToast(R.string.unknown_error)
            } else {
                activity.showShortToast("签章失败：$errorMessage")
            }
        }

        override fun complete(isSuccess: Boolean) {
            // Runs whatever the outcome, so the dialog opened in progress is always dismissed
            // here.
            activity.dismissProgressDialog()
        }
    }

    private class HebcaErrorCallback(val activity: FlowRollbackActivity) : FlowRollbackViewModel.Marker {
        override fun error(context: Context?) {
            // Skips the toast when the activity is already finishing.
            if (!activity.isFinishing) {
                activity.showShortToast("签章失败")
            }
        }
    }

    companion object {
        /**
         * Wraps the task model in a FlowRollbackInfoBean and passes its BjcaCoss, or a default one
         * when it is null. The caller gets RESULT_OK under requestCode after a successful
         * rollback.
         */
        fun start(context: Activity, taskDetailModel: TaskDetailModel, requestCode: Int) {
            val intent = Intent(context, FlowRollbackActivity::class.java)
            intent.putExtra("taskInfo", FlowRollbackInfoBean(taskDetailModel))
            intent.putExtra("bjca", taskDetailModel.bjcaCoss ?: BjcaCoss())
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Index of the remark section; the listeners above bind indices 0, 1 and 3.
         */
        const val SECTION_REMARK: Int = 2
    }
}
