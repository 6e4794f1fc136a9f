/*
 * Shows four tabs that pick a reporting period and reports the choice to the host through two
 * callbacks. The first three tabs compute the current month, quarter or year as a start and end
 * Date and pass them, with the tab index, to onSelected. The fourth tab opens a bottom sheet
 * seeded with the last custom day strings. The sheet's confirm result flows back through
 * customCallback to onCustomSelected. startDate and endDate keep that custom range between
 * openings, and onAttachedToWindow reconnects the callback to a sheet that the fragment manager
 * restored.
 */
package com.valdavo.iofficemx.module.portal.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.util.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.databinding.PortalFilterDateViewBinding
import com.valdavo.iofficemx.module.portal.databinding.PortalSheetSelectDateBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FilterDateView : FrameLayout {

    private lateinit var binding: PortalFilterDateViewBinding

    /**
     * Receives the tab index 0 to 2 and a two-element list holding the start and end Date of that
     * period.
     */
    var onSelected: ((Int, List<Date>) -> Unit)? = null
    /**
     * Receives the custom start and end as day strings, with " 00:00" and " 23:59" appended by the
     * sheet.
     */
    var onCustomSelected: ((String, String) -> Unit)? = null

    /**
     * Seeds the custom sheet with the first and last day of the current month as yyyy-MM-dd. Each
     * confirmed custom range later replaces these with its day parts.
     */
    private var startDate = getStartAndEndStr()[0]
    private var endDate = getStartAndEndStr()[1]

    /**
     * Returns the current month's first and last day as two yyyy-MM-dd strings. Only the date part
     * reaches the output, so the time fields set here do not change the result.
     */
    private fun getStartAndEndStr(): List<String> {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val calendar = Calendar.getInstance()
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val startStr = dateFormat.format(calendar.time)
        // getActualMaximum gives the month's length, for example 29 for a leap February, so the
        // end lands on the real last day.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        val endStr = dateFormat.format(calendar.time)

        return listOf(startStr, endStr)
    }

    /**
     * Builds a start and end pair for type 0 (month), 1 (quarter) or 2 (year), with the start at
     * 00:00:00.000 and the end at 23:59:59.999. Any other type yields an empty list.
     */
    private fun getDateRange(type: Int): List<Date> {
        val calendar = Calendar.getInstance()

        when (type) {
            0 -> {
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0

                val start = calendar.time

                calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 59
                calendar[Calendar.SECOND] = 59
                calendar[Calendar.MILLISECOND] = 999

                val end = calendar.time

                return listOf(start, end)
            }

            1 -> {
                // Integer division rounds the zero-based month down to the first month of its
                // quarter. Month 4 (May) gives 4/3*3 = 3 (April), and the end month is 3+2 = 5
                // (June).
                val quarterStartMonth = (calendar[Calendar.MONTH] / 3) * 3
                calendar[Calendar.MONTH] = quarterStartMonth
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0

                val start = calendar.time

                // The day of month is 1 at this point, so moving the month cannot roll over into
                // the following month before getActualMaximum reads its length.
                calendar[Calendar.MONTH] = quarterStartMonth + 2
                calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 59
                calendar[Calendar.SECOND] = 59
                calendar[Calendar.MILLISECOND] = 999

                val end = calendar.time

                return listOf(start, end)
            }

            2 -> {
                calendar[Calendar.MONTH] = Calendar.JANUARY
                calendar[Calendar.DAY_OF_MONTH] = 1
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0

                val start = calendar.time

                calendar[Calendar.MONTH] = Calendar.DECEMBER
                // December always has 31 days, so a fixed value is used instead of
                // getActualMaximum.
                calendar[Calendar.DAY_OF_MONTH] = 31
                calendar[Calendar.HOUR_OF_DAY] = 23
                calendar[Calendar.MINUTE] = 59
                calendar[Calendar.SECOND] = 59
                calendar[Calendar.MILLISECOND] = 999

                val end = calendar.time

                return listOf(start, end)
            }

            else -> {}
        }

        return listOf()
    }

    /**
     * Puts all four tabs back to the grey background with black text before one of them is
     * highlighted.
     */
    private fun resetTabColors() {
        val tabs = listOf(binding.firstTextView, binding.secondTextView, binding.thirdTextView, binding.fourthTextView)
        tabs.forEach {
            it.setBackgroundColor(Color.parseColor("#E8E8E8")) // 默认背景颜色
            it.setTextColor(Color.BLACK) // 默认文字颜色
        }
    }

    /**
     * Tabs 0 to 2 highlight themselves at once and fire onSelected. Tab 3 is highlighted only when
     * the sheet is confirmed, and other indexes do nothing.
     */
    fun selectTab(index: Int) {
        when (index) {
            0 -> {
                resetTabColors()
                binding.firstTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue)) // 选中背景颜色
                binding.firstTextView.setTextColor(Color.WHITE) // 选中文字颜色
                onSelected?.invoke(index, getDateRange(index))
            }

            1 -> {
                resetTabColors()
                binding.secondTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue)) // 选中背景颜色
                binding.secondTextView.setTextColor(Color.WHITE) // 选中文字颜色
                onSelected?.invoke(index, getDateRange(index))
            }

            2 -> {
                resetTabColors()
                binding.thirdTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue)) // 选中背景颜色
                binding.thirdTextView.setTextColor(Color.WHITE) // 选中文字颜色
                onSelected?.invoke(index, getDateRange(index))
            }

            3 -> {
                // The sheet opens on the last confirmed range, or on the current month if no range
                // has been confirmed yet.
                val bottomSheet = CustomDateFragment.newInstance(startDate, endDate)
                // Requires the view's context to be a FragmentActivity, because this cast throws
                // otherwise, unlike the safe cast in onAttachedToWindow.
                val fragmentActivity = context as FragmentActivity
                val fragmentManager = fragmentActivity.supportFragmentManager
                bottomSheet.show(fragmentManager, "custom_select_date")

                // Setting the callback after show still works, because show commits asynchronously
                // and the sheet calls back only on a confirm tap.
                bottomSheet.selectedCallback = customCallback()
            }

            else -> {}
        }
    }

    constructor(context: Context) : super(context) {
        binding = PortalFilterDateViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.portal_filter_date_view, this))

        initTabs()
    }

    /**
     * Keeps only the part before the first space, so "yyyy-MM-dd 00:00" becomes "yyyy-MM-dd" and
     * the next opening shows plain days. The full strings with times are still passed on.
     */
    private fun customCallback(): (String, String) -> Unit = { start, end ->
        startDate = start.split(" ")[0]
        endDate = end.split(" ")[0]
        resetTabColors()
        binding.fourthTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.theme_blue)) // 选中背景颜色
        binding.fourthTextView.setTextColor(Color.WHITE) // 选中文字颜色
        onCustomSelected?.invoke(start, end)
    }

    /**
     * A plain callback property is not saved with the fragment, so a sheet restored by tag after
     * the activity is recreated would have no callback. Reconnecting it here keeps confirm taps
     * reaching this view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager
        (fragmentManager?.findFragmentByTag("custom_select_date") as? CustomDateFragment)?.selectedCallback = customCallback()
    }

    private fun initTabs() {
        val tabs = listOf(binding.firstTextView, binding.secondTextView, binding.thirdTextView, binding.fourthTextView)
        // The list position becomes the tab index passed to selectTab, so the order of this list
        // defines the indexes 0 to 3.
        tabs.forEachIndexed { index, tabId ->
            tabId.setOnClickListener {
                selectTab(index)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = PortalFilterDateViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.portal_filter_date_view, this))

        initTabs()
    }

    class CustomDateFragment : BottomSheetDialogFragment() {
        companion object {
            /**
             * Passes the initial day strings through the arguments Bundle so they survive the
             * fragment being recreated.
             */
            fun newInstance(start: String, end: String): CustomDateFragment {
                val fragment = CustomDateFragment()
                val args = Bundle()
                args.putString("start", start)
                args.putString("end", end)
                fragment.arguments = args
                return fragment
            }
        }

        private var binding: PortalSheetSelectDateBinding? = null

        var selectedCallback: ((String, String) -> Unit)? = null

        /**
         * Throws if it is read before onCreateView sets the binding.
         */
        private val requireBinding: PortalSheetSelectDateBinding
            get() = binding!!

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            binding = PortalSheetSelectDateBinding.inflate(inflater, container, false)
            return requireBinding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Shows the strings as given, and they also serve as the initial values the date
            // picker opens on.
            requireBinding.startDateText.text = arguments?.getString("start")
            requireBinding.endDateText.text = arguments?.getString("end")

            requireBinding.startDateText.setOnClickListener {
                val initialDateStr = requireBinding.startDateText.text.toString()

                UiUtils.showDatePicker(requireContext(), DatePickerType.TYPE_YMD, initialDateStr) {
                    applyStartDate(it)
                }
            }

            requireBinding.endDateText.setOnClickListener {
                val initialDateStr = requireBinding.endDateText.text.toString()

                UiUtils.showDatePicker(requireContext(), DatePickerType.TYPE_YMD, initialDateStr) {
                    applyEndDate(it)
                }
            }

            requireBinding.confirmButton.setOnClickListener {
                val start = requireBinding.startDateText.text
                val end = requireBinding.endDateText.text
                // The sheet is dismissed before the callback runs. The fixed times are appended to
                // the shown day strings, which gives full-day bounds.
                dismiss()
                selectedCallback?.invoke("$start 00:00", "$end 23:59")
            }
        }

        private fun applyStartDate(date: Date) {
            // Formats the picked date as yyyy-MM-dd, the same shape the text starts in, so a later
            // tap passes it back to the picker as the initial date.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateStr = simpleDateFormat.format(date)
            requireBinding.startDateText.text = dateStr
        }

        private fun applyEndDate(date: Date) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateStr = simpleDateFormat.format(date)
            requireBinding.endDateText.text = dateStr
        }
    }
}
