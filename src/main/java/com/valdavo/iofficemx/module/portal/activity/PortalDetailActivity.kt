/*
 * Shows one notice's detail page and the notice's attachments. onCreate reads the notice id from
 * the launching intent, then loadDetail fetches the notice through ChannelApi. The result fills a
 * sectioned RecyclerView with a header section and, when attachments exist, an attachment section.
 * During the request the toolbar and separator stay hidden and the loading view shows progress, an
 * error state or nothing. Download events from EventBus refresh the attachment section's file
 * statuses, and tapping the toolbar opens the read-record list for the same id.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.AttachmentSection
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.databinding.PortalActivityPortalDetailBinding
import com.valdavo.iofficemx.network.exception.ApiException
import dagger.hilt.android.AndroidEntryPoint
import repository.AttachmentRepository
import setting.SettingRepository
import app.download.DownloadRequest
import app.flow.ui.FlowPageCallback
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import javax.inject.Inject
import app.network.AuthAwareObserver
import app.notice.model.Notice
import app.notification.network.ChannelApi
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import section.NoticeHeaderSection
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class PortalDetailActivity : Hilt_PortalDetailActivity() {

    companion object {
        /**
         * The "id" extra is the key initData reads back, and the id is later passed to
         * ChannelApi.getNotice.
         */
        fun newIntent(context: Context, id: Int): Intent {
            val intent = Intent(context, PortalDetailActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }
    }

    @Inject
    lateinit var repository: AttachmentRepository

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    private lateinit var binding: PortalActivityPortalDetailBinding

    /**
     * Sections can be added under a tag, and onMessage finds the attachment section through its
     * "Attachment" tag.
     */
    private val sectionAdapter = SectionedRecyclerViewAdapter()

    // An unset value counts as enabled
    private val enableSemanticTimeFormat by lazy {
        // The setting is looked up per user, by the approver's user name, group and key; a missing
        // setting or null value becomes an empty string.
        val settingValue = settingRepository.getSetting(
            loginInfoRepository.approver.userName, "MoaSetting", "SemanticTimeFormat"
        )?.value.orEmpty()
        // The comparison is case-sensitive, so "TRUE" or "false" both disable the format. The
        // value is read once per activity instance, on first access.
        settingValue.isEmpty() || settingValue == "true"
    }

    private var detailId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PortalActivityPortalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This registration pairs with the unregister in onDestroy. Events that arrive before the
        // attachment section exists fall through the null check in onMessage.
        EventBus.getDefault()
            .register(this)

        // initData must run before loadDetail, or the request goes out with the default id 0.
        initData()
        initViews()
        loadDetail()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault()
            .unregister(this)
    }

    /**
     * Runs on the main thread, alongside section reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(event: DownloadRequest) {
        // Only download events with priority 100 are handled; all others are ignored.
        if (event.priority != 100) return

        val attachmentSection = sectionAdapter.getSection("Attachment") as? AttachmentSection

        if (attachmentSection != null) {
            // The section updates its file statuses first, then a full adapter refresh redraws
            // them.
            attachmentSection.updateFileStatuses()

            runOnUiThread(this::refreshAdapter)
        }
    }

    fun initData() {
        // If the intent has no extra, the id stays 0.
        this.detailId = intent.getIntExtra("id", 0)
    }

    fun initViews() {
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = sectionAdapter
        // The loading view stands in for the list while the adapter has no items.
        binding.recyclerView.setEmptyView(binding.loadingView)

        binding.loadingView.setBackgroundResource(R.color.widget_background)
        binding.loadingView.setReloadListener(this::onReloadClick)

        binding.toolbar.setOnClickListener(this::openRecordPage)
    }

    private fun onReloadClick(view: View) {
        loadDetail()
    }

    private fun openRecordPage(view: View) {
        val intent = PortalRecordActivity.newIntent(this, detailId)
        startActivity(intent)
    }

    fun loadDetail() {
        ChannelApi
                .getNotice(this, detailId)
                .subscribe(object : AuthAwareObserver<Notice>(this) {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)

                        // The toolbar opens the record page, so it stays hidden until the notice
                        // has loaded.
                        binding.toolbar.visibility = View.INVISIBLE
                        binding.separator.visibility = View.INVISIBLE

                        binding.loadingView.setStatus(LoadingView.LoadStatus.Loading)
                    }

                    override fun onNext(response: Notice) {
                        super.onNext(response)

                        // The flag is set before the header section is built, so the section gets
                        // it when it renders the date.
                        response.useRelativeDate = isSemanticTimeFormatEnabled()

                        sectionAdapter.addSection(NoticeHeaderSection(this@PortalDetailActivity, response))

                        // 附件
                        if (response.attachments.isNotEmpty()) {
                            val attachmentSection =
                                AttachmentSection(
                                    this@PortalDetailActivity,
                                    repository,
                                    response.attachments.toList()
                                )
                            // After the expanded flag flips, the whole adapter is refreshed so the
                            // section redraws with the new header state.
                            attachmentSection.setOnHeaderClickListener {
                                attachmentSection.header.isExpanded =
                                    !attachmentSection.header.isExpanded
                                sectionAdapter.notifyDataSetChanged()
                            }
                            sectionAdapter.addSection("Attachment", attachmentSection)
                        }

                        // A null count is treated as 0, and the label is left unchanged unless the
                        // count is positive.
                        val readCount = response.readCount ?: 0
                        if (readCount > 0) {
                            binding.tvReadCount.text = "阅读记录（$readCount）"
                        }

                        sectionAdapter.notifyDataSetChanged()
                    }

                    override fun onComplete() {
                        super.onComplete()

                        binding.toolbar.visibility = View.VISIBLE
                        binding.separator.visibility = View.VISIBLE

                        // The Gone status hides the loading view, so the filled list shows.
                        binding.loadingView.setStatus(LoadingView.LoadStatus.Gone)
                    }

                    override fun onError(e: ApiException) {
                        super.onError(e)

                        // The Error state offers the reload button, which calls loadDetail again.
                        binding.loadingView.setStatus(LoadingView.LoadStatus.Error)
                    }
                })
    }

    private fun refreshAdapter() {
        sectionAdapter.notifyDataSetChanged()
    }

    /**
     * The first call triggers the lazy settings read; later calls return the cached result.
     */
    fun isSemanticTimeFormatEnabled(): Boolean {
        return enableSemanticTimeFormat
    }
}
