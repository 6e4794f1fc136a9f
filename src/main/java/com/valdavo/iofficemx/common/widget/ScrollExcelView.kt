/*
 * Builds a scrollable table with a fixed left column and a right block of columns whose header row
 * and body scroll horizontally together. setData measures every column from its longest text and
 * fills the header rows with fixed-width cells. It then hands the rows to LeftAdapter and
 * RightAdapter with the same widths, so header and body cells line up. The two
 * SyncHorizontalScrollView containers are linked to each other, so a horizontal scroll in either
 * one moves the other. Adapter callbacks are forwarded to the public listener properties, which
 * are read only when a callback fires, so they may be set before or after setData.
 */
package com.valdavo.iofficemx.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.iofficemx.common.databinding.CommomScrollExcelBinding
import com.valdavo.iofficemx.common.databinding.CommomScrollExcelFormBinding

class ScrollExcelView : FrameLayout {

    /**
     * Both constructors inflate the layout into this view at once, so binding is non-null after
     * construction.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context) : super(context) {
        initBinding()
    }

    /**
     * Cells get a fixed pixel width and wrap-content height; setTextSize(float) treats 16 as sp,
     * the same size measureTextWidth uses, so the measured width fits the text.
     */
    private fun createCell(text: String, width: Int): View {
        val binding: CommomScrollExcelFormBinding =
            CommomScrollExcelFormBinding.inflate(LayoutInflater.from(context))
        val layoutParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        binding.textView.layoutParams = layoutParams
        binding.textView.text = text
        binding.textView.textSize = 16F
        binding.textView.setTextColor(Color.BLACK)
        return binding.root
    }

    private var binding: CommomScrollExcelBinding? = null

    /**
     * 测量最左列宽度
     */
    private fun measureLeftColumnWidth(header: String, forms: List<String>): Int {
        // The left width covers both the header and every entry, so the header cell and the rows
        // share one width.
        val column = mutableListOf<String>()
        column.add(header)
        column.addAll(forms)
        return measureColumnWidth(column)
    }

    /**
     * 测量一列宽度
     */
    private fun measureColumnWidth(columText: List<String>): Int {
        // Picks the entry with the most characters (the first one on ties), measures only that
        // string and adds 40 px; e.g. for ["Id", "Alice"] the lengths are [2, 5], so "Alice" is
        // measured.
        val columnText = columText.map {
            it.length
        }
        //最长数据索引
        val maxIndex = columnText.indexOf(columnText.maxOrNull() ?: 0)
        // For an empty list maxOrNull is null, the fallback 0 is not found, indexOf returns -1 and
        // the width is 0.
        if (maxIndex >= 0) {
            //基准长度
            val max = columText[maxIndex]
            return measureTextWidth(max).toInt() + 20 + 20
        } else
            return 0
    }

    /**
     * 测量所有列的宽度
     */
    private fun measureColumnWidths(
        headers: List<String>,
        forms: List<List<String>>
    ): ArrayMap<Int, Int> {
        //每一列数据
        val columnsText = mutableListOf<MutableList<String>>()
        // Turns rows into columns with the header first; every row needs at least headers.size
        // entries or it[index] throws, and extra entries are ignored.
        headers.forEachIndexed { index, s ->
            val column = mutableListOf<String>()
            column.add(s)
            forms.forEach {
                column.add(it[index])
            }
            columnsText.add(column)
        }
        //列的宽度MAP
        val map = ArrayMap<Int, Int>()
        // Keys are column indexes starting at 0, in header order.
        columnsText.forEachIndexed { index, strings ->
            map[index] = measureColumnWidth(strings)
        }
        return map
    }

    /**
     * 测量文本宽度
     * 16sp
     */
    private fun measureTextWidth(text: String): Float {
        //创建用于测量的文本控件
        val textViewBinding =
            CommomScrollExcelFormBinding.inflate(LayoutInflater.from(context))
        // A throwaway inflated cell supplies a Paint set up like the real cells; measureText
        // returns the string's width in pixels.
        textViewBinding.textView.text = text
        textViewBinding.textView.textSize = 16F
        return textViewBinding.textView.paint.measureText(text)
    }

    private fun initBinding() {
        binding = CommomScrollExcelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 外部数据源设置
     */
    fun setData(
        leftFormHeader: String,
        rightFormHeaders: List<String>,
        leftForms: List<String>,
        rightForms: List<List<String>>,
    ) {
        // Does nothing if the layout was never inflated.
        binding?.let { binding ->
            binding.leftRecyclerView.isNestedScrollingEnabled = false
            binding.rightRecyclerView.isNestedScrollingEnabled = false
            //右侧列宽
            val columnWidthsRight = measureColumnWidths(rightFormHeaders, rightForms)
            //计算左侧表头宽度
            val leftWidth = measureLeftColumnWidth(leftFormHeader, leftForms)
            //滑动同步
            val rightFormHeaderScroll = binding.rightFormHeaderScroll
            val rightFormScroll = binding.rightFormScroll
            // Each container mirrors the other's scroll; scrollTo with an unchanged position does
            // not fire onScrollChanged, so the echo stops after one step.
            rightFormHeaderScroll.setScrollView(rightFormScroll)
            rightFormScroll.setScrollView(rightFormHeaderScroll)
            //初始化左侧表头
            binding.leftFormHeader.apply {
                // Old cells are removed so that repeated setData calls replace the header instead
                // of appending to it.
                removeAllViews()
                addView(createCell(leftFormHeader, leftWidth))
            }

            //初始化表头
            binding.rightFormHeaders.apply {
                removeAllViews()
                // Header cells take the same widths that RightAdapter receives, which keeps header
                // and body columns aligned.
                rightFormHeaders.forEachIndexed { index, s ->
                    addView(createCell(s, columnWidthsRight[index] ?: 0))
                }
            }

            //初始化左侧列表
            this.leftAdapter = null
            this.rightAdapter = null
            // New adapters are built on every call, so earlier data and adapter callbacks are
            // dropped.
            this.leftAdapter = LeftAdapter(context, leftForms, leftWidth)
            this.leftAdapter?.onItemClickListener = {
                onLeftItemClickListener?.invoke(it)
            }
            binding.leftRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.leftRecyclerView.adapter = this@ScrollExcelView.leftAdapter

            //初始化右侧列表
            this.rightAdapter = RightAdapter(context, rightForms, columnWidthsRight)
            this.rightAdapter?.onItemClick = { x, y ->
                onRightItemClickListener?.invoke(x, y)
            }
            // onRightItemWatcher gets the coordinates and the cell view that RightAdapter reports
            // through onCellBound.
            this.rightAdapter?.onCellBound = { x, y, v ->
                onRightItemWatcher?.invoke(x, y, v)
            }
            binding.rightRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.rightRecyclerView.adapter = this@ScrollExcelView.rightAdapter

        }
    }

    private var leftAdapter: LeftAdapter? = null

    private var rightAdapter: RightAdapter? = null

    var onLeftItemClickListener: ((position: Int) -> Unit)? = null

    var onRightItemClickListener: ((x: Int, y: Int) -> Unit)? = null

    var onRightItemWatcher: ((x: Int, y: Int, view: View) -> Unit)? = null
}
