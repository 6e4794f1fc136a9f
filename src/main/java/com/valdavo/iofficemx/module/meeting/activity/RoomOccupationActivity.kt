/*
 * Shows, read-only, the meetings that occupy one room as a single list section titled with the
 * room name. getIntentBuilder packs the room name and meeting details into the intent.
 * initIntentData unpacks them and fills in each creator's avatar URL, and initViews binds the
 * details through BR.meetingDetail.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import section.SimpleSection
import app.util.AvatarUtils

class RoomOccupationActivity : BaseActivity() {
    var roomName: String = ""
    val details = arrayListOf<MeetingDetail>()

    companion object {

        fun getIntentBuilder(
            context: Context,
            roomName: String,
            contents: List<MeetingDetail>
        ): Intent {
            return Intent(context, RoomOccupationActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putString("roomName", roomName)
                // putParcelableArrayList takes an ArrayList, so the given list is copied into one
                // first.
                val list = java.util.ArrayList<MeetingDetail>()
                list.addAll(contents)
                bundle.putParcelableArrayList("contents", list)
                putExtras(bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meeting_simple_recyclerview)
        setTitle(R.string.mt_room_detail)
        initIntentData()
        initViews()
    }

    fun initIntentData() {
        // A missing room name becomes an empty string, which also serves as the section title.
        this.roomName = intent.getStringExtra("roomName") ?: ""
        intent.getParcelableArrayListExtra<MeetingDetail>(
            "contents"
        )?.apply {
            // The avatar URL is not carried in the intent, so it is built here from the current
            // base URL and each creator id before the details are shown.
            this.forEach {
                it.setCreateUserAvatarUrl(
                    AvatarUtils.getAvatarUrl(ApiClient.getBaseUrl(this@RoomOccupationActivity), it.createUserId))
            }
            details.addAll(this)
        }
    }

    fun initViews() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        val adapter = SectionedRecyclerViewAdapter()
        adapter.addSection(
            SimpleSection(
                details,
                roomName,
                R.layout.section_meeting_room_occupation,
                BR.meetingDetail
            )
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // All data comes from the intent and there is no request to wait for, so the loading view
        // is hidden right away.
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
    }
}
