/*
 * Shows a week calendar header above a list of scheduling groups, and turns every way of changing
 * the week or the selected group into a reload through the view model. The previous and next
 * buttons, the date observer and the selected-id observer each move or read the calendar first,
 * then request data for the week that currentWeekText derives from the calendar's current date.
 * The adapter reads the view model's groups list directly, and a change callback tied to it is
 * registered in onCreateView and removed in onDestroyView. EventBus registration follows the
 * fragment's own lifecycle rather than the view's, and onCreate starts the first load before any
 * view exists.
 */
package com.valdavo.iofficemx.module.scheduling.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.WeekLabels
import app.util.DateTimeHelper
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.scheduling.R
import com.valdavo.iofficemx.module.scheduling.adapter.SchedulingAdapter
import com.valdavo.iofficemx.module.scheduling.model.FinalScheduleGroup
import com.valdavo.iofficemx.module.scheduling.view.weekView.WeekView
import com.valdavo.iofficemx.module.scheduling.viewmodel.SchedulingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class SchedulingFragment : BaseFragment() {

    /**
     * Scoped to the fragment by viewModels(), so it outlives view recreation; this is why the list
     * callback must be detached when the view goes away.
     */
    private val viewModel: SchedulingViewModel by viewModels()

    /**
     * Null before onCreateView; every read falls back to today's date when it is null.
     */
    private var weekView: WeekView? = null

    /**
     * The same instance must be passed to removeOnListChangedCallback, so it is kept here rather
     * than created inline.
     */
    private var listChangedCallback: ListChangedCallback<app.scheduling.SchedulingWorkGroup>? = null

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, which is why InflateParams is suppressed; the root's layout_*
        // attributes are not applied from a container.
        val view = inflater.inflate(R.layout.fragment_scheduling, null)
        val rv = view.findViewById<RecyclerView>(R.id.recyclerView)
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = SchedulingAdapter(requireContext(), viewModel.groups)
        rv.adapter = adapter
        // Wraps the adapter and is registered on groups.
        val callback = ListChangedCallback<app.scheduling.SchedulingWorkGroup>(adapter)
        listChangedCallback = callback
        viewModel.groups.addOnListChangedCallback(callback)

        weekView = view.findViewById(R.id.weekCalendar)

        val tvYMW = view.findViewById<TextView>(R.id.tvYMW)
        val sdf = WeekLabels
        // Labels the calendar's current week, or today's week if the calendar view is missing.
        tvYMW.text = sdf.formatWeekLabel(weekView?.getCurrentDate() ?: Date())

        // Assumes the host activity is a BaseActivity; any other host throws ClassCastException
        // here.
        val baseActivity = activity as BaseActivity
        val imPre = view.findViewById<View>(R.id.imPre)
        // previousWeek must run before loadWorkUnits, because currentWeekText reads the calendar's
        // date at call time and would otherwise request the old week.
        imPre.setOnClickListener {
            baseActivity.showProgressDialog()
            weekView?.previousWeek()
            val formatterWeek = WeekLabels
            tvYMW.text = formatterWeek.formatWeekLabel(weekView?.getCurrentDate() ?: Date())
            viewModel.loadWorkUnits(viewModel.getSelectedUserId(), currentWeekText)
        }
        val imNext = view.findViewById<View>(R.id.imNext)
        // Mirrors the previous-week handler, with the same ordering requirement.
        imNext.setOnClickListener {
            baseActivity.showProgressDialog()
            weekView?.nextWeek()
            val formatterWeek = WeekLabels
            tvYMW.text = formatterWeek.formatWeekLabel(weekView?.getCurrentDate() ?: Date())
            viewModel.loadWorkUnits(viewModel.getSelectedUserId(), currentWeekText)
        }

        val llTitleLayout = view.findViewById<View>(R.id.llTitleLayout)
        llTitleLayout.setOnClickListener {
            // The picker opens at the calendar's current date, or today if the calendar is
            // missing.
            viewModel.showDatePicker(requireContext(), weekView?.getCurrentDate() ?: Date())
        }

        // The calendar is moved to the emitted date before currentWeekText is read, so the load
        // and the label both use the new date.
        viewModel.getDateLive().observe(viewLifecycleOwner) {
            baseActivity.showProgressDialog()
            weekView?.setCurrentDate(it)
            val formatterWeek = WeekLabels
            tvYMW.text = formatterWeek.formatWeekLabel(it)
            viewModel.loadWorkUnits(viewModel.getSelectedUserId(), currentWeekText)
        }

        viewModel.getLoadingLive().observe(viewLifecycleOwner) {
            if(it){
                baseActivity.showProgressDialog()
            }else{
                baseActivity.dismissProgressDialog()
            }
        }

        // Each new selected id reloads users for the week the calendar currently shows.
        viewModel.getSelectedUserIdLive().observe(viewLifecycleOwner) {
            viewModel.loadUsers(it, currentWeekText)
        }
        val loadingView = view.findViewById<LoadingView>(R.id.loadingView)
        // The empty flag only switches the LoadingView between NoData and Gone; the list itself is
        // left to the adapter.
        viewModel.getEmptyLive().observe(viewLifecycleOwner) {
            if (it) {
                loadingView.setStatus(LoadingView.LoadStatus.NoData)
            } else {
                loadingView.setStatus(LoadingView.LoadStatus.Gone)
            }
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events can arrive while the fragment
        // has no view.
        EventBus.getDefault().register(this)
        // The first load passes -1 as the id, with the week found from today's date by
        // getWeekByDate.
        viewModel.loadUsers(-1, viewModel.formatDate(DateTimeHelper.getWeekByDate(Date())))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // A selected group triggers a reload through the observer above
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(group: FinalScheduleGroup) {
        // setValue must be called on the main thread, which ThreadMode.MAIN guarantees.
        viewModel.getSelectedUserIdLive().value = group.groupID
    }

    /**
     * Computed on every read, so it always follows the calendar after navigation.
     */
    private val currentWeekText: String
        private get() = viewModel.formatDate(weekView?.getCurrentDate() ?: Date())

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter's callback from the longer-lived view-model list, so the list stops
        // referring to a destroyed view's adapter.
        listChangedCallback?.let { viewModel.groups.removeOnListChangedCallback(it) }
        listChangedCallback = null
    }
}
