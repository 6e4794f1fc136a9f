/*
 * Lists a document's attachments in a RecyclerView, fetched by the id in the fragment arguments
 * and optionally narrowed by a search text. initView attaches the sectioned adapter and starts the
 * first load. onSearch stores new text and fetches again, and each response replaces the single
 * section keyed "Attachment". Download events arriving on the EventBus refresh that section's file
 * statuses in place. The EventBus subscription runs from onCreate to onDestroy, so it outlives the
 * view.
 */
package com.valdavo.iofficemx.module.knowledge.fragment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentSection
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.knowledge.R
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import dagger.hilt.android.AndroidEntryPoint
import app.download.DownloadRequest
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import javax.inject.Inject
import app.knowledge.KnowledgeApi
import app.network.AuthAwareObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.AttachmentRepository

/**
 * 文档的附件
 */
@AndroidEntryPoint
class FmAttachmentFragment : Hilt_FmAttachmentFragment() {
    companion object {
        /**
         * 创建FM集成的实例
         *
         * @return FmAttachmentFragment
         */
        fun newInstance(id: Int): FmAttachmentFragment {
            val args = Bundle()
            args.putInt("id", id)

            val fragment = FmAttachmentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var fileId = 0

    @Inject
    lateinit var repository: AttachmentRepository

    /**
     * One adapter per fragment instance; each load swaps its section rather than creating a new
     * adapter.
     */
    private val adapter = SectionedRecyclerViewAdapter()

    private var searchText = ""

    override fun initView() {
        // listView
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = LinearLayoutManager(context)

        // adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .adapter = adapter
        // Falls back to an empty string, which turns off filtering in loadAttachments.
        searchText = arguments?.getString("searchText") ?: ""

        // 加载数据
        loadAttachments()
    }

    /**
     * Loading starts from initView, so this hook does nothing.
     */
    override fun loadData() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_knowledge_attachment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册事件
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消注册事件
        EventBus.getDefault().unregister(this);
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each search fetches the full list from the server again and filters it on the client; no
     * earlier list is reused.
     */
    override fun onSearch(searchText: String) {
        this.searchText = searchText
        this.loadAttachments()

    }

    /*
     * ------------------------------- 事件 -------------------------------
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: DownloadRequest) {
        // Only events with priority 100 refresh the list; the section lookup key must match the
        // one passed to addSection, or the refresh is skipped.
        if (event.priority != 100) return
        (adapter.getSection("Attachment") as? AttachmentSection)?.let { section ->
            section.updateFileStatuses()
            // Nothing is posted when the fragment has no activity.
            activity?.runOnUiThread {
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun loadAttachments() {
        // With no arguments nothing is requested; with arguments but no "id" key, getInt gives 0
        // and that id is requested.
        val id: Int? = arguments?.getInt("id")
        id?.let {
            fileId = it

            KnowledgeApi.getAttachments(context, fileId)
                .subscribe(object : AuthAwareObserver<List<IoFileAtt>>(context) {
                    override fun onNext(t: List<IoFileAtt>) {
                        super.onNext(t)
                        // Responses arriving once the fragment has no AppCompatActivity are
                        // dropped.
                        val activity = activity as? AppCompatActivity ?: return
                        var validList: List<IoFileAtt> = t.toList()
                        // Matching is a case-sensitive substring test: "rep" keeps report.pdf but
                        // drops Report.pdf.
                        if (searchText.length > 0) {
                            var tempList: MutableList<IoFileAtt> = mutableListOf()
                            validList.forEach {
                                if (it.fileName.contains(searchText)) tempList.add(it)
                            }
                            validList = tempList
                        }

                        // 设置Section
                        val section = AttachmentSection(
                            activity,
                            repository,
                            validList,
                        )

                        // Without header and footer rows, itemCount counts only attachment rows,
                        // so zero below means nothing came back or nothing matched the search
                        // text.
                        section.setHasHeader(false)
                        section.setHasFooter(false)

                        // 重新加载
                        adapter.removeAllSections()

                        // 添加Section
                        adapter.addSection("Attachment", section)

                        // 加载数据
                        adapter.notifyDataSetChanged()

                        // 是否没数据
                        if (adapter.itemCount == 0) {
                            // The loading view is found through the activity here, but through the
                            // fragment's own view in onError.
                            activity.findViewById<LoadingView>(R.id.loadingView)
                                .setStatus(LoadingView.LoadStatus.NoData)
                        } else {
                            activity.findViewById<LoadingView>(R.id.loadingView)
                                .setStatus(LoadingView.LoadStatus.Gone)
                        }
                    }

                    override fun onError(error: Throwable) {
                        super.onError(error)
                        // When the view is already destroyed, view is null and no status is set.
                        this@FmAttachmentFragment.view?.findViewById<LoadingView>(R.id.loadingView)
                            ?.setStatus(LoadingView.LoadStatus.Error)
                    }
                })
        }
    }
}
