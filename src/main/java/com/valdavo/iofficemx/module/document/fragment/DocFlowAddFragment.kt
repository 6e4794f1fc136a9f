/*
 * Shows the flow templates a user can start, grouped into collapsible sections by catalog, and
 * opens the add screen of the chosen template. When the view is created, the type argument set by
 * newInstance picks the source: 1 loads the send list, 0 loads the commonly used flow list, and
 * any other value loads nothing. Both loaders drive the same loading-view states and pass each
 * response to initSection, which rebuilds every section of the one shared adapter. Header clicks
 * keep at most one section expanded, and item clicks go through openTemplate with that section's
 * filtered template list.
 */
package com.valdavo.iofficemx.module.document.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.document.R
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import com.valdavo.iofficemx.network.model.flow.FlowTemplate
import com.valdavo.iofficemx.network.model.flow.SelBpmKindModel
import document.DocumentRepository
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import app.network.AuthAwareObserver
import app.section.BaseSection
import section.SimpleSection
import template.TemplateItem
import app.util.AvatarUtils
import io.reactivex.disposables.Disposable

class DocFlowAddFragment : BaseFragment() {
    /**
     * Kept for the fragment's whole life; initSection clears and refills it on each response
     * instead of replacing it, so the adapter set on the list stays the same object.
     */
    private var sectionAdapter = SectionedRecyclerViewAdapter()

    /**
     * Read once on first access; Bundle.getInt gives 0 when the key is absent, so a bundle without
     * type acts as receive, while missing arguments give null.
     */
    private val type: Lazy<Int?> = lazy {
        arguments?.getInt("type")
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the views are looked up later through requireView in the
        // companion's extension properties.
        return inflater.inflate(R.layout.document_doc_flow_add_fragment, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = sectionAdapter
        recyclerView.setBackgroundResource(R.color.background)

        // Dispatches on the type code; null, 2 or any other value leaves the list empty and no
        // request is made.
        when (type.value) {
            1 -> loadKindsForSend()
            0 -> loadKindsForReceive()
        }
    }

    /**
     * Fetches the catalogs for sending; the observer callbacks run as subscribe, then next, then
     * complete or error.
     */
    fun loadKindsForSend() {
        DocumentRepository
            .loadTaskDocAddList(requireContext())
            .subscribe(object : AuthAwareObserver<ArrayResponseModel<SelBpmKindModel>>(requireContext()) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Shows the loading state and hides the list until data arrives, then passes
                    // the disposable to addDisposable.
                    loadingView.setStatus(LoadingView.LoadStatus.Loading)
                    loadingView.visibility = View.VISIBLE
                    recyclerView.visibility = View.INVISIBLE
                    addDisposable(d)
                }

                // On failure the list stays hidden and the loading view switches to its error
                // state instead of going away.
                override fun onError(e: ApiException) {
                    super.onError(e)
                    recyclerView.visibility = View.INVISIBLE
                    loadingView.setStatus(LoadingView.LoadStatus.Error)
                }

                // The list becomes visible only on completion, after onNext has already built the
                // sections.
                override fun onComplete() {
                    super.onComplete()
                    recyclerView.visibility = View.VISIBLE
                    loadingView.setStatus(LoadingView.LoadStatus.Gone)
                }

                override fun onNext(response: ArrayResponseModel<SelBpmKindModel>) {
                    super.onNext(response)
                    initSection(response)
                }
            })
    }

    /**
     * Same flow as loadKindsForSend but reads the commonly used flow list; the state handling is
     * repeated line for line, so the two must change together to keep the same states.
     */
    fun loadKindsForReceive() {
        DocumentRepository
            .loadCommonlyFlowList(requireContext())
            .subscribe(object : AuthAwareObserver<ArrayResponseModel<SelBpmKindModel>>(requireContext()) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    loadingView.setStatus(LoadingView.LoadStatus.Loading)
                    loadingView.visibility = View.VISIBLE
                    recyclerView.visibility = View.INVISIBLE
                    addDisposable(d)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    recyclerView.visibility = View.INVISIBLE
                    loadingView.setStatus(LoadingView.LoadStatus.Error)
                }

                override fun onComplete() {
                    super.onComplete()
                    recyclerView.visibility = View.VISIBLE
                    loadingView.setStatus(LoadingView.LoadStatus.Gone)
                }

                override fun onNext(response: ArrayResponseModel<SelBpmKindModel>) {
                    super.onNext(response)
                    initSection(response)
                }
            })
    }


    companion object {
        /**
         * The only place shown that sets the type argument; only 0 or 1 leads to a loaded list.
         */
        fun newInstance(type: Int): DocFlowAddFragment {
            val fragment = DocFlowAddFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }


        /**
         * Looked up again on every access; requireView throws when the fragment currently has no
         * view.
         */
        private val DocFlowAddFragment.loadingView: LoadingView
            get() = requireView().findViewById(R.id.loadingView)
        private val DocFlowAddFragment.recyclerView: RecyclerView
            get() = requireView().findViewById(R.id.recyclerView)

        /**
         * pos indexes the filtered list handed over by initSection, and the templateId of that
         * entry is the only value passed to the /flow/udfAddUp route.
         */
        private fun openTemplate(list: List<FlowTemplate>, view: View?, pos: Int) {
            val item = list[pos]
            ARouter.getInstance().build("/flow/udfAddUp")
                .withString("templateId", item.templateId)
                .navigation()
        }
    }

    /**
     * Rebuilds the adapter from a response, with one section per catalog that still has templates
     * after filtering, in response order.
     */
    private fun initSection(response: ArrayResponseModel<SelBpmKindModel>) {
        sectionAdapter.removeAllSections()
        // idx counts every catalog, skipped ones too, so only the first catalog in the response
        // opens expanded; if that one is skipped, all sections start collapsed.
        for ((idx, kind) in response.data.withIndex()) {
            val kindName = kind.catalogName
            // Only templates shown in the list, or meeting templates of show type 1
            val templates =
                kind.templates?.filter { it.showType == 0 || (it.showType == 1 && it.templateType == "Meeting") }
            // Catalogs with no templates, or none left after filtering, get no section; for
            // example a showType 1 DocSend template is dropped, while a showType 0 template of any
            // type is kept.
            if (templates.isNullOrEmpty()) continue

            // Built from the cached base URL and this fragment's hashCode and shared by every item
            // of the catalog; context!! throws if the fragment is detached.
            val avatarUrlPattern =
                AvatarUtils.buildUrl(NetworkCache.getInstance().getBaseUrl(context!!), hashCode())

            // The label is "发文" only for DocSend; every other type, Meeting included, gets "收文".
            val items = templates.map { t ->
                TemplateItem(
                    t.templateName,
                    when (t.templateType) {
                        "DocSend" -> "发文"
                        else -> "收文"
                    },
                    avatarUrlPattern
                )
            }
            // The header shows the catalog name, and items are bound through the BR.item variable
            // of the item layout.
            val section = SimpleSection(
                items,
                kindName,
                R.layout.document_flow_add_up_item,
                BR.item
            )
            section.setHasHeader(true)
            section.getHeader().setTitleColor(ContextCompat.getColor(requireContext(), R.color.black))
            section.getHeader().setDividerVisible(true)
            section.getHeader().setExpandable(true)
            section.getHeader().setExpanded(idx == 0)
            section.getHeader().setBackgroundColorRes(R.color.white)
            // Collapses an expanded section; otherwise expands it and collapses all others
            section.setOnHeaderClickListener {
                if (section.getHeader().isExpanded()) {
                    section.getHeader().setExpanded(!section.getHeader().isExpanded())
                } else {
                    // Every section in the adapter is cast to BaseSection and marked expanded only
                    // if it is this section, so the previously open one closes.
                    val query = sectionAdapter.sectionsMap
                    for ((_, mixedSection) in query) {
                        (mixedSection as BaseSection).getHeader().setExpanded((mixedSection as BaseSection) == section)
                    }
                }
                // Full refresh so that the item rows of expanded and collapsed sections are laid
                // out again.
                sectionAdapter.notifyDataSetChanged()
            }
            // pos is passed on as an index into templates, whose order matches items.
            section.setOnItemClickListener { view, pos ->
                openTemplate(templates, view, pos)
            }
            sectionAdapter.addSection(section)
        }
        // One refresh after all sections are added; if no catalog survives filtering, the adapter
        // stays empty.
        sectionAdapter.notifyDataSetChanged()
    }

}
