/*
 * Renders one ChartResponseModel as a line, area, bar, stacked bar, multi-line, pie or donut chart
 * inside a RecyclerView section. loadChart either stores a model handed in or fetches one through
 * ChartApi, and ChartResponseCallback writes the fetched model back into the section before
 * calling the caller's callback. bindViewHolder then reads that shared model field, shows one of
 * the three chart views in ChartViewHolder and hands it to a bind function, which turns the points
 * into chart entries, axis formatters and styling. The x-axis formatters read the model when the
 * axis draws, so they follow whatever model the section holds at that moment. A
 * NumberFormatException raised while binding is caught in bindViewHolder and reported with a
 * toast.
 */
package app.attachment

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.api.ChartApi
import app.network.AuthAwareObserver
import app.section.BaseSection
import app.util.UiUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import app.chart.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.MPPointF
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.network.model.chart.ChartResponseModel
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * model stays null until loadChart supplies or fetches one, and bindViewHolder treats null as
 * still loading; sectionId is the id loadChart passes to ChartApi.getChart. The layout given to
 * BaseSection is the same one getItemViewHolder inflates.
 */
class ChartSection(
    private var model: ChartResponseModel?,
    title: String,
    val sectionId: Int = 0
) : BaseSection(title, R.layout.common_section_portlet_area_chart) {
    /**
     * Holds the three chart views and the loading view of one inflated layout. Each lookup ends in
     * !!, so a layout missing any of these ids throws NullPointerException when the holder is
     * built.
     */
    class ChartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val lineChart = view.findViewById<LineChart>(R.id.lineChart)!!
        val barChart = view.findViewById<BarChart>(R.id.barChart)!!
        val pieChart = view.findViewById<PieChart>(R.id.pieChart)!!
        val loadingView = view.findViewById<LoadingView>(R.id.loadingView)!!

        init {
            // An empty no-data text keeps an unbound chart blank, leaving the loading view as the
            // only visible status until bindViewHolder sets it to Gone.
            lineChart.setNoDataText("")
            barChart.setNoDataText("")
            pieChart.setNoDataText("")
            loadingView.setStatus(LoadingView.LoadStatus.Loading)
        }
    }

    /**
     * Binds the current model into a holder; it runs when the holder is created and again each
     * time the RecyclerView rebinds it. Visibility is set before the try block, so the matching
     * view is shown even when binding throws.
     */
    fun bindViewHolder(holder: ChartViewHolder) {
        // A null model or null type falls back to line, so the line chart is the visible view
        // while loading, though the when below binds nothing for a null type.
        val type = model?.type ?: ChartResponseModel.ChartType.line

        // INVISIBLE, not GONE, keeps each hidden chart's space in the layout. Pie and pipeline
        // share the pie view; line and area share the line view.
        holder.barChart.visibility = if (type == ChartResponseModel.ChartType.bar) View.VISIBLE else View.INVISIBLE
        holder.lineChart.visibility = if (type == ChartResponseModel.ChartType.line || type == ChartResponseModel.ChartType.area) View.VISIBLE else View.INVISIBLE
        holder.pieChart.visibility = if (type == ChartResponseModel.ChartType.pie || type == ChartResponseModel.ChartType.pipeline) View.VISIBLE else View.INVISIBLE
        try {
            // Counts points whose stack is non-empty. Zero selects the single-series binders,
            // anything else the multi-line or stacked ones.
            val seriesCount = model?.dataPoint?.points?.filter { point -> !point.stackValue.isNullOrEmpty() }?.size ?: 0
            // Area reuses the line binders with filled set to true, which turns on the fill under
            // each line.
            when (model?.type) {
                ChartResponseModel.ChartType.line, ChartResponseModel.ChartType.area -> {
                    if (seriesCount == 0)
                        bindLineChart(holder.lineChart, model?.type == ChartResponseModel.ChartType.area)
                    else
                        bindMultiLineChart(holder.lineChart, model?.type == ChartResponseModel.ChartType.area)
                }
                ChartResponseModel.ChartType.bar -> {
                    if (seriesCount == 0)
                        bindBarChart(holder.barChart)
                    else
                        bindStackedBarChart(holder.barChart)
                }
                // Pie passes true, which turns the centre hole off and gives a solid pie; pipeline
                // passes false and gets a donut with a hole of radius 58.
                ChartResponseModel.ChartType.pie -> bindPieChart(holder.pieChart, true)
                ChartResponseModel.ChartType.pipeline -> bindPieChart(holder.pieChart, false)
                else -> {
                }
            }
        } catch (ignored: NumberFormatException) {
            // The toast uses the line chart's context whichever chart type failed, and the loading
            // status below is still updated afterwards.
            Toast.makeText(holder.lineChart.context,"初始化数据失败,请确保显示数据为数字",Toast.LENGTH_SHORT).show()
        }
        // Loading depends only on whether a model exists, so a model whose values failed to parse
        // still hides the loading view.
        if (model == null)
            holder.loadingView.setStatus(LoadingView.LoadStatus.Loading)
        else
            holder.loadingView.setStatus(LoadingView.LoadStatus.Gone)
    }

    /**
     * Receives the same list instance that bindPieChart fills after creating this listener, so it
     * sees every entry added later in that call.
     */
    private class PieSelectionListener(
        private val chart: PieChart,
        private val list: ArrayList<PieEntry>
    ) : OnChartValueSelectedListener {
        override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
            val ctx = chart.context
            // The selected entry is matched to list by comparing getValue() with getY(). first throws when
            // nothing matches.
            val pieEntry = list.first { it.getValue() == entry?.getY() }
            // Two slices with equal percentages have equal values, so selecting either shows the
            // label of the first of them in list.
            Toast.makeText(ctx, pieEntry.getLabel(), Toast.LENGTH_SHORT).show()
        }

        override fun onNothingSelected() {
        }
    }

    /**
     * Labels the stacked bar x-axis: labels holds one x label per bar, in the order
     * bindStackedBarChart adds bar entries at x = 0, 1, 2…, so the axis value is that bar's index.
     */
    private class StackLabelFormatter(private val labels: ArrayList<String>) :
        ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // An index outside the labels gives an empty label. value.toInt() truncates, so 2.7
            // reads labels[2], and labels of 10 or more characters keep their first 10.
            return if (value.toInt() !in labels.indices)
                ""
            else
                (labels[value.toInt()].let {
                    if (it.length >= 10)
                        it.substring(0, 10)
                    else it
                })
        }
    }

    /**
     * Appends " %" to the float's own string form, so 33.33 prints as "33.33 %" and 25 as "25.0
     * %", with no locale formatting.
     */
    private class PercentValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return "${value} %"
        }
    }

    /**
     * Formats with the default-locale NumberFormat, so grouping and the decimal mark follow the
     * device locale and at most three fraction digits show; in an English locale 1234.5 prints as
     * "1,234.5".
     */
    class NumberValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return NumberFormat.getInstance().format(value)
        }
    }

    /**
     * Cuts a value to at most two decimals: FLOOR rounding drops further digits, so 66.666 gives
     * "66.66" and 50.0 gives "50". Locale.ROOT symbols keep '.' as the decimal mark, which lets
     * bindPieChart parse the result back with toFloat in any locale.
     */
    fun formatValue(value: Float): String {
        val df = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT))
        df.roundingMode = RoundingMode.FLOOR
        return df.format(value)
    }

    /**
     * Gives the fill baseline for area charts: the left axis's current minimum, so the filled
     * region reaches the bottom of the visible axis.
     */
    private fun getLeftAxisMinimum(chart: LineChart, info: ILineDataSet?, provider: LineDataProvider?): Float {
        return chart.axisLeft.getAxisMinimum()
    }

    /**
     * Draws one series: the y values are sorted ascending and placed at x = 0…n-1, and the axis
     * labels come from the points sorted by the same key, so each label stays with its value.
     * Example: points (A,5), (B,2), (C,9) give entries (0,2), (1,5), (2,9) with labels B, A, C. A
     * chart already holding data is refreshed in place rather than restyled.
     */
    public fun bindLineChart(chart: LineChart, filled: Boolean) {
        val list: ArrayList<Entry> = ArrayList()
        // A null model, data point or point list leaves list empty; a yValue that toFloat cannot
        // parse throws NumberFormatException, which bindViewHolder catches.
        model?.dataPoint?.points?.map { it.yValue.toFloat() }?.toMutableList()?.let {
            it.sort()
            it.forEachIndexed { index, y -> list.add(Entry(index.toFloat(), y)) }
        }

        chart.setBackgroundColor(Color.WHITE)
        chart.description.setEnabled(false)
        chart.setTouchEnabled(true)
        chart.setDragEnabled(true)
        chart.setDrawGridBackground(false)
        chart.setScaleEnabled(true)
        chart.setPinchZoom(true)
        val xAxis = chart.xAxis
        xAxis?.let {
            xAxis.setLabelCount(5)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setGranularity(1f)
            // The formatter reads the model field each time a label is drawn and re-sorts all
            // points for every label, so a model replaced through loadChart changes the labels on
            // the next draw.
            xAxis.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return model?.let {
                        // The axis value is truncated to an index into the points sorted by
                        // value. A label of 10 or more characters is cut to its first 10, and a
                        // null or missing label shows "0".
                        it.dataPoint?.points?.sortedBy { p -> p.yValue.toFloat() }?.getOrNull(value.toInt())?.xValue?.let { xLabel ->
                            if (xLabel.length >= 10)
                                xLabel.substring(0, 10)
                            else xLabel
                        } ?: "0"
                    } ?: "0"
                }
            })
        }
        // Only the left axis shows values; the right axis is turned off.
        val left = chart.axisRight
        left.setEnabled(false)

        // When the chart already holds LineData with getDataSetCount() above zero, the set from getDataSetByIndex(0) is reused.
        // The styling in the else branch is applied only when no such set exists.
        if (chart.data != null && (chart.data as LineData).getDataSetCount() > 0) {
            // Assumes the first data set is a LineDataSet, which holds for data this function
            // built. Only entries and the value formatter change here; the label, colours and fill
            // flag keep what they had when the set was first built.
            val dataSet = (chart.data as LineData).getDataSetByIndex(0) as LineDataSet
            dataSet.setValueFormatter(NumberValueFormatter())
            dataSet.setEntries(list)
            // The set, then the data, then the chart recompute their cached ranges in turn, so the
            // axes are rescaled to the new entries before invalidate redraws.
            dataSet.notifyDataSetChanged()
            (chart.data as LineData).notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {
            // 设置线条颜色
            val lineColor = UiUtils.getPrimaryColor(chart.context)

            // create a dataset and give it a type
            val dataSet = LineDataSet(list, model?.config?.title)
            dataSet.setDrawIcons(false)
            dataSet.setLineWidth(1f)
            dataSet.setCircleRadius(3f)
            dataSet.setDrawCircles(false)
            dataSet.setFormLineWidth(1f)
            dataSet.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            dataSet.setFormSize(15f)
            dataSet.setValueTextSize(9f)
            dataSet.enableDashedHighlightLine(10f, 5f, 0f)
            dataSet.setDrawFilled(filled)
            // Fills from the line down to the left axis minimum through getLeftAxisMinimum.
            dataSet.setFillFormatter { info: ILineDataSet?, provider: LineDataProvider? ->
                getLeftAxisMinimum(
                    chart,
                    info,
                    provider
                )
            }
            dataSet.setFillColor(lineColor)
            dataSet.setColor(lineColor)
            dataSet.setCircleColor(lineColor)
            // This later call replaces the 9f text size set above, so values draw at 14.
            dataSet.setValueTextSize(14f)
            dataSet.setValueFormatter(NumberValueFormatter())
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(dataSet) // add the datasets
            // create a data object with the datasets
            val data = LineData(dataSets)
            // set data
            chart.data = data
        }
    }

    /**
     * Same sort-by-value layout as bindLineChart, drawn as bars: sorted y values at x = 0…n-1 with
     * matching x labels. Unlike bindLineChart it builds a new BarData on every call, so all
     * styling is reapplied each time.
     */
    fun bindBarChart(chart: BarChart) {
        val list: ArrayList<BarEntry> = ArrayList()
        model?.dataPoint?.points?.map { it.yValue.toFloat() }?.toMutableList()?.let {
            it.sort()
            it.forEachIndexed { index, y -> list.add(BarEntry(index.toFloat(), y)) }
        }

        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.description.setEnabled(false)

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(60)

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)

        val xAxis = chart.xAxis
        xAxis?.let {
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setGranularity(1f)
            xAxis.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return model?.let {
                        it.dataPoint?.points?.sortedBy { p -> p.yValue.toFloat() }?.getOrNull(value.toInt())?.xValue?.let { xLabel ->
                            if (xLabel.length >= 10)
                                xLabel.substring(0, 10)
                            else xLabel
                        } ?: "0"
                    } ?: "0"
                }
            })
        }

        val leftAxis = chart.axisLeft
        leftAxis?.let {
            leftAxis.setLabelCount(8, false)
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.setSpaceTop(15f)
            // The minimum is pinned at 0, so bars grow from a zero baseline instead of from the
            // smallest value.
            leftAxis.setAxisMinimum(0f)
        }

        // These settings take effect only while the right axis is shown; it is disabled further
        // down.
        val rightAxis = chart.axisRight
        rightAxis?.let {
            rightAxis.setDrawGridLines(false)
            rightAxis.setLabelCount(8, false)
            rightAxis.setSpaceTop(15f)
            rightAxis.setAxisMinimum(0f)
        }

        // The legend sits below the chart at the left, laid out horizontally with square keys.
        val l = chart.legend
        l?.let {
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
            l.setDrawInside(false)
            l.setForm(Legend.LegendForm.SQUARE)
            l.setFormSize(9f)
            l.setTextSize(11f)
            l.setXEntrySpace(4f)
        }

        val left = chart.axisRight
        left.setEnabled(false)

        // create a dataset and give it a type
        val dataSet = BarDataSet(list, model?.config?.title)
        dataSet.setDrawIcons(false)
        dataSet.setValueFormatter(NumberValueFormatter())
        dataSet.setColor(UiUtils.getPrimaryColor(chart.context))
        dataSet.setValueTextSize(14f)
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(dataSet) // add the datasets
        // create a data object with the datasets
        val data = BarData(dataSets)
        // set data
        chart.data = data
    }

    /**
     * Shows each point's share of the total as a slice: percent = y / sum × 100, truncated to two
     * decimals by formatValue and labelled with the trimmed xValue. Example: y values 1, 1 and 2
     * sum to 4 and give slices of 25, 25 and 50.
     */
    fun bindPieChart(chart: PieChart, filled: Boolean) {
        val list: ArrayList<PieEntry> = ArrayList()

        // Text drawn while the chart holds no data.
        chart.setNoDataText("加载中..")
        chart.setNoDataTextColor(chart.context.resources.getColor(R.color.colorPrimary))
        chart.setBackgroundColor(Color.WHITE)

        val desc = chart.description
        desc.setEnabled(false)

        //图形左、上、右、下的偏移量
        chart.setExtraOffsets(5f, 10f, 5f, 5f)

        // 拖拽减速摩擦系数[0,1]
        chart.dragDecelerationFrictionCoef = 0.95f

        //是否显示饼图中心洞
        chart.setDrawHoleEnabled(!filled)
        //设置饼图中心洞的颜色
        chart.setHoleColor(Color.WHITE)
        // 设置洞的半径
        chart.holeRadius = 58f
        //设置饼图中心洞颜色透明度
        chart.setTransparentCircleAlpha(110)
        chart.setDrawCenterText(true)

        //半透明圈
        chart.setTransparentCircleRadius(0f)

        // 设置初始旋转角度[0,360]
        chart.rotationAngle = 0f
        // 触摸旋转
        chart.isRotationEnabled = true
        //每次选中一个饼状图
        chart.isHighlightPerTapEnabled = true
        // The animation replays on every bind, because bindViewHolder calls this each time the
        // holder is rebound.
        chart.animateY(1400, Easing.EaseInOutQuad)
        chart.setEntryLabelTextSize(8f)

        // The listener gets list before it is filled below and keeps the reference, so selections
        // are matched against the final entries.
        chart.setOnChartValueSelectedListener(PieSelectionListener(chart, list))

        val l = chart.legend
        l?.let {
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
            l.setOrientation(Legend.LegendOrientation.VERTICAL)
            l.setDrawInside(false)
            l.setXEntrySpace(7f)
            l.setYEntrySpace(0f)
            l.setYOffset(0f)
        }

        // Two passes over the points: the first builds the total, the second turns each value into
        // its share of it.
        val points = model?.dataPoint?.points
        var sum = 0f
        points?.forEach {
            sum += it.yValue.toFloat()
        }
        points?.forEach {
            val value = ((it.yValue.toFloat() / sum) * 100)
            // formatValue turns the percentage into a string and toFloat turns it back, so each
            // slice value is the share cut to two decimals: 2 of 3 gives 66.666… and then 66.66.
            list.add(PieEntry(formatValue(value).toFloat(), it.xValue.trim()))
        }

        val dataSet = PieDataSet(list, model?.config?.title)
        // The data.setValueFormatter call further down gives every data set in data the
        // PercentValueFormatter, replacing this one.
        dataSet.setValueFormatter(NumberValueFormatter())

        dataSet.setDrawIcons(false)
        dataSet.setSliceSpace(3f)

        dataSet.setIconsOffset(MPPointF(0.0f, 40f))

        dataSet.setSelectionShift(5f)

        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)

        val colors = ArrayList<Int>()
        // Palettes are joined in this order; the library starts over from the first colour when
        // there are more slices than colours.
        for (c in ColorTemplate.VORDIPLOM_COLORS) colors.add(c)
        for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.COLORFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.LIBERTY_COLORS) colors.add(c)
        for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)
        colors.add(ColorTemplate.getHoloBlue())

        dataSet.setColors(colors)

        val data = PieData(dataSet)

        //设置饼图上文字的大小
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.BLACK)
        //设置数据显示的格式-----饼状图显示百分数(%)
        data.setValueFormatter(PercentValueFormatter())
        chart.setData(data)

        // Clears any highlight left from an earlier bind, so no old slice stays selected after new
        // data is set.
        chart.highlightValues(null)
        chart.invalidate()
    }

    /**
     * Draws one line per distinct point label, in first-seen label order, each coloured by its
     * position among the labels. Example: points (L1, Jan, 1), (L2, Jan, 2), (L1, Feb, 3) give L1
     * entries (0,1), (1,3) and L2 entry (0,2), with axis labels Jan and Feb. A new LineData is set
     * on every call.
     */
    fun bindMultiLineChart(chart: LineChart, filled: Boolean) {
        val dataSets = ArrayList<ILineDataSet>()

        // toSet drops repeated labels while keeping first-seen order; the mapIndexed step returns
        // each label unchanged, giving a List.
        val lineLabels = model?.dataPoint?.points?.map { it.label }?.toSet()?.mapIndexed { index, label ->
            label
        }

        lineLabels?.forEachIndexed { index, label ->
            val list: ArrayList<Entry> = ArrayList()
            // Each label's points get x = 0, 1, 2… in their own order. The axis formatter below
            // reads its text by that index from the distinct x values of all points, in
            // first-seen order.
            model?.dataPoint?.points?.filter { it.label == label }?.forEachIndexed { lineIndex, point -> list.add(Entry(lineIndex.toFloat(), point.yValue.toFloat())) }
            // getColorResByIndex yields a colour resource id, which the context's resources turn
            // into a colour value here.
            val lineColor = chart.context.resources.getColor(UiUtils.getColorResByIndex(index))

            // create a dataset and give it a type
            val dataSet = LineDataSet(list, label)
            dataSet.setValueFormatter(NumberValueFormatter())
            dataSet.setDrawIcons(false)
            dataSet.setLineWidth(1f)
            dataSet.setCircleRadius(3f)
            dataSet.setDrawCircles(false)
            dataSet.setFormLineWidth(1f)
            dataSet.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            dataSet.setFormSize(15f)
            dataSet.setValueTextSize(9f)
            dataSet.enableDashedHighlightLine(10f, 5f, 0f)
            dataSet.setDrawFilled(filled)
            // Fills down to the left axis minimum, the same baseline bindLineChart uses.
            dataSet.setFillFormatter {
                info: ILineDataSet?, provider: LineDataProvider? ->
                chart.axisLeft.getAxisMinimum()
            }
            dataSet.setFillColor(lineColor)
            dataSet.setColor(lineColor)
            dataSet.setCircleColor(lineColor)
            // Replaces the 9f size set above; values draw at 14.
            dataSet.setValueTextSize(14f)

            dataSets.add(dataSet) // add the datasets
        }

        chart.setBackgroundColor(Color.WHITE)
        chart.description.setEnabled(false)
        chart.setTouchEnabled(true)
        chart.setDragEnabled(true)
        chart.setDrawGridBackground(false)
        chart.setScaleEnabled(true)
        chart.setPinchZoom(true)
        val xAxis = chart.xAxis
        xAxis?.let {
            xAxis.setLabelCount(5)
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setGranularity(1f)
            // Computes the distinct x values again for each label drawn, from the model held at
            // draw time.
            xAxis.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return model?.let { chartResponseModel ->
                        chartResponseModel.dataPoint?.points?.map { p -> p.xValue }?.distinct()?.getOrNull(value.toInt())?.let { xLabel ->
                            if (xLabel.length >= 10)
                                xLabel.substring(0, 10)
                            else xLabel
                        } ?: "0"
                    } ?: "0"
                }
            })
        }
        val left = chart.axisRight
        left.setEnabled(false)

        // create a data object with the datasets
        // set data
        chart.data = LineData(dataSets)
    }

    /**
     * Builds one bar entry per unstacked point and one per stack label at each distinct x value,
     * all at consecutive x positions, while labels records the x value behind each bar. Each bar's
     * float array has one slot per series name in lineLabels, and only the slots that bar fills
     * hold values. Example: if Jan has two unstacked points, there is one stack label and Feb has
     * no unstacked points, bars sit at x = 0, 1, 2 for Jan and 3 for Feb, and labels is Jan, Jan,
     * Jan, Feb.
     */
    fun bindStackedBarChart(chart: BarChart) {
        // Series names in order: labels of unstacked points first, then labels of stacked points
        // appended by addAll below; a label found in both groups appears once. The set's size is
        // the width of every stack array.
        val lineLabels = model?.dataPoint?.points?.filter { it.stackValue.isEmpty() }?.map { it.label }?.toMutableSet()
        // Distinct stack names; each adds one bar at every x value, even where it has no points,
        // and such a bar is all zeros.
        val stackLabels = model?.dataPoint?.points?.filter { it.stackValue.isNotEmpty() }?.mapTo(mutableSetOf()) { it.stackValue }
        // A LinkedHashSet, so x values keep the order of their first appearance.
        val xLabels = mutableSetOf<String>()
        model?.dataPoint?.points?.forEach {
            xLabels.add(it.xValue)
        }
        lineLabels?.addAll(model?.dataPoint?.points?.filter { it.stackValue.isNotEmpty() }?.map { it.label } ?: emptyList())
        // One colour resource id per series name; setColors below resolves them through the
        // context.
        val colors = ArrayList<Int>(lineLabels?.mapIndexed { index, _ ->
            UiUtils.getColorResByIndex(index)
        } ?: ArrayList())

        val yVals = ArrayList<BarEntry>()

        val labels = ArrayList<String>()

        xLabels.forEach { it ->
            var index = 0
            // normal data , single
            model?.dataPoint?.points?.filter { it.stackValue.isEmpty() }?.forEach { point ->
                if (point.xValue == it) {
                    // The slot is the point's position among the unstacked points at this x, not
                    // its label's position in lineLabels. Once index reaches the array size the
                    // value is not written and the bar stays all zeros.
                    val vs = FloatArray(lineLabels?.size ?: 0)
                    if (index < vs.size) {
                        vs[index] = point.yValue.toFloat()
                        index += 1
                    }
                    // The bar's x is the number of bars built so far, so bars fall at 0, 1, 2…
                    // across all x values and line up with labels.
                    yVals.add(BarEntry(yVals.size.toFloat(), vs))
                    labels.add(it)
                }
            }
            // stack data
            stackLabels?.forEach { label ->
                val list = FloatArray(lineLabels?.size ?: 0)
                // Stacked values continue from the slot after the unstacked ones. Example: with 4
                // labels, two unstacked points at x (y 3, 4) and one stacked point (y 5), the bars
                // are [3,0,0,0], [0,4,0,0] and [0,0,5,0], and index then becomes 3.
                var innerIndex = index
                model?.dataPoint?.points?.filter { it.stackValue?.equals(label) == true }?.forEach { point ->
                    if (point.stackValue == label) {
                        if (point.xValue == it) {
                            if (innerIndex < list.size) {
                                list[innerIndex] = point.yValue.toFloat()
                                innerIndex += 1
                            }
                        }
                    }
                }
                // Carries the next free slot on to the following stack label at this x, so
                // different stacks at one x never share a slot.
                index = innerIndex
                yVals.add(BarEntry(yVals.size.toFloat(), list))
                labels.add(it)
            }
        }


        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.description.setEnabled(false)

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(60)

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)

        val xAxis = chart.xAxis
        xAxis?.let {
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            xAxis.setDrawGridLines(false)
            xAxis.setGranularity(1f)
            // Reads labels by bar position; it is the same list instance filled above.
            xAxis.setValueFormatter(StackLabelFormatter(labels))
        }

        val leftAxis = chart.axisLeft
        leftAxis?.let {
            leftAxis.setLabelCount(8, false)
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.setSpaceTop(15f)
            leftAxis.setAxisMinimum(0f)
        }

        val rightAxis = chart.axisRight
        rightAxis?.let {
            rightAxis.setDrawGridLines(false)
            rightAxis.setLabelCount(8, false)
            rightAxis.setSpaceTop(15f)
            rightAxis.setAxisMinimum(0f)
        }

        val l = chart.legend
        l?.let {
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
            l.setDrawInside(false)
            l.setForm(Legend.LegendForm.SQUARE)
            l.setFormSize(9f)
            l.setTextSize(11f)
            l.setXEntrySpace(4f)
        }

        val left = chart.axisRight
        left.setEnabled(false)


        // create a dataset and give it a type
        val dataSet: BarDataSet = BarDataSet(yVals, model?.config?.title)
        dataSet.setValueFormatter(NumberValueFormatter())
        dataSet.setDrawIcons(false)
        dataSet.setValueTextSize(14f)
        // This overload treats the values as colour resource ids and resolves them with the
        // context; slot i of each stack takes colour i.
        dataSet.setColors(colors.toIntArray(), chart.context)
        // Names the stack slots in the legend, one per series name, in lineLabels order.
        dataSet.setStackLabels(lineLabels?.toTypedArray())
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(dataSet) // add the datasets
        // create a data object with the datasets
        val data = BarData(dataSets)
        // set data
        chart.data = data
    }

    /**
     * With a null model, subscribes to ChartApi.getChart for sectionId, and ChartResponseCallback
     * stores the response and passes it to callback. With a model, stores it and calls callback
     * with null at once. Neither path rebinds a holder; the chart changes only when bindViewHolder
     * runs again.
     */
    fun loadChart(context: Context, model: ChartResponseModel?, callback: ((ChartResponseModel?) -> Unit)?) {
        if (model == null)
            ChartApi.getChart(context, sectionId).subscribe(ChartResponseCallback(context, this, callback))
        else {
            this.model = model
            callback?.invoke(null)
        }
    }

    /**
     * Overrides only onNext, so the section's model and the callback change only when a response
     * arrives; other observer events are left to AuthAwareObserver.
     */
    private class ChartResponseCallback(
        context: Context,
        private val section: ChartSection,
        private val callback: ((ChartResponseModel?) -> Unit)?
    ) : AuthAwareObserver<ChartResponseModel>(context) {
        override fun onNext(responseModel: ChartResponseModel) {
            section.model = responseModel
            callback?.invoke(responseModel)
        }
    }

    /**
     * The given view supplies only a context; a fresh copy of the section layout is inflated with
     * no parent and bound at once, so the holder already shows the current model.
     */
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        val headerView = LayoutInflater
            .from(view.context)
            .inflate(R.layout.common_section_portlet_area_chart, null)
        val holder = ChartViewHolder(headerView)
        bindViewHolder(holder)
        return holder
    }

    // a collapsed section shows no content item
    override fun getContentItemsTotal(): Int {
        // Non-expandable sections always report one item.
        return if (!isExpandable() || getHeader().isExpanded()) 1 else 0
    }

    /**
     * The cast expects holders made by getItemViewHolder; any other holder type throws
     * ClassCastException.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as ChartViewHolder)
    }
}
