/*
 * Shows a team duty breakdown for the current week or month, as both a list and a pie chart. A
 * filter dialog sets statisticsType and reloads. Each load replaces the contents of dutyList, puts
 * a marker entry with firstIndex at index 0, refreshes the list, then rebuilds the chart from the
 * remaining entries. The list and the chart both read dutyList, so the marker must stay at index 0
 * for bindPieData to skip it.
 */
package com.valdavo.iofficemx.module.staffunit.fragment

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import api.DutyStatisticsRepository
import cn.rongcloud.sealmeeting.BR
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.common.widget.LazyLoadFragment
import com.valdavo.iofficemx.module.staffunit.R
import com.valdavo.iofficemx.module.staffunit.model.DutyAddUpModel
import com.valdavo.iofficemx.module.staffunit.model.DutyStatisticsType
import filter.TextFilterItem
import kotlinx.android.synthetic.main.fragment_duty_statistics.*
import app.network.ProgressObserver
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DutyStatisticsFragment : LazyLoadFragment() {

    /**
     * Shared by the list adapter and the chart; only loadStatistics changes its contents.
     */
    private val dutyList: ArrayList<DutyAddUpModel> = arrayListOf()
    /**
     * Starts as Weekend, matching the first filter label set in initView.
     */
    private var statisticsType: DutyStatisticsType = DutyStatisticsType.Weekend

    override fun getLayoutId(): Int {
        return R.layout.fragment_duty_statistics
    }

    override fun initView() {
        filterTextView.text = "本周 ▼"
        filterView.setOnClickListener {
            // Without a fragment manager the dialog cannot be shown, so the tap is ignored.
            val manager = fragmentManager ?: return@setOnClickListener
            // Each entry is checked only when it matches the current statisticsType, so reopening
            // the dialog shows the active choice.
            val itemList: MutableList<TextFilterItem> = arrayListOf<TextFilterItem>().apply {
                add(TextFilterItem("本周", statisticsType == DutyStatisticsType.Weekend))
                add(TextFilterItem("本月", statisticsType == DutyStatisticsType.Month))
            }
            val filterDialog = FilterDialogFragment(itemList).apply {
                setOnItemClickListener { v, pos ->
                    this@DutyStatisticsFragment.filterTextView.text = "${itemList[pos].name} ▼"
                    // Position 0 maps to Weekend and position 1 to Month; any other position also
                    // falls to Month.
                    statisticsType = when (pos) {
                        0 -> DutyStatisticsType.Weekend
                        1 -> DutyStatisticsType.Month
                        else -> DutyStatisticsType.Month
                    }
                    loadStatistics()
                }
            }
            filterDialog.show(manager, "filter")
        }

        setupPieChart()
    }

    override fun loadData() {
        val itemBinding = BR.item
        // The adapter is given dutyList itself, so later in-place edits show after
        // notifyDataSetChanged.
        val adapter = SimpleDataBindingAdapter(dutyList, R.layout.item_duty_statistics, itemBinding)

        recyclerView.apply {
            this.adapter = adapter
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        loadStatistics()
    }

    private fun loadStatistics() {
        // On each emission the list contents are replaced in place rather than a new list being
        // assigned, so the adapter keeps reading the same object.
        DutyStatisticsRepository.load(requireContext(), statisticsType.value)
                .subscribe(object : ProgressObserver<List<DutyAddUpModel>>(requireContext()) {
                    override fun onNext(response: List<DutyAddUpModel>) {
                        super.onNext(response)
                        dutyList.clear()
                        dutyList.addAll(response)
                        // An empty marker entry with firstIndex set goes first. With two teams
                        // returned the list holds three rows, and bindPieData drops this one
                        // before charting.
                        dutyList.add(0, DutyAddUpModel().apply {
                            firstIndex = true
                        })
                        recyclerView.adapter?.notifyDataSetChanged()
                        bindPieData()
                    }
                })
    }

    /**
     * Rounds toward negative infinity to at most two decimals, so 33.3333 becomes 33.33.
     * Locale.ROOT keeps the separator a dot so the caller's toFloat can parse the result.
     */
    private fun formatPercent(value: Float): String? {
        val df = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT))
        df.roundingMode = RoundingMode.FLOOR
        return df.format(value)
    }

    private fun setupPieChart() {
        // This text shows until bindPieData sets data after the first load.
        pieChart.setNoDataText("加载中..")
        pieChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), com.valdavo.iofficemx.common.R.color.colorPrimary))
        pieChart.setBackgroundColor(Color.WHITE)

        pieChart.description.isEnabled = false

        pieChart.setExtraOffsets(5f, 10f, 5f, 5f)

        pieChart.dragDecelerationFrictionCoef = 0.95f


        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.WHITE)
        pieChart.holeRadius = 58f
        pieChart.setTransparentCircleAlpha(110)

        pieChart.transparentCircleRadius = 0f

        pieChart.setDrawCenterText(true)

        pieChart.rotationAngle = 0f
        // enable rotation of the chart by touch
        pieChart.isRotationEnabled = true
        pieChart.isHighlightPerTapEnabled = true

        pieChart.animateY(1400, Easing.EaseInOutQuad)

        val l: Legend? = pieChart.legend
        l?.apply {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            orientation = Legend.LegendOrientation.VERTICAL
            setDrawInside(false)
            xEntrySpace = 7f
            yEntrySpace = 0f
            yOffset = 0f
        }


        // entry label styling
        pieChart.apply {
            setEntryLabelTextSize(8f)
            setEntryLabelTypeface(null)
        }
    }

    private fun bindPieData() {
        val values: ArrayList<PieEntry> = ArrayList()
        val dataList = arrayListOf<DutyAddUpModel>().apply {
            addAll(dutyList)
            // Drops the marker added at index 0 so it is not counted as a team.
            removeAt(0)
        }

        // Each slice is a team's share of this total as a percent. Three teams with 1 day each
        // give 33.33 apiece after rounding down, so the slices can sum to slightly under 100.
        val total = dataList.sumOf { it.dayCount }.toFloat()
        dataList.forEach {
            // The rounded text is parsed back to a float for the entry, and the formatter below
            // adds the percent sign when drawn.
            val value = formatPercent(it.dayCount / total * 100)?.toFloat() ?: return@forEach
            values.add(PieEntry(value, it.teamName))
        }

        val dataSet = PieDataSet(values, "值班统计")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f
        // Values are drawn outside their slices, next to the team name given to each entry.
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE

        // combine the chart's color templates
        val colors = ArrayList<Int>()

        for (c in ColorTemplate.VORDIPLOM_COLORS) colors.add(c)
        for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.COLORFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.LIBERTY_COLORS) colors.add(c)
        for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)

        colors.add(ColorTemplate.getHoloBlue())
        // Colors are taken from this merged palette in slice order, and slices past its length
        // reuse it from the start.
        dataSet.colors = colors
        val data = PieData(dataSet)
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.BLACK)
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "$value %"
            }
        })
        pieChart.data = data
        // Redraws the chart with the newly set data.
        pieChart.invalidate()
    }

}
