/*
 * Shows one supervised item's details as a sectioned list: key/value rows, one numbered section
 * per milepost, and an attachment section when the record has attachments. The item id comes from
 * the arguments that newInstance sets. DetailsViewModel loads the record, and its LiveData,
 * observed from onCreate, rebuilds all sections in onDetailsLoaded. Loading starts in
 * onActivityCreated if the page is already visible, or in setUserVisibleHint once it becomes
 * visible, and the LoadingView's reload and no-data taps repeat the same request. EventBus is
 * registered in onCreate and unregistered in onDestroy, so download events can refresh attachment
 * status for the fragment's whole life.
 */
package com.valdavo.iofficemx.supervise.ui

import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attachment.AttachmentSection
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.model.AttachmentSectionModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.supervise.R
import com.valdavo.iofficemx.supervise.network.bean.DetailsInfoJsonBean
import com.valdavo.iofficemx.supervise.network.bean.MilepostJsonBean
import com.valdavo.iofficemx.supervise.viewmodel.DetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.download.DownloadRequest
import app.archives.form.FormFieldItem
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection
import javax.inject.Inject
import app.supervise.viewmodel.MilepostViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.AttachmentRepository
import section.SimpleSection

@AndroidEntryPoint
class DetailsInfoFragment : Hilt_DetailsInfoFragment() {

    companion object {
        /**
         * Stores the id under "itemId", the key that onCreate reads back; a fragment made without
         * this factory loads item 0.
         */
        fun newInstance(itemId: Int): DetailsInfoFragment {
            val fragment = DetailsInfoFragment()
            fragment.arguments = Bundle().apply {
                putInt("itemId", itemId)
            }
            return fragment
        }
    }

    private var itemId = 0

    /**
     * Set in onActivityCreated and checked by setUserVisibleHint, so a visibility change cannot
     * start a load before the view and activity exist.
     */
    private var isActivityCreated: Boolean = false

    @Inject
    lateinit var attachmentRepository: AttachmentRepository

    private val viewModel by viewModels<DetailsViewModel>()

    private val adapter = SectionedRecyclerViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Missing arguments fall back to 0, the same default newInstance would never produce on
        // its own.
        itemId = arguments?.getInt("itemId") ?: 0

        // The observer uses the fragment as owner, so it stays active across view recreation until
        // onDestroy.
        observeDetails()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.supervise_fragment_details_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is a field that outlives the view, so a recreated view is reattached to the
        // sections already built.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DetailsInfoFragment.adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isActivityCreated = true
        // If the page is visible when the activity appears, the load starts here; otherwise
        // setUserVisibleHint starts it later.
        if (userVisibleHint) {
            bindLoadingView()
            getData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun observeDetails() {
        viewModel.detailsInfo.observe(this) { onDetailsLoaded(it) }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Load only once the activity exists and nothing has been shown yet
            if (adapter.getSectionsMap().isEmpty() && isActivityCreated) {
                bindLoadingView()
                getData()
            }
        }
    }

    /**
     * Both listeners call getData, so retrying from the error or empty state repeats the same
     * request.
     */
    private fun bindLoadingView() {
        requireView().findViewById<LoadingView>(R.id.loadingView).apply {
            setReloadListener(::onReloadClicked)
            setNoDataOnClickListener(::onNoDataClicked)
        }
    }

    private fun onReloadClicked(view: View?) {
        getData()
    }

    private fun onNoDataClicked(view: View?) {
        getData()
    }

    private fun onDetailsLoaded(model: BaseResponseModel<DetailsInfoJsonBean>) {
        // Clearing first makes each delivery replace the list instead of appending to it, so a
        // reload after an error shows each section once.
        adapter.removeAllSections()
        // Every item becomes its own untitled section holding one FormFieldItem built from the
        // item's key and value.
        model.data.items.map {
            SimpleSection(
                arrayListOf(
                    FormFieldItem(
                        0,
                        it.key,
                        it.value,
                        "",
                        false,
                        0
                    )
                ),
                "",
                R.layout.widget_form_input,
                BR.inputModel
            )
        }.forEach { adapter.addSection(it) }
        // Milepost sections come after the key/value sections, so the screen order is items, then
        // mileposts, then attachments.
        buildMilepostSections(model.data.milepost).forEach { adapter.addSection(it) }
        // The activity check keeps requireActivity below from throwing when the fragment is
        // detached.
        if (model.data.attachment.isNotEmpty() && activity != null) {
            val attachments = model.data.attachment.map {
                IoFileAtt(
                    it.fileId,
                    it.fileName,
                    it.fileSize,
                    it.postEmpName,
                    it.hashCode,
                    it.mode,
                    it.url,
                    isOnline = false
                )
            }
            val section = AttachmentSection(
                requireActivity(),
                attachmentRepository,
                attachments
            )
            // Registered under the tag "Attachment", the same tag onMessage looks up; renaming one
            // without the other stops status updates.
            adapter.addSection("Attachment", section)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing while detached. The last callback forwards each status to the LoadingView,
     * using safe calls because the view may be gone when the status arrives.
     */
    fun getData() {
        activity?.let {
            viewModel.loadDetailsInfo(
                it,
                itemId,
                {},
                { status ->
                    view?.findViewById<LoadingView>(R.id.loadingView)?.setStatus(status)
                }
            )
        }
    }

    /**
     * Builds five rows per milepost from a MilepostViewModel and titles each section with its
     * one-based position; the third milepost, for example, gets a title starting "3.". An empty
     * list yields no sections.
     */
    private fun buildMilepostSections(list: List<MilepostJsonBean>): List<StatelessSection> {
        val sections = mutableListOf<StatelessSection>()
        for (i in list.indices) {
            val fields = arrayListOf<FormFieldItem>()
            val milepost = list[i]
            val viewModel = MilepostViewModel(milepost)
            fields.add(
                FormFieldItem(
                    0,
                    "开始时间",
                    viewModel.beginTime,
                    "",
                    false,
                    0
                )
            )
            fields.add(
                FormFieldItem(
                    0,
                    "结束时间",
                    viewModel.endTime,
                    "",
                    false,
                    0
                )
            )
            fields.add(
                FormFieldItem(
                    0,
                    "里程碑类型",
                    viewModel.title,
                    "",
                    false,
                    0
                )
            )
            fields.add(
                FormFieldItem(
                    0,
                    "任务进度",
                    viewModel.progressText,
                    "",
                    false,
                    0
                )
            )
            fields.add(
                FormFieldItem(
                    0,
                    "承办人",
                    viewModel.handler,
                    "",
                    false,
                    0
                )
            )
            sections.add(
                SimpleSection(
                    fields,
                    "${i + 1}.里程碑",
                    R.layout.widget_form_input,
                    BR.inputModel
                )
            )
        }
        return sections
    }

    /**
     * EventBus calls this on the main thread, so the file-status update and the redraw run there
     * alongside section reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: DownloadRequest) {
        // Only events whose priority is 100 are handled; all others return here.
        if (event.priority != 100) {
            return
        }
        (adapter.getSection("Attachment") as? AttachmentSection)?.let {
            // When the record had no attachments, no section carries the tag, the cast yields null
            // and the event is ignored.
            it.updateFileStatuses()
            // This handler already runs on the main thread, so runOnUiThread runs the refresh at
            // once; it is skipped while detached.
            activity?.runOnUiThread(::refreshAdapter)
        }
    }

    /**
     * Redraws every section, because the changed attachment rows are not tracked individually.
     */
    private fun refreshAdapter() {
        adapter.notifyDataSetChanged()
    }
}
