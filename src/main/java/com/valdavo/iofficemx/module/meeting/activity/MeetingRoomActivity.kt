/*
 * Searches for meeting rooms free in a time range that can hold a given number of people, and
 * returns the chosen room to the caller. setupForm builds a condition section with start time, end
 * time and capacity, prefilled from the launching intent, and a result section that starts empty.
 * Tapping a time field opens a picker that writes a formatted date back into the form. searchRooms
 * validates the form, queries the repository and refills the result section. Each result row
 * reports button taps back to this activity through RoomActionListener: detail opens the room
 * occupation screen, and select finishes with the times, size and room as the result.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.RoomBookingBean
import com.valdavo.iofficemx.module.meeting.network.model.MeetingRoom
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.archives.form.FormFieldItem
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_meeting_room.*
import listener.RoomActionListener
import app.network.ProgressObserver
import app.meeting.network.MeetingRepository
import section.SimpleSection
import app.util.StringUtils
import app.util.UiUtils
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale

class MeetingRoomActivity : BaseActivity(), RoomActionListener {

    /**
     * The positions are fixed: 0 is start time, 1 is end time and 2 is capacity. The click
     * handler, searchRooms and onBtnSelectClick all index by these positions.
     */
    private val formItems = arrayListOf<FormFieldItem>()
    /**
     * Backs the result section and is refilled in place on each search.
     */
    private val roomItems = arrayListOf<RoomBookingBean>()
    private val sectionAdapter = SectionedRecyclerViewAdapter()
    /**
     * Uses the same pattern searchRooms parses with, so picked times read back without error.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    private fun initViews() {
        setTitle(R.string.mt_add_up)

        setupForm()
        loSearch.setOnClickListener { this.onSearchClicked(it) }
    }

    private fun setupForm() {
        recyclerView.layoutManager = LinearLayoutManager(this)

        val recommendSize = intent.getIntExtra(INTENT_PARAM_SIZE, -1)

        // Only a positive size is shown. The default -1 or a value of 0 leaves the field empty, so
        // the user must type a value.
        val recommendSizeText = if (recommendSize > 0) recommendSize.toString() else ""

        val dateFrom = intent.getStringExtra(INTENT_PARAM_DATE_FROM) ?: ""
        val dateTo = intent.getStringExtra(INTENT_PARAM_DATE_TO) ?: ""

        formItems.add(FormFieldItem(0, getString(R.string.mt_add_up_start_time), dateFrom, getString(R.string.mt_add_up_select_time_placeholder)))
        formItems.add(FormFieldItem(0, getString(R.string.mt_add_up_end_time), dateTo, getString(R.string.mt_add_up_select_time_placeholder)))
        formItems.add(FormFieldItem(0, "容纳人数", recommendSizeText, "输入容纳人数", 2))

        val section = SimpleSection(formItems, title = "条件", type = BR.inputModel, layoutRes = R.layout.widget_form_input)

        section.setHasFooter(false)
        // Only the two time rows open a picker; the capacity row has no branch here.
        section.setOnItemClickListener { view, position ->
            when (position) {
                // The picker opens at the field's current text. The chosen date is formatted back
                // into the field, and the adapter is refreshed so the row shows it.
                0 -> UiUtils.showDatePicker(this, DatePickerType.TYPE_ALL, formItems[0].value) {
                    formItems[0].value = dateFormat.format(it)
                    sectionAdapter.notifyDataSetChanged()
                }

                1 -> UiUtils.showDatePicker(this, DatePickerType.TYPE_ALL, formItems[1].value) {
                    formItems[1].value = dateFormat.format(it)
                    sectionAdapter.notifyDataSetChanged()
                }
            }
        }
        sectionAdapter.addSection(section)

        val roomSection = SimpleSection(roomItems, title = "结果", type = BR.roomBooking, layoutRes = R.layout.adapter_meeting_room_result)
        // Binds this activity as each row's click handler, which routes the row buttons to
        // onBtnDetailClick and onBtnSelectClick.
        roomSection.values = listOf(this)
        roomSection.itemTypes = listOf(BR.clickHandler)
        roomSection.setHasHeader(false)
        // Added under a tag so onNext can look it up later to toggle its header.
        sectionAdapter.addSection("roomSection", roomSection)
        recyclerView.adapter = sectionAdapter
    }

    private fun onSearchClicked(v: View) {
        searchRooms()
    }

    private fun searchRooms() {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        // Checks run in order: both times present, start before end, then a positive capacity. The
        // first failure shows a toast and stops.
        if (StringUtils.isEmpty(formItems[0].value) || StringUtils.isEmpty(formItems[1].value)) {
            UiUtils.showToastRes(this, R.string.mt_add_up_select_time_placeholder)
            return
        }
        // Empty times are refused above; the caller and the pickers give text in this pattern.
        val dateFrom = dateFormat.parse(formItems[0].value)
        val dateTo = dateFormat.parse(formItems[1].value)

        // before is strict, so equal times are rejected. For example, 2024-05-01 10:00 to
        // 2024-05-01 10:00 fails this check.
        if (!dateFrom.before(dateTo)) {
            UiUtils.showToastRes(this, R.string.mt_add_up_time_error)
            return
        }

        // An empty capacity becomes 0 and is then rejected by the next check.
        var total = if (StringUtils.isEmpty(formItems[2].value)) 0 else Integer.parseInt(formItems[2].value)
        if (total <= 0) {
            UiUtils.showToastRes(this, R.string.mt_add_up_number_placeholder)
            return
        }
        MeetingRepository.getMeetingRooms(this, dateFrom, dateTo, total)
                .subscribe(object : ProgressObserver<BaseResponseModel<PagedQueryResponseModel<MeetingRoom>>>(this) {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        UiUtils.hideKeyboardForActivity(this@MeetingRoomActivity)
                    }

                    override fun onNext(t: BaseResponseModel<PagedQueryResponseModel<MeetingRoom>>) {
                        super.onNext(t)
                        // Earlier results are dropped before the new ones are added, so a search
                        // with no results leaves the section empty.
                        roomItems.clear()
                        val rooms = t.data.items.map {
                            // Null names, locations, templates and contents are replaced with
                            // empty values, so beans never hold null for these fields.
                            RoomBookingBean(it.id, it.name ?: "", it.location ?: "", it.availableNum, it.flowTemplate
                                    ?: "", it.contents ?: arrayListOf())
                        }
                        // The result header is shown only when there are rooms; otherwise it is
                        // hidden and a toast reports that nothing is available.
                        if (rooms.isNotEmpty()) {
                            sectionAdapter.getSection("roomSection").setHasHeader(true)
                            roomItems.addAll(rooms)
                        } else {
                            sectionAdapter.getSection("roomSection").setHasHeader(false)
                            UiUtils.showToastSafe(this@MeetingRoomActivity, "没有合适的会议室可用。")
                        }

                        recyclerView.adapter?.notifyDataSetChanged()
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting_room)
        initViews()
    }

    override fun onBtnDetailClick(room: RoomBookingBean) {
        // Opens the occupation screen with the room's name and its contents list.
        startActivity(RoomOccupationActivity.getIntentBuilder(this, room.name, room.contents))
    }

    /**
     * Returns the form's current times and the chosen room in a bundle. The capacity text goes on
     * the intent itself, and only when it is non-empty. putExtras then merges the bundle into the
     * same intent before the result is set.
     */
    override fun onBtnSelectClick(room: RoomBookingBean) {
        val data = Intent()
        val bundle = Bundle()
        bundle.putString(INTENT_PARAM_DATE_FROM, formItems[0].value)
        bundle.putString(INTENT_PARAM_DATE_TO, formItems[1].value)
        if (!StringUtils.isEmpty(formItems[2].value)) {
            data.putExtra(INTENT_PARAM_SIZE, formItems[2].value)
        }
        bundle.putParcelable(INTENT_PARAM_ROOM, room)
        data.putExtras(bundle)
        setResult(RESULT_OK, data)
        finish()
    }

    companion object {

        const val INTENT_PARAM_DATE_FROM = "dateFrom"
        const val INTENT_PARAM_DATE_TO = "dateTo"
        const val INTENT_PARAM_SIZE = "size"

        const val INTENT_PARAM_ROOM = "room"

        /**
         * Writes the three extras under the keys that setupForm reads back.
         */
        fun newInstance(context: Context, dateFrom: String, dateTo: String, size: Int): Intent {
            val intent = Intent(context, MeetingRoomActivity::class.java)
            intent.putExtra(INTENT_PARAM_DATE_FROM, dateFrom)
            intent.putExtra(INTENT_PARAM_DATE_TO, dateTo)
            intent.putExtra(INTENT_PARAM_SIZE, size)
            return intent
        }
    }
}
