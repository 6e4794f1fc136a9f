/*
 * Draws a horizontal bar chart of summed hours per user for one week, driven by
 * SchedulingChartsViewModel. The fragment asks the view model to load data for a formatted date
 * and user id, and it renders whatever list chartData publishes. Week arrows, the date picker and
 * a FinalScheduleGroup event on EventBus change currentDate or selectedUser, and the observers on
 * those reload the data. Navigation and date changes show the host's progress dialog and
 * updateChart dismisses it, so the host must be a BaseActivity.
 */
package com.valdavo.iofficemx.module.scheduling.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.calendar.WeekLabels
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.base.BaseFragment
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.scheduling.R
import com.valdavo.iofficemx.module.scheduling.model.FinalScheduleGroup
import com.valdavo.iofficemx.module.scheduling.model.SchWorkUnitUserHour
import com.valdavo.iofficemx.module.scheduling.viewmodel.SchedulingChartsViewModel
import com.valdavo.iofficemx.network.cache.NetworkCache
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.UiUtils
import java.util.Date

/**
 * Filename:    SchedulingChartsFragment.kt
 *
 * 排班工时统计
 */
class SchedulingChartsFragment : BaseFragment() {

    /**
     * Scoped to the fragment, so its date and user state outlive each view that is created.
     */
    val viewModel by viewModels<SchedulingChartsViewModel>()

    /**
     * Both are found in initView and stay null before that; every use goes through ?. so earlier
     * calls do nothing.
     */
    private var chart: HorizontalBarChart? = null
    private var loadingView: LoadingView? = null

    /**
     * Registers in onCreate and unregisters in onDestroy, so group events arrive for the
     * fragment's whole life, even while no view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: initView finds the chart before setupChart configures it, and the
        // observers are attached before loadInitialData requests data.
        val rootView = inflater.inflate(R.layout.fragment_scheduling_charts, null)
        initView(rootView)
        setupChart()
        observeChartData()
        loadInitialData()
        return rootView
    }

    fun initView(rootView: View) {
        // Runs on each view creation, so coming back to the fragment shows the current week rather
        // than the last one browsed.
        viewModel.resetToToday()

        chart = rootView.findViewById(R.id.chart1)
        loadingView = rootView.findViewById(R.id.loadingView)
        val tvYMW = rootView.findViewById<TextView>(R.id.tvYMW)
        val tvWeek = rootView.findViewById<TextView>(R.id.tvWeek)

        tvYMW.text = WeekLabels.formatWeekLabel(viewModel.currentDate.value!!)
        tvWeek.text = viewModel.formatWeekRange()

        // The cast throws if the host is not a BaseActivity; the handlers below use it to show the
        // progress dialog.
        val activity = activity as BaseActivity
        rootView.findViewById<View>(R.id.imPre).setOnClickListener { onPreviousWeekClick(activity, it) }
        rootView.findViewById<View>(R.id.imNext).setOnClickListener { onNextWeekClick(activity, it) }
        rootView.findViewById<View>(R.id.llTitleLayout).setOnClickListener { onTitleClick(it) }

        // A date change from any source, including the picker opened by onTitleClick, refreshes
        // both labels and reloads; a user change reloads the week shown.
        viewModel.currentDate.observe(viewLifecycleOwner) { onCurrentDateChanged(activity, tvYMW, tvWeek, it) }
        viewModel.selectedUser.observe(viewLifecycleOwner) { onUserIdChanged(it) }
    }

    /**
     * Steps currentDate back one week and loads it for the selected user; the dialog shown here is
     * dismissed by updateChart once data arrives.
     */
    private fun onPreviousWeekClick(activity: BaseActivity, view: View) {
        activity.showProgressDialog()
        viewModel.previousWeek()
        val currentDate = viewModel.currentDate.value!!
        viewModel.loadChartData(viewModel.formatDate(currentDate), viewModel.getSelectedUserId())
    }

    private fun onNextWeekClick(activity: BaseActivity, view: View) {
        activity.showProgressDialog()
        viewModel.nextWeek()
        val currentDate = viewModel.currentDate.value!!
        viewModel.loadChartData(viewModel.formatDate(currentDate), viewModel.getSelectedUserId())
    }

    private fun onTitleClick(view: View) {
        viewModel.pickDate(requireContext())
    }

    /**
     * Reads currentDate from the view model rather than the date argument, then reloads that week
     * for the selected user.
     */
    private fun onCurrentDateChanged(activity: BaseActivity, tvYMW: TextView, tvWeek: TextView, date: Date?) {
        activity.showProgressDialog()
        tvYMW.text = WeekLabels.formatWeekLabel(viewModel.currentDate.value!!)
        tvWeek.text = viewModel.formatWeekRange()
        viewModel.loadChartData(viewModel.formatDate(viewModel.currentDate.value!!), viewModel.getSelectedUserId())
    }

    /**
     * A user change loads the week currently shown.
     */
    private fun onUserIdChanged(userId: Int) {
        val formattedDate = viewModel.formatDate(viewModel.currentDate.value!!)
        viewModel.loadChartData(formattedDate, userId)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 分组变化时更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(group: FinalScheduleGroup) {
        // Writes the group's groupID into selectedUser, and the observer set in initView turns
        // that into a reload of the week shown.
        viewModel.selectedUser.value = group.groupID
    }

    fun setupChart() {
        chart?.apply {
            // Touch is off, so the chart is display-only; with a max visible value count of 60,
            // the library draws value labels only while fewer than 60 entries are on screen.
            setTouchEnabled(false)
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            description?.setEnabled(false)
            setMaxVisibleValueCount(60)
            setPinchZoom(false)
            setDrawGridBackground(false)
            xAxis?.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(true)
                setDrawAxisLine(false)
                // A granularity of 10 matches the 10-unit spacing that updateChart gives entries,
                // so axis labels fall on bar positions.
                granularity = 10f
            }
            axisLeft?.apply {
                setDrawGridLines(true)
                setDrawAxisLine(true)
                // Both value axes start at 0, so bar lengths stay proportional to hours.
                axisMinimum = 0f
            }
            axisRight?.apply {
                setDrawGridLines(true)
                setDrawAxisLine(false)
                axisMinimum = 0f
            }
            setFitBars(true)
            animateY(2500)
        }
    }

    fun observeChartData() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment object lives on.
        viewModel.chartData.observe(viewLifecycleOwner) { data ->
            onChartDataLoaded(data)
        }
    }

    fun loadInitialData() {
        // The first load uses today's date and user id -1 rather than the value of selectedUser.
        viewModel.loadChartData(
            date = viewModel.formatDate(Date()),
            userId = -1
        )
    }

    private fun onChartDataLoaded(data: List<SchWorkUnitUserHour>) {
        loadingView?.apply {
            // An empty list shows the NoData state; otherwise the loading view is hidden.
            setStatus(if (data.isEmpty()) LoadingView.LoadStatus.NoData else LoadingView.LoadStatus.Gone)
        }

        chart?.xAxis?.apply {
            // The logged-in user's id is read once per load and captured by the formatter below.
            val userId = NetworkCache.getInstance().getUserInfo(requireContext()).id
            setLabelCount(data.size)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // 每个条目在 X 轴上间隔 10
                    val position = (value / 10).toInt()
                    return if (data.size > position) {
                        val item = data[position]
                        // Only the logged-in user's bar is labelled with a leading star before the
                        // name.
                        if (userId == item.userID) {
                            val sb = StringBuilder()
                            sb.append("★")
                            sb.append(item.userName)
                            sb.toString()
                        } else {
                            item.userName
                        }
                    } else {
                        ""
                    }
                }
            }
        }
        // Count and hours follow the order of data, so bar i's height and label both come from
        // data[i].
        updateChart(data.size, data.map { it.sumHours })
    }

    /**
     * values must hold at least count items. Entry i sits at x = i * 10, e.g. three users at 0, 10
     * and 20. Dismissing the progress dialog at the end closes the dialog that the navigation
     * handlers opened.
     */
    fun updateChart(count: Int, values: List<Float>) {
        val entries = ArrayList<BarEntry>()

        for (i in 0 until count) {
            entries.add(BarEntry(i * 10f, values[i]))
        }

        chart?.apply {
            val set: BarDataSet
            // When the chart already holds a data set, its entries are replaced and the chart is
            // notified instead of building a new BarData.
            if (data != null && data.dataSetCount > 0) {
                // 更新现有的数据集
                set = data.getDataSetByIndex(0) as BarDataSet
                set.entries = entries
                data.notifyDataChanged()
                notifyDataSetChanged()
                setFitBars(true)
                animateX(2000)
            } else {
                // 创建新的数据集
                set = BarDataSet(entries, "小时").apply {
                    isHighlightEnabled = false
                }

                val dataSets = ArrayList<IBarDataSet>().apply {
                    add(set)
                }

                val barData = BarData(dataSets).apply {
                    setValueTextSize(8f)  // 设置 barData 的文字大小
                    // A width of 9 against the 10-unit spacing leaves a gap of 1 between bars.
                    barWidth = 9f         // 设置 barData 的条形图宽度
                }

                setData(barData)
            }
            // Applied on both paths, so a new or reused set always takes the app's primary color.
            set.setColor(UiUtils.getPrimaryColor(requireContext()))
        }
        (activity as BaseActivity).dismissProgressDialog()
    }
}
