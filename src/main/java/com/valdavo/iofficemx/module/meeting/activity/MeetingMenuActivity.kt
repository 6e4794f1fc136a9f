/*
 * Hosts the meeting module's tabbed home screen. onCreate asks the server whether the user may
 * arrange rooms and builds the tabs from the answer: a room schedule plus appointments, or a plain
 * calendar plus appointments. The search action shows only on the second tab. The add button opens
 * the add-up screen seeded with the date chosen in the first tab's calendar.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.fragment.AppointmentListFragment
import com.valdavo.iofficemx.module.meeting.fragment.CalendarRoomViewFragment
import com.valdavo.iofficemx.module.meeting.fragment.CalendarViewFragment
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.elrolin.calendar.widget.calendar.schedule.ScheduleView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import app.network.ProgressObserver
import app.meeting.network.MeetingRepository
import app.util.DateTimeHelper
import java.util.ArrayList
import java.util.Date

class MeetingMenuActivity : PagerSlidingTabsBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.mode_name_meeting)
        // This class fills fragments only in setupTabs, and setupTabs runs from the reply
        // callbacks, so the tabs appear only once the request returns or fails.
        checkMeetingMode()

        addButton.visibility = View.VISIBLE
        // launchAddUp reads the first fragment's view, so it depends on the tabs already being
        // built.
        addButton.setOnClickListener { launchAddUp(this@MeetingMenuActivity, it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The search item is added in code each time the menu is built; onPrepareOptionsMenu then
        // decides whether it shows.
        val item = menu.add(0, R.id.action_search, 0, getString(R.string.search))
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            AppointmentSearchActivity.start(this)
            return false
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPageChange(position: Int) {
        // Rebuilding the menu on each page change reruns onPrepareOptionsMenu, which switches the
        // search item on or off for the new tab.
        invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(R.id.action_search)
        // Index 1 is the appointment tab in both layouts, so search is visible there and hidden on
        // the calendar tab at index 0.
        item?.isVisible = currentIndex == 1
        return super.onPrepareOptionsMenu(menu)
    }

    fun checkMeetingMode() {
        MeetingRepository.getRoomManager(this).subscribe(object : ProgressObserver<OperationResult>(this) {
            override fun onNext(t: OperationResult) {
                super.onNext(t)
                // A status of 1 enables the room-arrangement tab
                setupTabs(t.status == 1)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                // On any error the screen falls back to the plain calendar layout, so it still
                // gets tabs.
                setupTabs(false)
            }
        })
    }

    fun setupTabs(canRoleRoomArrange: Boolean) {
        if (canRoleRoomArrange) {
            // Both branches keep a calendar at index 0 and AppointmentListFragment at index 1;
            // launchAddUp and the search toggle both rely on this order.
            val tabTextResIds = intArrayOf(R.string.mt_room_arrange, R.string.mt_appointment)
            fragments = ArrayList()
            fragments.add(CalendarRoomViewFragment())
            fragments.add(AppointmentListFragment())
            initTabBar(fragments, tabTextResIds)
        } else {
            val tabTextResIds = intArrayOf(R.string.mt_arrange, R.string.mt_appointment)
            fragments = ArrayList()
            fragments.add(CalendarViewFragment())
            fragments.add(AppointmentListFragment())
            initTabBar(fragments, tabTextResIds)
        }
    }

    private fun launchAddUp(activity: MeetingMenuActivity, view: View) {
        val curDate: Date
        // Index 0 holds one of the two calendar fragments, and its type picks the date source: the
        // month calendar's selected day or the schedule view's current date.
        if (activity.fragments[0] is CalendarViewFragment) {
            val calendarViewFragment = (activity.fragments[0] as CalendarViewFragment)
            curDate = calendarViewFragment
                    .requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
                    .selectedDate
                    .date
        } else {
            val calendarViewFragment = (activity.fragments[0] as CalendarRoomViewFragment)
            curDate = calendarViewFragment
                    .requireView().findViewById<ScheduleView>(R.id.scheduleView)
                    .currentDate
        }

        // The date is passed as text in year-month-day hour:minute:second form, so the time of day
        // goes along with it.
        val curDateStr = DateTimeHelper.formatDate(curDate, "yyyy-MM-dd HH:mm:ss")
        activity.startActivity(MeetingAddUpActivity.newIntentByDate(activity, curDateStr))
    }
}
