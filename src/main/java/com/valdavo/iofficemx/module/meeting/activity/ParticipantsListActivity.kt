/*
 * Shows a meeting's leaders and participants in a sectioned list, lets the current user sign in,
 * and lets permitted users add participants through an employee selector. The caller builds the
 * launch intent with getIntentBuilder, which puts the id and add flag in extras but parks both
 * lists in ParticipantHolder. onCreate then reads them back in initIntentData before initViews
 * builds the sign-in bar and the adapter. Adding and signing in both call MeetingRepository,
 * update the in-memory lists, refresh sectionAdapter and call returnResult. The caller then
 * receives the changed lists as parcelable extras when this screen finishes.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.meeting.MeetingSignResult
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import app.meeting.ParticipantHolder
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import app.network.ProgressObserver
import app.meeting.network.MeetingRepository
import com.alibaba.android.arouter.launcher.ARouter
import section.SimpleSection
import app.util.AvatarUtils
import app.util.UiUtils
import java.util.Date

class ParticipantsListActivity : BaseActivity() {
  /**
   * Sent to both repository calls; stays 0 when the launch intent has no id extra.
   */
  var meetingId: Int = 0
  var participants = arrayListOf<ParticipantBean>()
  var leaders = arrayListOf<ParticipantBean>()
  /**
   * Read from the intent; it only controls whether the add menu item is visible.
   */
  var canAddParticipant: Boolean = false
  /**
   * Filled lazily by the adapter getter; both repository callbacks refresh it after changing the
   * lists.
   */
  val sectionAdapter = SectionedRecyclerViewAdapter()

  companion object {
    // Must be called before the activity starts, because building the intent overwrites the shared
    // holder lists as a side effect: the participant list goes to selectedParticipants and the
    // leader list goes to participants.
    fun getIntentBuilder(
      context: Context, meetingId: Int, participants: ArrayList<ParticipantBean>,
      leaders: ArrayList<ParticipantBean>, canAddParticipant: Boolean): Intent {
      return Intent(context, ParticipantsListActivity::class.java).apply {
        putExtra(INTENT_ID, meetingId)
        putExtra(INTENT_ADD_PARTICIPANT, canAddParticipant)
        // The lists are handed over through the shared holder instead of intent extras
        ParticipantHolder.getInstance()?.selectedParticipants = participants
        ParticipantHolder.getInstance()?.participants = leaders
      }
    }

    const val INTENT_ID = "id"
    // This key and INTENT_LEADERS are reused as the result extra keys and as the section tags
    // inside sectionAdapter.
    const val INTENT_PARTICIPANT = "participants"
    const val INTENT_LEADERS = "leaders"
    const val INTENT_ADD_PARTICIPANT = "isCanAddParticipant"
    const val REQUEST_CODE_ADD_PARTICIPANT = 1
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_meeting_participant_list)
    initIntentData()
    initViews()
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
     if (menu == null)return super.onCreateOptionsMenu(menu)
    val addItem = menu.add(0, R.id.add, 0, getString(R.string.add))
    addItem.apply {
      setIcon(R.drawable.ic_svg_circulation_member_invite_white)
      setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }
    // The item is always added but is hidden when adding is not allowed.
    addItem.isVisible = this.canAddParticipant
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.add) {
      openEmployeeSelector()
      return false
    }
    return super.onOptionsItemSelected(item)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      REQUEST_CODE_ADD_PARTICIPANT -> {
        // A cancelled selector, or a result without a SelectModel extra, leaves the lists
        // unchanged.
        if (resultCode != RESULT_OK) return
        val selectModel = data
          ?.getSerializableExtra("SelectedEmployees") as SelectModel?
            ?: return
        addSelectedEmployees(selectModel)
      }
    }
  }

  fun initIntentData() {
    this.meetingId = intent.getIntExtra(INTENT_ID, 0)
    // Copying into new ArrayLists means later adds do not change the holder's lists, though the
    // ParticipantBean objects themselves are shared. A missing holder or list leaves the empty
    // defaults in place.
    ParticipantHolder.getInstance()
        ?.selectedParticipants
        ?.apply { participants = ArrayList(this) }
    ParticipantHolder.getInstance()
        ?.participants
        ?.apply { leaders = ArrayList(this) }
    this.canAddParticipant = intent.getBooleanExtra(INTENT_ADD_PARTICIPANT,false)
  }

  fun initViews() {
    setTitle(R.string.mt_detail_participants)
    val currentUser = NetworkCache.getInstance().getUserInfo(this)
    // Only the participants list is searched, so a leader who has not signed does not get the
    // sign-in bar.
    val currentUserSelectItem = participants.firstOrNull {
      it.userId == currentUser.id && it.signTime == null
    }
    if (currentUserSelectItem != null) {
      findViewById<RelativeLayout>(R.id.loSign).visibility = View.VISIBLE
      findViewById<RelativeLayout>(R.id.loSign).setOnClickListener { signIn() }
    } else {
      findViewById<RelativeLayout>(R.id.loSign).visibility = View.GONE
    }
    findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
    // Reading adapter builds the sections on first access.
    findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
  }

  fun returnResult() {
    // Sets the result without finishing, so each later call replaces the pending result until the
    // user leaves the screen.
    Intent().apply {
      putParcelableArrayListExtra(INTENT_PARTICIPANT, participants)
      putParcelableArrayListExtra(INTENT_LEADERS, leaders)
    }.also {
      setResult(RESULT_OK, it)
    }
  }

  fun openEmployeeDetail(employeeId: Int) {
    ARouter.getInstance()
        .build("/employee/detail")
        .withInt("EmpId", employeeId)
        .navigation(this)
  }

  fun openEmployeeSelector() {
    ARouter.getInstance()
        .build("/widget/selectEmp")
        .withInt("selectType", 1)
        .navigation(this, REQUEST_CODE_ADD_PARTICIPANT)
  }

  fun addSelectedEmployees(selectModel: SelectModel) {
    MeetingRepository.addParticipants(this, this.meetingId, selectModel)
        .subscribe(
            object : ProgressObserver<OperationResult>(this) {
              override fun onNext(response: OperationResult) {
                super.onNext(response)
                UiUtils.showToastSafe(this@ParticipantsListActivity, response.message)
                // The server message is shown whatever the status; the lists only change when the
                // status is positive.
                if (response.status > 0) {
                  val baseUrl = ApiClient.getBaseUrl(this@ParticipantsListActivity)
                  // Employees already listed as participants or leaders are skipped
                  selectModel.employees.forEach { employee ->
                    participants.firstOrNull { it.userId == employee.id }
                        ?: leaders.firstOrNull { it.userId == employee.id } ?: let {
                      participants.add(
                          ParticipantBean(
                              employee.id,
                              employee.name,
                              AvatarUtils.getAvatarUrl(baseUrl, employee.id))
                      )
                    }
                  }
                  sectionAdapter.notifyDataSetChanged()
                  returnResult()
                }
              }
            })
  }

  /**
   * Sends an empty string as the third argument; only status 1 is treated as success, but the
   * message is shown either way.
   */
  fun signIn() {
    MeetingRepository.signMeeting(this, this@ParticipantsListActivity.meetingId, "")
        .subscribe(object : ProgressObserver<MeetingSignResult>(this) {
          override fun onNext(operationResult: MeetingSignResult) {
            if (operationResult.status == 1) {
              val currentUser = NetworkCache.getInstance().getUserInfo(this@ParticipantsListActivity)
              // Unlike the check in initViews, this lookup ignores signTime. Setting the time on
              // the shared bean updates the row that the participants section shows.
              val currentUserSelectItem = participants.firstOrNull {
                it.userId == currentUser.id
              }
              if (currentUserSelectItem != null) {
                currentUserSelectItem.signTime = Date()
                findViewById<RelativeLayout>(R.id.loSign).visibility = View.GONE
                sectionAdapter.notifyDataSetChanged()
                returnResult()
              }
            }
            UiUtils.showToastSafe(this@ParticipantsListActivity, operationResult.message)
          }
        })
  }

  val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>
    get() {
      // The participants section is always added, so its presence marks the sections as built.
      // Later reads then return the same adapter without adding duplicate sections.
      sectionAdapter.getSection(INTENT_PARTICIPANT) ?: run {
        // The leaders section appears only when there are leaders at launch. It is added first so
        // it sits above the participants, and it has no footer.
        if (leaders.isNotEmpty()) {
          SimpleSection(leaders, "参会领导", R.layout.section_meeting_participants, BR.participant).let {
            // The clicked index is used to look up the employee id in leaders, and in participants
            // for the other section.
            it.setOnItemClickListener { _, index -> openEmployeeDetail(leaders[index].userId) }
            it.setHasFooter(false)
            sectionAdapter.addSection(INTENT_LEADERS, it)
          }
        }
        SimpleSection(participants, "参会人员", R.layout.section_meeting_participants, BR.participant).let {
          it.setOnItemClickListener { _, index -> openEmployeeDetail(participants[index].userId) }
          sectionAdapter.addSection(INTENT_PARTICIPANT, it)
        }
      }
      return sectionAdapter
    }
}
