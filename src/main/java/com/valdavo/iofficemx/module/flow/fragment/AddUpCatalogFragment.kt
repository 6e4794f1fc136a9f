/*
 * Lists the templates a user can start a new approval form from, grouped into collapsible catalog
 * sections on one RecyclerView. onViewCreated attaches the shared sectioned adapter and calls
 * getAddUpCatalogs, which fetches catalogs through FlowApi, rebuilds the sections and drives the
 * loading view from the observer callbacks. A tap on a template opens BpmAddUpActivity, the
 * meeting route or the reimbursement screen, depending on showType, templateType and the per-user
 * FnaBudget switch. A long press offers to save the template as commonly used. viewBinder is
 * created in onCreateView, so it must exist before the fetch callbacks touch it.
 */
package com.valdavo.iofficemx.module.flow.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.download.FlowTemplateSavedEvent
import app.flow.api.FlowApi
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.common.widget.LoadingView
import section.SimpleSection
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.activity.BpmAddUpActivity
import com.valdavo.iofficemx.module.flow.activity.ReimburseAddUpActivity
import com.valdavo.iofficemx.module.flow.databinding.FlowSimpleRecyclerviewBinding
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.flow.SelBpmKindModel
import dagger.hilt.android.AndroidEntryPoint
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.module.flow.utils.CommonTemplateOps
import com.valdavo.iofficemx.module.flow.utils.SuccessCallback
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject
import setting.SettingRepository
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class AddUpCatalogFragment : Hilt_AddUpCatalogFragment() {

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Only its approver is read here, to supply the user name for the settings lookup.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * One adapter instance serves the fragment for its whole life; each fetch empties and refills
     * its sections instead of replacing it.
     */
    private var adapter: SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()

    private lateinit var viewBinder: FlowSimpleRecyclerviewBinding

    /**
     * Only the exact string "true" counts as on, so a missing setting, an empty value or "TRUE"
     * all give false and send FnaBudget templates to the generic BPM form.
     */
    private fun isFnaBudgetSwitchOn(): Boolean {
        val employee = loginInfoRepository.approver
        val user = settingRepository.getSetting(employee.userName, "MoaModelSwitch", "FnaBudget")
        return user != null && !TextUtils.isEmpty(user.value) && "true" == user.value
    }

    private fun getAddUpCatalogs() {
        // If the fragment has no context, because it is detached, nothing is fetched and the
        // loading view is left unchanged.
        this@AddUpCatalogFragment.context?.let {
            FlowApi.fetchBpmKinds(it).subscribe(object : AuthAwareObserver<List<SelBpmKindModel>>(it) {
                override fun onNext(response: List<SelBpmKindModel>) {
                    super.onNext(response)
                    // Clearing first keeps a repeated fetch from stacking duplicate catalog
                    // sections.
                    adapter.removeAllSections()
                    for (i in response.indices) {
                        val model = response[i]
                        val name = model.catalogName
                        // Only BPM, meeting and budget templates are listed
                        val list =
                            model.templates?.filter { it.showType == 0 || (it.showType == 1 && (it.templateType == "Meeting" || it.templateType == "FnaBudget")) }
                        // A null templates list is treated like an empty one, so that catalog gets
                        // no section.
                        if (list.isNullOrEmpty()) continue
                        // i counts catalogs in the response, not sections added, so if the first
                        // catalog was skipped above, every section starts collapsed.
                        val expended = i == 0
                        val section = SimpleSection(list, name, R.layout.adapter_flow_add_up_item, BR.template)
                        section.setHasHeader(true)
                        section.getHeader().setTitleColor(ContextCompat.getColor(it, R.color.black))
                        section.getHeader().setDividerVisible(true)
                        section.getHeader().setShowArrow(true)
                        section.getHeader().setExpanded(expended)
                        section.getHeader().setBackgroundColorRes(R.color.white)
                        section.getHeader().setBold(true)
                        section.setOnHeaderClickListener {
                            // An expanded header simply collapses and the others stay as they are,
                            // so at most one catalog is open after any click.
                            if (section.getHeader().isExpanded()) {
                                section.getHeader().setExpanded(!section.getHeader().isExpanded())
                            } else {
                                // Expanding one catalog collapses all the others
                                adapter.sectionsMap.forEach { (_, v) ->
                                    (v as SimpleSection<*>).getHeader().setExpanded(v == section)
                                }
                            }
                            // A full refresh is needed because one click can change the expansion
                            // of every section, not just this one.
                            adapter.notifyDataSetChanged()
                        }
                        section.setOnItemLongClickListener { _, position ->
                            val template = list[position]
                            CommonTemplateOps.showSaveCommonlyDialog(
                                requireContext(),
                                template.templateName,
                                template.templateId,
                                object : SuccessCallback {
                                    override fun onSuccess() {
                                        // The event is posted only after the save dialog reports
                                        // success; a cancelled or failed save posts nothing.
                                        EventBus.getDefault().post(FlowTemplateSavedEvent())
                                    }
                                })
                        }
                        section.setOnItemClickListener { _, position ->
                            val template = list[position]
                            // showType 0 templates are plain BPM forms opened by templateId; the
                            // others are routed by templateType.
                            if (template.showType == 0) {
                                val inFlow = Intent(this@AddUpCatalogFragment.context, BpmAddUpActivity::class.java)
                                inFlow.putExtra("templateId", template.templateId)
                                startActivity(inFlow)
                            } else {
                                when (template.templateType) {
                                    "Meeting" -> {
                                        // The meeting screen is opened through its ARouter path,
                                        // and no template id is passed to it.
                                        ARouter.getInstance().build("/meeting/addUp").navigation()
                                        return@setOnItemClickListener
                                    }
                                    "FnaBudget" -> {
                                        // Example: with MoaModelSwitch/FnaBudget set to "true",
                                        // the reimbursement screen opens without a template id;
                                        // with any other value, the template opens in
                                        // BpmAddUpActivity with its templateId.
                                        if (isFnaBudgetSwitchOn()) {
                                            ReimburseAddUpActivity.start(context)
                                        } else {
                                            val inFlow = Intent(
                                                this@AddUpCatalogFragment.context,
                                                BpmAddUpActivity::class.java
                                            )
                                            inFlow.putExtra("templateId", template.templateId)
                                            startActivity(inFlow)
                                        }
                                    }
                                    else -> {
                                        return@setOnItemClickListener
                                    }
                                }
                            }
                        }
                        adapter.addSection(section)
                    }
                    // The adapter is refreshed once, after all sections are added, rather than
                    // once per section.
                    adapter.notifyDataSetChanged()
                }

                override fun onError(e: ApiException?) {
                    super.onError(e)
                    // On error the list is hidden and the loading view shows its error state; the
                    // list stays hidden until a later fetch completes.
                    viewBinder.recyclerView.visibility = View.INVISIBLE
                    viewBinder.loadingView.setStatus(LoadingView.LoadStatus.Error)
                }

                override fun onComplete() {
                    super.onComplete()
                    // Completion reveals the list and hides the loading view once the sections
                    // have been built.
                    viewBinder.recyclerView.visibility = View.VISIBLE
                    viewBinder.loadingView.setStatus(LoadingView.LoadStatus.Gone)
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // The spinner shows and the list is hidden before any data arrives, so a stale
                    // list from an earlier fetch never shows while loading.
                    viewBinder.loadingView.setStatus(LoadingView.LoadStatus.Loading)
                    viewBinder.loadingView.visibility = View.VISIBLE
                    viewBinder.recyclerView.visibility = View.INVISIBLE
                    // The subscription is registered through addDisposable so that it can later be
                    // disposed together with the fragment's other subscriptions.
                    addDisposable(d)
                }
            })
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        viewBinder = FlowSimpleRecyclerviewBinding.inflate(inflater, container, false)
        return viewBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the fetch starts, so the sections added in onNext have a
        // view to render into.
        viewBinder.recyclerView.layoutManager = LinearLayoutManager(context)
        viewBinder.recyclerView.adapter = adapter
        viewBinder.recyclerView.setBackgroundResource(R.color.background)
        getAddUpCatalogs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
