/*
 * Shows full-text search results as sections, one per result group, and offers a press-and-hold
 * microphone button. onCreate attaches resultAdapter to the list and copies the "text" extra into
 * the search bar, running search() at once if that text is non-empty. Submitting the bar runs
 * search() again. search() hides the list while the request is pending, then rebuilds every
 * section from the groups that come back. While the button is held, a PcmRecorder streams audio
 * whose volume drives the icon in a popup. An AIUIapi EventBus event, delivered between register
 * in onCreate and unregister in onDestroy, replaces the search bar text.
 */
package com.valdavo.iofficemx.module.voicehelper.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.valdavo.iofficemx.common.widget.searchbar.SearchBarView
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.module.voicehelper.bean.AIUIapi
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.search.SearchResultGroup
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.record.PcmRecorder
import com.iflytek.cloud.util.VolumeUtil

import dagger.hilt.android.AndroidEntryPoint

import app.flow.FlowAddUpHeaderAdapter

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_full_text_retrieval.*

import app.flow.ui.FlowPageCallback

import app.network.AuthAwareObserver

import org.greenrobot.eventbus.ThreadMode

import com.tbruyelle.rxpermissions2.RxPermissions

import ui.popup.PopupHelper

import app.api.SearchApi

import setting.SettingRepository

import app.util.UiUtils

import voice.FormattedSearchResult

import io.reactivex.disposables.Disposable

/**
 * Description:语音助手全文检索结果展示
 */
@AndroidEntryPoint
class FullTextRetrievalActivity : Hilt_FullTextRetrievalActivity(), FlowAddUpHeaderAdapter.HeaderListener,
    PcmRecorder.PcmRecordListener {

    /**
     * Holds one FlowAddUpHeaderAdapter section per result group. Each successful, non-empty search
     * clears all sections and adds them again.
     */
    val resultAdapter = SectionedRecyclerViewAdapter()


    /**
     * Non-null only from ACTION_DOWN until ACTION_UP, ACTION_CANCEL or onDestroy. A new recorder
     * is built for every press.
     */
    private var recorder: PcmRecorder? = null
    /**
     * Indexed 0..3 by updateMicLevel, which clamps its level so the index stays inside these four
     * entries.
     */
    private var micLevelIcons = arrayOf(
        R.mipmap.ic_voice_mic_lv1,
        R.mipmap.ic_voice_mic_lv2,
        R.mipmap.ic_voice_mic_lv3,
        R.mipmap.ic_voice_mic_lv4
    )

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository
    
    /**
     * Computed once per activity instance on first access and cached, so a setting changed while
     * the screen is open is not seen. It needs the injected repositories, which are first read
     * from onNext, after onCreate. Null or "" gives true, "true" gives true, and any other value,
     * such as "false" or "TRUE", gives false.
     */
    private val semanticTimeFormat: Boolean by lazy {
        val employee: Employee = loginInfoRepository.approver
        val value: String? = settingRepository.getSetting(
            employee.getUserName(),
            "MoaSetting",
            "SemanticTimeFormat"
        )?.getValue()
        var enabled: Boolean = value == null || value.isEmpty()
        if (!enabled) {
            enabled =
                value == "true"
        }
        enabled
    }
    
    fun isSemanticTimeFormatEnabled(): Boolean {
        return semanticTimeFormat
    }


    private var recordingIcon: ImageView? = null
    private var microphoneDialog: PopupHelper? = null

    /**
     * Must run after setContentView, because btnRecord is looked up from the inflated layout.
     * Returning true from the touch listener consumes every event on the button.
     */
    fun initMicrophoneDialog() {
        @SuppressLint("InflateParams") val rootView =
            View.inflate(this, R.layout.dialog_voicehelper_microphone, null)
        recordingIcon = rootView.findViewById(R.id.ivRecordingIcon)
        microphoneDialog = PopupHelper(this, rootView)

        btnRecord.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    btnRecord.isPressed = true
                    if (btnRecord.isPressed) {
                        microphoneDialog?.showAtLocation(rootView, Gravity.CENTER, 0, 0)
                        try {
                            // Assigned before startRecording, so if startRecording throws
                            // SpeechError the recorder is still stopped and cleared on release.
                            recorder = PcmRecorder(16000, 40)
                            recorder?.startRecording(this@FullTextRetrievalActivity)
                        } catch (e: SpeechError) {
                            e.printStackTrace()
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    btnRecord.isPressed = false
                    microphoneDialog?.dismiss()
                    // Cleared after stopping, so a later ACTION_CANCEL or onDestroy does not stop
                    // the same recorder again.
                    if (recorder != null) {
                        recorder?.stopRecord(true)
                        recorder = null
                    }
                }
            }
            true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_full_text_retrieval)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        rvFullTextRetrieval.layoutManager = layoutManager
        rvFullTextRetrieval.adapter = resultAdapter

        // A null or empty extra leaves the bar unsearched until the user submits.
        val text = intent.getStringExtra("text")
        sbFullTextRetrieval.setText(text)
        if (!TextUtils.isEmpty(text)) {
            search()
        }

        sbFullTextRetrieval.activateSearch()
        sbFullTextRetrieval.setOnSearchBarStateChangedListener(object :
            SearchBarView.SearchStateListener {
            override fun onExpand(text: EditText) {

            }

            override fun onCollapse(text: EditText) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The search reads the bar's current searchText, not the EditText passed in here.
            override fun onSubmit(text: EditText): Boolean {
                search()
                UiUtils.hideKeyboardForActivity(this@FullTextRetrievalActivity)
                return false
            }
        })


        // Both permissions are requested at startup, before the record button is wired.
        requestAudioPermission()
        initMicrophoneDialog()
    }


    /**
     * Stops any recording still running and dismisses the popup so neither outlives the activity.
     * EventBus is unregistered last.
     */
    override fun onDestroy() {
        recorder?.stopRecord(true)
        recorder = null
        microphoneDialog?.dismiss()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Redraws every section after any header reports a click.
     */
    override fun onHeaderClick() {
        resultAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(item: FormattedSearchResult) {
        when (item.mode) {
            "BPM" -> { // 流程中心
            }
            "Circulation" -> { // 电子传阅
            }
            "Portal" -> { // iPortal
            }
        }
    }

    /**
     * MAIN delivery makes setText run on the UI thread. It only fills the bar and does not start a
     * search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(resultData: AIUIapi) {
        sbFullTextRetrieval.setText(resultData.text)
    }

    override fun onRecordStarted(p0: Boolean) {

    }

    /**
     * Copies the bytes from offset up to index length into a new array before posting, so the
     * UI-thread work reads its own array rather than data.
     */
    override fun onRecordBuffer(data: ByteArray, offset: Int, length: Int) {
        val buffer = data.copyOfRange(offset, length)
        runOnUiThread { updateMicLevel(buffer) }
    }

    override fun onError(error: SpeechError?) {
    }

    override fun onRecordReleased() {
    }


    /**
     * Divides the computed volume by 5 and caps the result at 3. For example, volume 12 gives 2,
     * the lv3 icon, and volume 25 gives 5, capped to 3, the lv4 icon.
     */
    private fun updateMicLevel(buffer: ByteArray) {
        var level = VolumeUtil.computeVolume(
            buffer,
            buffer.size
        ) / 5
        if (level >= 4) level = 3
        recordingIcon?.setImageResource(micLevelIcons[level])
    }

    /**
     * Each call subscribes a new observer. There is no cancel of an earlier request, so results
     * are applied in the order they arrive.
     */
    fun search() {

        val observerAd: AuthAwareObserver<List<SearchResultGroup>> =
            object : AuthAwareObserver<List<SearchResultGroup>>(this) {
                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                }

                override fun onNext(response: List<SearchResultGroup>) {
                    super.onNext(response)

                    // The list was made INVISIBLE in onSubscribe and this returns before making it
                    // visible again, so an empty result leaves the list hidden behind the toast.
                    if (response.isEmpty()) {
                        UiUtils.showToastSafe(this@FullTextRetrievalActivity, "没有数据！")
                        return
                    }

                    rvFullTextRetrieval.setVisibility(View.VISIBLE)
                    
                    resultAdapter.removeAllSections()
                    // Section ids start at 1, and only id 1 is expanded. With three groups the ids
                    // are 1, 2 and 3, and just the first is open.
                    var id = 0
                    for (group in response) {
                        id++
                        val expanded = id==1
                        val list = group.items.map {
                            FormattedSearchResult(title = it.title, time = it.time,mode = it.mode,modeId = it.modeId)
                        }
                        // Every item gets the same flag from the cached SemanticTimeFormat
                        // setting.
                        list.forEach { item ->
                            item.relativeTime = isSemanticTimeFormatEnabled()
                        }
                        // Each group must hold at least one item, because last() throws on an
                        // empty list. Only the final row of a group gets the bottom shape.
                        list.last().iconResId = R.drawable.shape_flow_add_up_item_bottom
                        val header = FlowAddUpHeaderAdapter(
                            this@FullTextRetrievalActivity,
                            id, group.title, expanded, list
                        )
                        header.setListener(this@FullTextRetrievalActivity)
                        resultAdapter.addSection(header)
                    }
                    resultAdapter.notifyDataSetChanged()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)

                    rvFullTextRetrieval.visibility = View.INVISIBLE
                }
            }
        SearchApi.search(this, sbFullTextRetrieval.searchText).subscribe(observerAd)
    }
    /**
     * RxPermissions emits one Boolean for the combined request, true only when every listed
     * permission is granted.
     */
    fun requestAudioPermission() {
        val requester = RxPermissions(this)
        requester.request(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            .subscribe() { granted: Boolean -> onPermissionResult(granted) }
    }
    private fun onPermissionResult(granted: Boolean) {
    }

    companion object
}
