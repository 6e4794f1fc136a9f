/*
 * Shows one department's schedules for one week of a chosen month as a grid, with one row per
 * returned ScheduleDept entry (labelled by its userName) and one column per day of the selected
 * week. onViewCreated runs initData, which takes the organization from the first login position
 * and the current date, builds the month's week buttons and requests that week's data from
 * DeptViewModel; observeViewModel then feeds each result into updateSchedules. Picking a month,
 * tapping a week button or calling setOrganize changes the shared selectedDate, weeks and
 * selectedOrganize state and reloads. Tapping a grid cell opens its schedule, or a chooser sheet
 * when the cell holds several.
 */
package com.valdavo.iofficemx.module.schedule.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.widget.NormalBottomSheetFragment
import com.valdavo.iofficemx.module.schedule.R
import com.valdavo.iofficemx.module.schedule.databinding.FragmentDeptBinding
import com.valdavo.iofficemx.module.schedule.network.schedule.Schedule
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleDept
import com.valdavo.iofficemx.module.schedule.viewmodel.DeptViewModel
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import dagger.hilt.android.AndroidEntryPoint
import app.util.formatDay
import app.util.formatYearMonth
import app.flow.ui.FlowPageCallback
import app.util.UiUtils
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class DeptFragment : Hilt_DeptFragment() {
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * Scoped to this fragment through ViewModelProvider(this), so data and loading state live in
     * this fragment's own DeptViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[DeptViewModel::class.java]
    }
    /**
     * Rebuilt by buildWeeks; the first entry with isSelected set supplies both the highlighted
     * button and the day range that loadSchedules requests.
     */
    private val weeks = mutableListOf<DeptViewModel.TextChoice>()
    private var selectedDate = Date()

    /**
     * Placeholder with id 0 and an empty name until initData or setOrganize replaces it; if the
     * login has no positions, loadSchedules sends id 0.
     */
    private var selectedOrganize = PositionsOrganize(0, "")

    private var _binding: FragmentDeptBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so setOrganize and the picker
     * callbacks must run while the view exists.
     */
    private val binding: FragmentDeptBinding get() = _binding!!

    private fun observeViewModel() {
        viewModel.getDepts().observe(viewLifecycleOwner) {
            updateSchedules(it)
        }
        viewModel.getLoading().observe(viewLifecycleOwner) {
            handleLoading(it)
        }
    }

    /**
     * Does nothing when no week is selected. The grid is indexed [row][col], with rows in the
     * order of schedules and columns in the order of the week's days. Both listeners below capture
     * this call's scheduleTables, so each new result replaces them.
     */
    private fun updateSchedules(schedules: List<ScheduleDept>) {
        weeks.find { it.isSelected }?.also { txt ->
            val weekDays = txt.days
            val titles = weekDays.toMutableList()
            val names = schedules.map { it.userName }.toMutableList()
            val scheduleTables = viewModel.buildScheduleTables(schedules, weekDays)
            val weekTables = viewModel.toTextTables(scheduleTables)
            binding.excelView.setData(
                "姓名",
                titles,
                names,
                weekTables,
            )
            // Zero schedules in a cell does nothing, exactly one opens it directly, and two or
            // more open a bottom sheet.
            binding.excelView.onRightItemClickListener = { col, row ->
                val daySchedule = scheduleTables[row][col]
                if (daySchedule.schedules.size == 1) {
                    ARouter.getInstance().build("/schedule/content")
                        .withInt("id", (daySchedule.schedules[0] as Schedule).scheduleId)
                        .navigation()
                } else if (daySchedule.schedules.size > 1) {
                    val sheet = NormalBottomSheetFragment.newInstance(
                        daySchedule.texts,
                        -1,
                        "查看日程"
                    )
                    // The picked index is used on daySchedule.schedules, so texts and schedules
                    // must be in the same order.
                    sheet.setOnItemSelectedListener { index ->
                        val scheduleId = (daySchedule.schedules[index] as Schedule).scheduleId
                        ARouter.getInstance().build("/schedule/content")
                            .withInt("id", scheduleId)
                            .navigation()
                        sheet.dismiss()
                    }
                    sheet.show(parentFragmentManager, "schedule_dialog")
                }
            }
            // Colours every data cell's text theme blue, and gives cells flagged isToday a yellow
            // background.
            binding.excelView.onRightItemWatcher = { col, row, view ->
                val textView: TextView = view.findViewById(R.id.textView)
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.theme_blue
                    )
                )
                if (scheduleTables[row][col].isToday) {
                    textView.setBackgroundColor(Color.parseColor("#ffef8f"))
                }
            }
        }
    }

    private fun handleLoading(loading: Boolean?) {
        showPopupLoading(loading)
    }

    private fun onDateClick(v: View?) {
        // The picker opens on the currently selected month in formatYearMonth form.
        UiUtils.showMonthPicker(
            requireActivity(),
            selectedDate.formatYearMonth()
        ) { date ->
            onDatePicked(date)
        }
    }

    /**
     * selectedDate must be assigned before buildWeeks, which reads it, and buildWeeks must run
     * before loadSchedules, which reads the selected week.
     */
    private fun onDatePicked(date: Date) {
        binding.selectedYmButton.text = date.formatYearMonth()
        selectedDate = date
        buildWeeks()
        loadSchedules()
    }

    private fun onOrganizeClick(view: View?) {
        // The current organization is passed as the preselected entry, next to an empty first
        // list; the screen opens through the activity with request code 998.
        val select = SelectModel(ArrayList(), mutableListOf(selectedOrganize))
        ARouter.getInstance().build("/widget/selectEmp")
            .withInt("selectType", 2)
            .withInt("maxDepNum", 1)
            .withSerializable("selectedEntity", select)
            .navigation(requireActivity(), 998)
    }

    private fun buildWeeks() {
        val calendar = Calendar.getInstance()
        calendar.time = selectedDate
        val year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so March reads as 2 and is passed as month 3.
        val month = calendar[Calendar.MONTH] + 1
        val monthWeeks = viewModel.buildMonthWeeks(year, month)
        weeks.clear()
        var isToday = false
        var i = 0
        while (i < monthWeeks.size) {
            val txt = "第${i + 1}周"
            // Compares formatted day strings, so the week lists from buildMonthWeeks must use the
            // same format as formatDay. Example: for a past month no week matches, isToday stays
            // false and week 1 is selected.
            val contains = monthWeeks[i].contains(Date().formatDay())
            if (contains) {
                isToday = true
            }
            weeks.add(
                DeptViewModel.TextChoice(
                    contains,
                    txt,
                    monthWeeks[i]
                )
            )
            i += 1
        }
        // Without the current week in this month, select the first week
        if (!isToday && weeks.isNotEmpty()) {
            weeks[0].isSelected = true
        }
        buildWeekButtons()
    }

    private fun loadSchedules() {
        val id = selectedOrganize.id
        // Returns without a request when no week is selected or the selected week has no days; the
        // range runs from the week's first day string to its last.
        val week = weeks.find { it.isSelected } ?: return
        val dayFrom = week.days.firstOrNull() ?: return
        val dayTo = week.days.lastOrNull() ?: return
        viewModel.loadDepts(id, dayFrom, dayTo)
    }

    /**
     * Clears and recreates every button on each selection, because colours are set only once when
     * a button is created.
     */
    private fun buildWeekButtons() {
        binding.layoutWeeks.let {
            it.removeAllViews()
            for (week in weeks) {
                val button = createWeekButton(week) {
                    // Clears all flags first, so only the tapped week stays selected.
                    weeks.forEach { it.isSelected = false }
                    week.isSelected = true
                    buildWeekButtons()
                    loadSchedules()
                }
                it.addView(button)
                // The cast relies on layoutWeeks being a LinearLayout; a width of 0 with weight 1
                // splits the row equally among the weeks.
                val layoutParams = button.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 1f
                layoutParams.width = 0
            }
        }
    }

    /**
     * With immediately false, initData can set the organization without a second load, since it
     * calls loadSchedules itself after buildWeeks.
     */
    fun setOrganize(po: PositionsOrganize, immediately: Boolean) {
        selectedOrganize = po
        binding.selectedDeptButton.text = po.name
        if (immediately) {
            loadSchedules()
        }
    }

    fun initData() {
        binding.selectedYmButton.text = selectedDate.formatYearMonth()
        val positions = loginInfoRepository.approver.positions
        // Uses only the first position; when the list is empty, the placeholder organization
        // remains.
        positions.firstOrNull()?.also { po ->
            val positionsOrganize = PositionsOrganize(po.organizeId, po.lastOrganizeName)
            positionsOrganize.path = po.organizePath
            setOrganize(positionsOrganize, false)
        }

        buildWeeks()
        loadSchedules()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData starts the request before observeViewModel attaches the observers.
        initData()
        bindClickListeners()
        observeViewModel()
    }

    @SuppressLint("MissingInflatedId")
    private fun createWeekButton(week: DeptViewModel.TextChoice, onClick: () -> Unit): Button {
        // Colours are fixed here from isSelected at creation time; a later change to the flag does
        // not restyle an existing button.
        return Button(requireActivity()).apply {
            elevation = 0f
            text = week.text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            when (week.isSelected) {
                true -> {
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.theme_blue
                        )
                    )
                    setTextColor(Color.WHITE)
                }
                false -> {
                    backgroundTintList = ColorStateList.valueOf(Color.parseColor("#e5e5e5"))
                    setTextColor(Color.BLACK)
                }
            }
            setOnClickListener {
                onClick()
            }
        }
    }

    private fun bindClickListeners() {
        binding.selectedYmButton.setOnClickListener(::onDateClick)
        binding.selectedDeptButton.setOnClickListener(::onOrganizeClick)
    }

    companion object {
        fun newInstance(): DeptFragment {
            val fragment = DeptFragment()
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; any binding access after this throws until onCreateView runs
        // again.
        _binding = null
    }
}
