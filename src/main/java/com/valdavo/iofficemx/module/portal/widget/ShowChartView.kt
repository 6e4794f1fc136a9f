/*
 * Displays one chart from a ChartResponseModel inside a layout that holds a line chart, a bar
 * chart, a pie chart and a loading view. setChartModel requests the model by id and hands it to a
 * callback. updateChart stores the model in chartModel, makes visible only the chart for its type,
 * and calls one setup routine; it picks multi-line or stacked-bar whenever any point has a
 * non-empty stackValue. The setup routines, and the x-axis formatters they install, read the
 * shared chartModel; the formatters read it at draw time. A setup call made before updateChart
 * finds no points and builds an empty chart.
 */
package com.valdavo.iofficemx.module.portal.widget

import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.util.UiUtils

import app.api.ChartApi

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.valdavo.iofficemx.common.R
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.network.model.chart.ChartResponseModel
import com.valdavo.iofficemx.network.model.chart.DataPointBean

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

import com.github.mikephil.charting.data.PieData

import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.animation.Easing

class ShowChartView : LinearLayout {
    /**
     * 数值格式化
     */
    class NumberValueFormatter : ValueFormatter() {
        /**
         * NumberFormat.getInstance() follows the device's default locale, so 1234.5 shows as
         * "1,234.5" under an English locale; by default it keeps at most three fraction digits.
         */
        override fun getFormattedValue(value: Float): String? {
            return NumberFormat.getInstance().format(value)
        }
    }

    //region 图表相关参数

    private var chartModel: ChartResponseModel? = null

    /**
     * Inflating with this view as the root attaches the layout and returns the root, so the
     * returned view is this ShowChartView itself.
     */
    fun getInflate():View{
       return inflatedView
    }
    /**
     * This is declared above the init block so it is created first; property initializers and init
     * blocks run in source order, and init finds the child charts through this view.
     */
    private val inflatedView: View = LinearLayout.inflate(
        context,
        com.valdavo.iofficemx.module.portal.R.layout.portal_area_chart,
        this
    )

    fun formatDecimal(value: Float): String? {
        // Locale.ROOT fixes '.' as the decimal separator so setupPieChart can parse the text back
        // with toFloat. FLOOR drops extra digits and "0.##" drops trailing zeros, e.g. 33.3333
        // gives "33.33" and 5.0 gives "5".
        val decimalFormat = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ROOT))
        decimalFormat.roundingMode = RoundingMode.FLOOR //模式
        return decimalFormat.format(value)
    }

    /**
     * 体统曲线图
     * @param chart LineChart
     * @param showGradient Boolean
     */
    fun setupLineChart(chart: LineChart, showGradient: Boolean) {
        // Entries keep the points' order, so entry i lines up with points[i], the index the x-axis
        // formatter looks up. A NumberFormatException from toFloat reaches the catch in
        // updateChart.
        val lineDataYArray = chartModel?.dataPoint?.points?.map { it.yValue.toFloat() }?.apply {
            this.sorted()
        }
        val values = ArrayList<Entry>()
        if (lineDataYArray != null) {
            //设置折线图的数据维数,数量和顺序要与X轴的维数保持一致.
            for ((index, element) in lineDataYArray.withIndex()) {
                // Each entry's x is its index, e.g. y values 4 and 7 become (0, 4) and (1, 7).
                values.add(Entry(index.toFloat(), element))
            }
        }
        chart.setBackgroundColor(Color.WHITE)
        //设置Description不显示
        chart.getDescription().setEnabled(false)
        //是否可以触摸
        chart.setTouchEnabled(true)
        //是否可以拖拽
        chart.setDragEnabled(true)
        //是否有网格背景
        chart.setDrawGridBackground(false)
        //是否可以缩放
        chart.setScaleEnabled(true)
        //缩放比例
        chart.setPinchZoom(true)
        //设置X坐标轴
        chart.getXAxis()?.also { axis ->
            axis.setLabelCount(5)
            //显示位置为下方
            axis.setPosition(XAxis.XAxisPosition.BOTTOM)
            //是否绘制坐标轴上的网格线
            axis.setDrawGridLines(false)
            // Granularity 1 keeps axis labels on whole numbers, so the formatter's toInt lands on
            // a point index instead of repeating a label between two points.
            axis.setGranularity(1f)
            // X轴标签取数据点的x值，最多10个字符
            axis.setValueFormatter(object : ValueFormatter() {
                // The formatter reads chartModel each time labels are drawn, so it follows later
                // updateChart calls; an index with no point shows "0", and a 12-character xValue
                // keeps only its first 10 characters.
                override fun getFormattedValue(value: Float): String? {
                    return (
                            chartModel?.dataPoint?.points?.getOrNull(
                                value.toInt()
                            )?.xValue ?: "0").run {
                        length.takeIf { it >= 10 }?.run { take(10) } ?: this
                    }
                }
            })
        }


        //设置Y轴右边的显示
        chart.getAxisRight().setEnabled(false)
        //LineChart 有数据
        if (chart.data != null && (chart.data as LineData).getDataSetCount() > 0) {
            // With existing data, only the first data set's entries and value formatter change.
            // Fill, colors and label keep the settings from the first build, so showGradient and
            // the title take effect only when the chart starts with no data.
            val dataSet: LineDataSet =
                (chart.data as LineData).getDataSetByIndex(0) as LineDataSet
            dataSet.setValueFormatter(NumberValueFormatter())
            dataSet.setEntries(values)
            // The data set recomputes its min and max first, then the LineData, and then the chart
            // recomputes its axes; invalidate redraws. Skipping a step leaves the old value ranges
            // in place.
            dataSet.notifyDataSetChanged()
            //刷新图表
            (chart.data as LineData).notifyDataChanged()
            chart.notifyDataSetChanged()
            chart.invalidate()
        } else {
            // The theme's primary color is used for the line, its fill and its circles.
            val primaryColor = UiUtils.getPrimaryColor(chart.context)
            // 创建一个数据集,并给它一个类型
            val lineDataSet = LineDataSet(
                values,
                chartModel?.config?.title
            )
            lineDataSet.setValueFormatter(NumberValueFormatter())
            lineDataSet.setDrawIcons(false)
            lineDataSet.setLineWidth(1f) // 设置线的宽度
            lineDataSet.setCircleRadius(3f) // 设置小圆点的大小
            lineDataSet.setDrawCircles(false) //设置不显示坐标点的小圆点
            lineDataSet.setFormLineWidth(1f)
            val floatArray = floatArrayOf(10f, 5f)
            lineDataSet.setFormLineDashEffect(DashPathEffect(floatArray, 0f))  //虚线
            lineDataSet.setFormSize(15f)
            lineDataSet.setValueTextSize(9f)
            lineDataSet.enableDashedHighlightLine(10f,5f,0f)

            lineDataSet.setDrawFilled(showGradient)
            // The fill reaches down to the left axis minimum, so with showGradient (area type) the
            // whole region under the line is filled down to the bottom of the axis.
            lineDataSet.setFillFormatter { _, _ -> chart.axisLeft.getAxisMinimum() }
            // 添加渐变
            lineDataSet.setFillColor(primaryColor)

            // 设置折线颜色，和画布顶部颜色一致
            lineDataSet.setColor(primaryColor)

            // 标记线的颜色
            lineDataSet.setCircleColor(primaryColor)

            // This call overrides the 9f set above, so values are drawn at size 14.
            lineDataSet.setValueTextSize(14f)
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(lineDataSet)
            val lineData = LineData(dataSets)
            // A later call made while this data is present takes the reuse branch above instead of
            // rebuilding.
            chart.data = lineData
        }
    }

    /**
     * 绘制柱状图
     * @param chart BarChart
     */
    fun setupBarChart(chart: BarChart) {
        // This uses the same y mapping as setupLineChart: bar i sits at x = i and belongs to
        // points[i].
        val lineDataYArray = chartModel?.dataPoint?.points?.map { it.yValue.toFloat() }?.apply {
            this.sorted()
        }
        val values = mutableListOf<BarEntry>()
        if (lineDataYArray != null) {
            for ((index, element) in lineDataYArray.withIndex()) {
                values.add(
                    BarEntry(
                        index.toFloat(), element,
                    )
                )
            }
        }

        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawBarShadow(false)
        //数值显示在柱形的上面还是下面
        chart.setDrawValueAboveBar(true)
        chart.getDescription().setEnabled(false)
        // 如果60个以上条目绘制的所有条目的值
        chart.setMaxVisibleValueCount(60)

        // With pinch zoom off, the x and y axes can be scaled separately.
        chart.setPinchZoom(false)
        // 绘制网格背景
        chart.setDrawGridBackground(false)
        //设置X坐标轴
        chart.getXAxis()?.also { xAxis ->
            // 设置坐标轴的显示位置
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            //是否绘制坐标轴上的网格线
            xAxis.setDrawGridLines(false)
            xAxis.setGranularity(1f)
            // X轴标签取数据点的x值，最多10个字符
            xAxis.setValueFormatter(object : ValueFormatter() {
                // As in setupLineChart, the label for bar i is points[i].xValue, read at draw
                // time; "0" is shown when there is no point at that index.
                override fun getFormattedValue(value: Float): String? {
                    return (
                            chartModel?.dataPoint?.points?.getOrNull(
                                value.toInt()
                            )?.xValue ?: "0").run { length.takeIf { it>=10 }?.run { take(10)  }?:this }
                }
            })
        }

        //设置Y轴左边的坐标
        chart.getAxisLeft()?.also { axisLeft ->
            axisLeft.setLabelCount(8, false)
            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART) //坐标轴标签显示在图表外部
            // SpaceTop 15 adds 15 percent of the axis range above the tallest bar. The minimum is
            // pinned at 0, so bars rise from the baseline.
            axisLeft.setSpaceTop(15f)
            axisLeft.setAxisMinimum(0f)
        }

        // 设置Y轴右边的坐标     Y轴右边的坐标数值不需要显示
        chart.getAxisRight()?.also { axisRight ->
            axisRight.setDrawGridLines(false)
            axisRight.setLabelCount(8, false)
            axisRight.setSpaceTop(15f)
            axisRight.setAxisMinimum(0f)
        }

        // 设置Y轴右边坐标是否显示
        chart.getAxisRight().setEnabled(false)
        val l = chart.getLegend()
        l?.also { legend ->
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
            legend.setDrawInside(false)
            legend.setForm(Legend.LegendForm.SQUARE)
            legend.setFormSize(9f)
            legend.setTextSize(11f)
            legend.setXEntrySpace(4f)
        }


        // One data set in the primary color; its legend label is config.title, which may be null.
        val data = BarData(
            listOf(
                BarDataSet(
                    values,
                    chartModel?.config?.title
                ).apply {
                    setValueFormatter(NumberValueFormatter())
                    setDrawIcons(false)
                    setValueTextSize(14f)
                    // 所有设置的颜色分配给这个数据集
                    setColor(UiUtils.getPrimaryColor(chart.context))
                }
            )
        )
        // 添加数据
        chart.setData(data)
    }

    /**
     * 绘制分组柱状图
     * @param chart BarChart
     */
    fun setupStackedBarChart(chart: BarChart) {
        // 获取堆叠标签
        val legendList = mutableSetOf<String>()
        // These are the points without a stackValue; their labels enter legendList first.
        // legendList keeps insertion order and holds each label once, and legend position i names
        // and colors slot i of every bar.
        val groups = chartModel?.dataPoint?.points?.let { list->
            list.filter { it.stackValue.length==0 }.also {
                legendList.addAll(it.map { non->non.label })
            }
        }
        // Distinct non-empty stackValues in first-seen order; each one produces one bar per x
        // value.
        val stackKeys=mutableSetOf<String>()
        chartModel?.dataPoint?.points?.forEach {
            if (it.stackValue.isNotEmpty())
                stackKeys.add(it.stackValue)
        }
        // The labels of stacked points follow the unstacked labels in legendList.
        val stackGroups = chartModel?.dataPoint?.points?.filter { it.stackValue.isNotEmpty() }?.also { list->
            legendList.addAll(list.map { it.label })
        }
        // Distinct xValues in first-seen order; bars are laid out in this order.
        val listXValues = mutableSetOf<String>()
        chartModel?.dataPoint?.points?.let { list->
            run {
                val listXValue = mutableListOf<DataPointBean.DataPoint>()
                list.forEach {
                    if (listXValues.add(it.xValue))
                        listXValue.add(it)
                }
            }
        }
        // 每个自定义颜色 用于堆栈图中的键
        var colors = mutableListOf<Int>().apply {
            // There is one entry per legend item. setColors with a Context, below, reads each int
            // as a color resource id and resolves it.
            addAll(
                legendList.mapIndexed { index, _ ->
                    UiUtils.getColorResByIndex(index)
                }
            )
        }

        // 主要例程
        val values = mutableListOf<BarEntry>()
        // barXList[i] is the xValue of the bar at x = i; LabelValueFormatter reads it for the axis
        // labels.
        val barXList = ArrayList<String>()
        var index = 0
        // Example: points (A, label P, no stack, 5), (A, Q, stack s, 2) and (A, R, stack s, 3)
        // give legendList [P, Q, R]. For A, the unstacked bar is x = 0 with [5, 0, 0]; stack s
        // then fills from slot 1, giving x = 1 with [0, 2, 3]. barXList becomes [A, A].
        listXValues.forEach { xValue ->
            var groupSizeTemp = 0
            // 无堆叠值的数据：每项一根柱
            groups?.forEach {
                if (it.xValue == xValue) {
                    // Each unstacked point gets a fresh array with its value at slot
                    // groupSizeTemp, so the n-th unstacked point of this x lands in slot n-1 of
                    // its own bar. Once the slots run out, the bar is still added but holds all
                    // zeros.
                    val testArray = Array(legendList.size) { 0f }
                    if (groupSizeTemp < testArray.size) {
                        testArray[groupSizeTemp] = it.yValue.toFloat()
                        groupSizeTemp += 1
                    }
                    values.add(BarEntry(index.toFloat(), testArray.toFloatArray()))
                    index += 1
                    barXList.add(xValue)
                }
            }
            // 有堆叠值的数据：每个堆叠值一根柱
            stackKeys.forEach { secondKey ->
                val array = Array(legendList.size) { 0f }
                // Slots continue where the previous group stopped for this x value, and
                // groupSizeTemp resets only at the next x, so all stack keys share one slot range.
                // A stack key with no point at this x still adds an all-zero bar.
                var counter = groupSizeTemp
                stackGroups?.forEach {
                    if (it.stackValue == secondKey && it.xValue == xValue && counter < array.size) {
                        array[counter] = it.yValue.toFloat()
                        counter += 1
                    }
                }
                groupSizeTemp = counter
                // The x position counts bars across all x values, so it grows by one for every bar
                // added.
                values.add(BarEntry(index.toFloat(), array.toFloatArray()))
                index += 1
                barXList.add(xValue)
            }
        }


        chart.setBackgroundColor(Color.WHITE)
        chart.setDrawBarShadow(false)
        //数值显示在柱形的上面还是下面
        chart.setDrawValueAboveBar(true)
        chart.getDescription().setEnabled(false)
        // 如果60个以上条目绘制的所有条目的值
        chart.setMaxVisibleValueCount(60)

        chart.setPinchZoom(false)
        // 绘制网格背景
        chart.setDrawGridBackground(false)
        //设置X坐标轴
        chart.getXAxis()?.also { xAxis ->
            // 设置坐标轴的显示位置
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
            //是否绘制坐标轴上的网格线
            xAxis.setDrawGridLines(false)
            // Granularity 1 makes each label fall on one bar's index in barXList.
            xAxis.setGranularity(1f)
            // 每根柱对应的x值作为标签
            xAxis.setValueFormatter(LabelValueFormatter(barXList))
        }

        //设置Y轴左边的坐标
        chart.getAxisLeft()?.also { axisLeft ->
            axisLeft.setLabelCount(8, false)
            axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART) //坐标轴标签显示在图表外部
            axisLeft.setSpaceTop(15f)
            axisLeft.setAxisMinimum(0f)
        }

        // 设置Y轴右边的坐标     Y轴右边的坐标数值不需要显示
        chart.getAxisRight()?.also { axisRight ->
            axisRight.setDrawGridLines(false)
            axisRight.setLabelCount(8, false)
            axisRight.setSpaceTop(15f)
            axisRight.setAxisMinimum(0f)
        }

        // 设置Y轴右边坐标是否显示
        chart.getAxisRight().setEnabled(false)
        val l = chart.getLegend()
        l?.also { legend ->
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
            legend.setDrawInside(false)
            legend.setForm(Legend.LegendForm.SQUARE)
            legend.setFormSize(9f)
            legend.setTextSize(11f)
            legend.setXEntrySpace(4f)
        }

        // 单个堆栈图
        val dataSets = BarDataSet(values, chartModel?.config?.title).apply {
            setValueFormatter(NumberValueFormatter())
            setDrawIcons(false)
            setValueTextSize(14f)
            // 设置此数据集的颜色
            setColors(colors.toIntArray(), chart.context)
            // 为此数据集设置堆栈标签名称列表
            setStackLabels(legendList.toTypedArray())
        }
        val dataSetList = listOf(dataSets)
        val data = BarData(dataSetList)
        // 添加数据
        chart.setData(data)
    }

    /**
     * 饼类图
     * @param chart PieChart
     * @param isShowHole Boolean
     */
    fun setupPieChart(chart: PieChart, isShowHole: Boolean) {
        // The listener below keeps this same list, so it searches the entries added later in this
        // method.
        val values = ArrayList<PieEntry>()
        // This replaces the empty no-data text set in init for as long as this chart has no data.
        chart.setNoDataText("加载中..")
        chart.setNoDataTextColor(ContextCompat.getColor(chart.context, R.color.colorPrimary))
        chart.setBackgroundColor(Color.WHITE)

        // 关闭label描述
        chart.getDescription().setEnabled(false)

        // 设置pieChart距离容器的边距
        chart.setExtraOffsets(5f, 10f, 5f, 5f)

        // 设置按压时饼图转动的鲁棒性
        chart.setDragDecelerationFrictionCoef(0.95f)

        // 是否显示中间空白
        chart.setDrawHoleEnabled(!isShowHole)
        // The flag is inverted: the pie type passes true and gets no hole, while pipeline passes
        // false and gets a hole of 58 percent of the radius.
        chart.setHoleColor(Color.WHITE)

        // 中间空白区域占圆的比例
        chart.setHoleRadius(58f)
        chart.setTransparentCircleAlpha(110)
        // A radius of 0 hides the translucent ring around the hole, so the alpha set above has no
        // visible effect.
        chart.setTransparentCircleRadius(0f)
        chart.setDrawCenterText(true)
        chart.setRotationAngle(0f)
        // 设置能被用户旋转图
        chart.setRotationEnabled(true)
        chart.setHighlightPerTapEnabled(true)
        // 添加图表的选择时的动画
        chart.animateY(1400, Easing.EaseInOutQuad)

        chart.setEntryLabelTextSize(8f)

        // 添加一个选择listener
        chart.setOnChartValueSelectedListener(PieValueSelectedListener(chart, values))


        //设置饼状图的标签
        val legend = chart.getLegend()
        legend?.also {
            //显示位置
            it.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
            //垂直排布
            it.setOrientation(Legend.LegendOrientation.VERTICAL)
            it.setDrawInside(false)
            it.setXEntrySpace(7f)
            it.setYEntrySpace(0f)
            it.setYOffset(0f)
        }

        // This is the sum of all y values. Each slice is its point's percent of this sum, floored
        // to two decimals; e.g. y values 1 and 2 give 33.33 and 66.66.
        val total = chartModel?.dataPoint?.points?.fold(0.0f) { sum, point -> sum + point.yValue.toFloat() } ?: 0.0f
        //添加数据
        chartModel?.dataPoint?.points?.forEach{
            // The formatted text is parsed back to a float, which relies on the '.' separator that
            // formatDecimal fixes with Locale.ROOT.
            val result = formatDecimal(it.yValue.toFloat() / total * 100)?.toFloat()
            result?.let { entry ->
                values.add(
                    PieEntry(
                        entry,
                        it.xValue.trim()
                    )
                )
            }
        }

        val pie2Dataset =
            PieDataSet(values, chartModel?.config?.title)
       pie2Dataset.run {
            // This formatter is later replaced by the PercentValueFormatter set on the PieData
            // below.
            setValueFormatter(NumberValueFormatter())
            setDrawIcons(false)
            //设置pie2的分类间的空隙
            setSliceSpace(3f)
            setIconsOffset(MPPointF(0f, 40f))
            //选中扇区的外形偏移量
            setSelectionShift(5f)
            setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE)//数值显示在扇区外
        }

        //添加颜色
        val colors = mutableListOf<Int>()
        // Five template palettes plus holo blue are added in order. Slice i takes colors[i %
        // colors.size], so colors repeat only after the whole list is used.
        run {
            ColorTemplate.VORDIPLOM_COLORS.forEach{
                colors.add(it)
            }
            ColorTemplate.JOYFUL_COLORS.forEach {
                colors.add(it)
            }
            ColorTemplate.COLORFUL_COLORS.forEach {
                colors.add(it)
            }
            ColorTemplate.LIBERTY_COLORS.forEach{
                colors.add(it)
            }
            ColorTemplate.PASTEL_COLORS.forEach{
                colors.add(it)
            }
            colors.add(ColorTemplate.getHoloBlue())
        }
        //添加颜色
        pie2Dataset.setColors(colors)
        val data = PieData(pie2Dataset)
        //设置显示的字体和格式
        data.setValueTextSize(11f)//字体大小
        data.setValueTextColor(Color.BLACK)//百分比字体颜色
        // PieData applies this formatter to every data set, replacing the NumberValueFormatter, so
        // slices read like "33.33 %".
        data.setValueFormatter(PercentValueFormatter())//格式化显示
        chart.setData(data)
        // 没有高亮显示的最后一个值（相当于“reset”）
        chart.highlightValues(null)
        chart.invalidate()
    }

    /**
     * 多条曲线图
     * @param chart LineChart
     * @param showGradient Boolean
     */
    fun setupMultiLineChart(chart: LineChart, showGradient: Boolean) {

        // Unlike setupLineChart, this always builds new data sets and replaces chart.data. There
        // is one line per distinct label, in first-seen order. E.g. points (Jan, A, 1), (Jan, B,
        // 2) and (Feb, A, 3) give A = (0, 1), (1, 3) and B = (0, 2), with axis labels Jan and Feb.
        val dataLines = mutableListOf<ILineDataSet>()
        run {
            // 保存分组列表
            val groupSet = mutableSetOf<String>()
            // 添加分组
            chartModel?.dataPoint?.points?.forEach { point ->
                // 添加分组数据 组信息
                groupSet.add(point.label)
            }

            // 遍历分组
            var groupNo = 0
            // groupNo counts groups in order and selects each line's color resource.
            groupSet.forEach { group ->
                val values = mutableListOf<Entry>().apply {
                    // x is the item's position within its own group, and the axis formatter
                    // below labels x = i with the i-th distinct xValue, in first-seen order.
                    chartModel?.dataPoint?.points?.filter { group == it.label }
                        ?.let { items ->
                            // 遍历分组子项
                            items.forEachIndexed { itemNo, item ->

                                // 添加主值
                                Entry(
                                    itemNo.toFloat(),
                                    item.yValue.toFloat()
                                ).also { add(it) }
                            }
                        }
                }

                // 创建一个数据集,并给它一个类型
                val lineDataSetInfo = LineDataSet(values, group).apply {
                    setValueFormatter(NumberValueFormatter())
                    setDrawIcons(false)
                    setLineWidth(1f) // 设置线的宽度
                    setCircleRadius(3f) // 设置小圆点的大小
                    setDrawCircles(false) //设置不显示坐标点的小圆点
                    setFormLineWidth(1f)
                    val floatArray = floatArrayOf(10f, 5f)
                    setFormLineDashEffect(DashPathEffect(floatArray, 0f))  //虚线
                    setFormSize(15f)
                    setValueTextSize(9f)
                    enableDashedHighlightLine(10f,5f,0f)

                    setDrawFilled(showGradient)
                    setFillFormatter { _, _ -> chart.axisLeft.getAxisMinimum() }
                    // 添加渐变
                    val color = ContextCompat.getColor(context, UiUtils.getColorResByIndex(groupNo))
                    setFillColor(color)

                    // 设置折线颜色，和画布顶部颜色一致
                    setColor(color)

                    // 标记线的颜色
                    setCircleColor(color)

                    setValueTextSize(14f)
                }

                dataLines.add(lineDataSetInfo)
                groupNo += 1
            }
        }

        chart.setBackgroundColor(Color.WHITE)
        //设置Description不显示
        chart.getDescription().setEnabled(false)
        //是否可以触摸
        chart.setTouchEnabled(true)
        //是否可以拖拽
        chart.setDragEnabled(true)
        //是否有网格背景
        chart.setDrawGridBackground(false)
        //是否可以缩放
        chart.setScaleEnabled(true)
        //缩放比例
        chart.setPinchZoom(true)
        //设置X坐标轴
        chart.getXAxis()?.also { axis ->
            axis.setLabelCount(5)
            //显示位置为下方
            axis.setPosition(XAxis.XAxisPosition.BOTTOM)
            //是否绘制坐标轴上的网格线
            axis.setDrawGridLines(false)
            // Granularity 1 keeps labels on whole x positions, which match indexes into the
            // distinct xValue list.
            axis.setGranularity(1f)
            // X轴标签取数据点的x值，最多10个字符
            axis.setValueFormatter(object : ValueFormatter() {
                // The distinct xValue list is rebuilt from chartModel each time a label is drawn;
                // positions past its end show "0".
                override fun getFormattedValue(value: Float): String? {
                    return (
                            chartModel?.dataPoint?.points?.map { it.xValue }?.distinct()?.getOrNull(
                                value.toInt()
                            ) ?: "0").run { length.takeIf { it>=10 }?.run { take( 10)  }?:this }
                }
            })
        }

        //设置Y轴右边的显示
        chart.getAxisRight().setEnabled(false)
        // 设置数据
        chart.data = LineData(dataLines)
    }
    //endregion

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attributeSet,
        defStyle
    )

    /**
     *   属性和界面
     */
    private lateinit var lineChart: LineChart
    private lateinit var barChart: BarChart
    private lateinit var pieChart:PieChart
    private lateinit var loadingView: LoadingView

    /**
     * This runs after inflatedView is created, so the child views already exist. The empty no-data
     * text keeps the charts blank while the loading view shows.
     */
    init {
        //设置文本显示
        lineChart = inflatedView.findViewById<LineChart>(R.id.lineChart)
        barChart = inflatedView.findViewById<BarChart>(R.id.barChart)
        pieChart=inflatedView.findViewById<PieChart>(R.id.pieChart)
        loadingView=inflatedView.findViewById<LoadingView>(R.id.loadingView)
        lineChart.setNoDataText("")
        barChart.setNoDataText("")
        pieChart.setNoDataText("")
        loadingView.setStatus(LoadingView.LoadStatus.Loading)
    }

    /**
     * 更新图表
     * @param mChartModel ChartResponseModel
     */
    fun updateChart(mChartModel: ChartResponseModel) {
        // The model is stored first because every setup routine and axis formatter reads
        // chartModel, not the argument.
        chartModel = mChartModel
            // The line fallback applies only to visibility; the dispatch below reads
            // chartModel.type directly and does nothing when the type is null.
            val chartType = chartModel?.type ?: ChartResponseModel.ChartType.line

            // INVISIBLE, unlike GONE, keeps each hidden chart's space in the layout.
            barChart.setVisibility(when (chartType) {
                ChartResponseModel.ChartType.bar -> VISIBLE
                else -> INVISIBLE
            })
            //显示line 类型的图表,其他类型的隐藏
            lineChart.setVisibility(when (chartType) {
                ChartResponseModel.ChartType.line, ChartResponseModel.ChartType.area -> VISIBLE
                else -> INVISIBLE
            })
            //显示pie类型图表
            pieChart.setVisibility(when (chartType) {
                ChartResponseModel.ChartType.pie, ChartResponseModel.ChartType.pipeline -> VISIBLE
                else -> INVISIBLE
            })
            // Only NumberFormatException is caught here: it shows a toast and leaves the chart as
            // far as setup got. Any other exception leaves this method.
            try {
                //获取集合
                val groups = chartModel?.run {
                    // True for any point whose stackValue is non-empty; one such point switches
                    // line to multi-line and bar to stacked.
                    dataPoint?.points?.filter { !it.stackValue.isNullOrEmpty() }
                }
                when (chartModel?.type) {
                    ChartResponseModel.ChartType.line, ChartResponseModel.ChartType.area-> {
                        // With zero stacked points a single line is drawn, and with one or more,
                        // one line per label; the area type draws with fill in both cases.
                        when (groups?.count() ?: 0) {
                            0->setupLineChart(
                                lineChart,
                                chartModel?.type == ChartResponseModel.ChartType.area
                            )
                            //根据类型选择绘制模式
                            else->setupMultiLineChart(
                                lineChart,
                                chartModel?.type == ChartResponseModel.ChartType.area
                            )
                        }
                    }
                    ChartResponseModel.ChartType.bar -> {
                        // The same rule applies to bars: any stacked point selects the stacked
                        // layout.
                        when (groups?.count() ?: 0) {
                            0->setupBarChart(barChart)
                            else->setupStackedBarChart(barChart)
                        }
                    }
                    ChartResponseModel.ChartType.pie -> {
                        setupPieChart(pieChart, true)
                    }
                    ChartResponseModel.ChartType.pipeline ->{
                        setupPieChart(pieChart,false)
                    }
                    else -> {}
                }
            } catch (e: NumberFormatException) {
                Toast.makeText(context, "初始化数据失败,请确保显示数据为数字", Toast.LENGTH_SHORT).show()
            }
        // chartModel was just set from a non-null argument, so the loading view is hidden after
        // every update, including one that reached the catch above.
        chartModel?.run { loadingView.setStatus(LoadingView.LoadStatus.Gone)}?:run {
            loadingView.setStatus(LoadingView.LoadStatus.Loading)}
    }

    /**
     * 设置图表
     * @param integer Int?
     */
    fun setChartModel(context: Context, integer: Int?, callback: ((ChartResponseModel) -> Unit)? = null) {
        // A null id sends no request. The response goes only to callback, and nothing here calls
        // updateChart, so the view stays in its loading state until the caller passes the model to
        // updateChart.
        integer?.run {
            ChartApi.getChart(context,this).subscribe(ChartModelCallback(context, callback))
        }
    }
}
