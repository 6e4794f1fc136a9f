/*
 * Runs a leave application form: the applicant's identity comes from the injected
 * FlowPageCallback, the leave types come from VacationViewModel's vacationList, and each form row
 * is a lazily created bean attached to a view in the generated binding. Picking a begin or end
 * time checks the range with calcDays and rewrites the day count. Picking the "是否外地" answer shows
 * or hides the place and phone rows. Submitting gathers every bean into a VacationDetailBean and
 * passes it, the chosen leave type and the attachments to the view model's save, whose result
 * reaches callback. The binding exists only between onCreateView and onDestroyView, so every
 * method that reads binding!! must run inside that window.
 */
package com.valdavo.iofficemx.module.flow.vacation

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.archives.form.AttachmentGroup
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import app.flow.ui.FlowPageCallback
import app.util.UiUtils
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.NormalBottomSheetFragment
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean
import com.valdavo.iofficemx.module.flow.databinding.FragmentFlowVacationBinding
import com.valdavo.iofficemx.module.flow.vacation.activity.VacationDetailActivity
import com.valdavo.iofficemx.module.flow.vacation.activity.VacationInfoActivity
import com.valdavo.iofficemx.module.flow.vacation.bean.VacationDetailBean
import com.valdavo.iofficemx.module.flow.vacation.bean.VacationInfoBean
import com.valdavo.iofficemx.module.flow.vacation.viewmodel.VacationViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.math.ceil

/**
 * 假期通用申请页面
 */
@AndroidEntryPoint
class VacationFragment : Hilt_VacationFragment() {

    companion object {
        /**
         * Creates the fragment and replaces whatever the given container holds. The instance is
         * returned so the caller can set callback before the committed transaction creates the
         * view.
         */
        fun start(
            activity: FragmentActivity,
            @IdRes contentId: Int,
            taskId: String,
        ): VacationFragment {
            val fragment = newInstance(taskId)
            activity.supportFragmentManager.beginTransaction().also {
                it.replace(contentId, fragment)
                it.commit()
            }
            return fragment
        }

        /**
         * Stores the task id under the "taskId" key that the lazy taskId property reads back. An
         * instance made without these arguments falls back to an empty task id.
         */
        fun newInstance(
            taskId: String,
        ): VacationFragment {
            val arguments = Bundle()
            arguments.putString("taskId", taskId)
            return VacationFragment().also {
                it.arguments = arguments
            }
        }
    }

    /**
     * Non-null only while the view exists. It is cleared in onDestroyView so the fragment keeps no
     * reference to views that are gone.
     */
    private var binding: FragmentFlowVacationBinding? = null
    private val taskId: String by lazy { arguments?.getString("taskId") ?: "" }

    /**
     * Scoped to this fragment through ViewModelProvider, so the view model and its loaded list
     * outlive configuration changes of the fragment's view.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(VacationViewModel::class.java) }

    /**
     * Supplies the approver whose id, names, guid and first position fill both the read-only
     * header rows and the submitted bean.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * The header beans get their values in fillUserInfo, which runs before bindViews attaches them
     * to views.
     */
    private val userNameBean by lazy {
        FormFieldItem(0, "申请人", "").also {
            it.iconRes = 0
            it.isRequired = true
        }
    }

    private val userCodeBean by lazy {
        FormFieldItem(0, "人员编码", "").also {
            it.iconRes = 0
        }
    }

    private val depNameBean by lazy {
        FormFieldItem(0, "所在科室", "").also {
            it.iconRes = 0
        }
    }

    /**
     * Holds the bottom-sheet label, which is the type plus its remaining days, and not the raw
     * type. The submitted type and ids come from vacationInfos at selectedIndex instead.
     */
    private val vacationDateValueBean by lazy {
        FormFieldItem(0, "假期类别", "", "请选择").also {
            it.isRequired = true
        }
    }

    /**
     * Accepts decimal input, but updateDays overwrites it whenever the time range changes. A typed
     * value lasts only until the next valid time pick.
     */
    private val daysBean by lazy {
        FormFieldItem(0, "请假天数", "", "请输入").also {
            it.isEnabled = true
            it.style = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
    }

    /**
     * The end defaults to 23:59 on the same day as this 00:00 start. For that range calcDays gives
     * 86340 seconds, 0.999 of a day, rounded up to 1.
     */
    private val beginTimeBean by lazy {
        FormFieldItem(0, "开始时间", formatDateWithClock(Date(), "00", "00"), "请选择").also {
            it.isRequired = true
        }
    }

    private val endTimeBean by lazy {
        FormFieldItem(0, "结束时间", formatDateWithClock(Date(), "23", "59"), "请选择").also {
            it.isRequired = true
        }
    }

    private val remarkBean by lazy {
        FooterFieldItem("请假说明", "", "请输入").also {
            it.isEnabled = true
        }
    }

    /**
     * Starts at "否", which matches the hidden extra rows set by bindViews. buildDetailBean turns
     * it into a boolean by comparing it with "是".
     */
    private val isOutBean by lazy { FormFieldItem(0, "是否外地", "否", "请选择") }

    private val outPlaceBean by lazy {
        FormFieldItem(0, "外出地点", "", "请输入").also {
            it.isEnabled = true
        }
    }

    private val phoneBean by lazy {
        FormFieldItem(0, "联系电话", "", "请输入").also {
            it.isEnabled = true
            it.style = InputType.TYPE_CLASS_PHONE
        }
    }

    private val contactUserBean by lazy {
        FormFieldItem(0, "紧急替代人（非家属）xxxxxxxxx", "", "请输入").also {
            it.isEnabled = true
        }
    }

    private val contactPhoneBean by lazy {
        FormFieldItem(0, "紧急替代人电话", "", "请输入").also {
            it.isEnabled = true
            it.style = InputType.TYPE_CLASS_PHONE
        }
    }

    private val contactMatterBean by lazy {
        FooterFieldItem("紧急替代事项", "", "请输入").also {
            it.isEnabled = true
        }
    }

    private val showInfoBean by lazy { FormFieldItem(0, "假期信息", "查看") }

    private val showContentBean by lazy { FormFieldItem(0, "假期明细", "查看") }

    private val attachmentBean by lazy { AttachmentGroup() }

    private val btnBean by lazy { ButtonBean("提交", ButtonBean.Style.CONFIRM) }

    /**
     * Filled from the view model's vacationList. When selectedIndex is -1 nothing is chosen,
     * getOrNull returns null, and the submitted bean carries an empty type and null ids.
     */
    private val vacationInfos = ArrayList<VacationInfoBean>()
    private var selectedIndex = -1

    /**
     * Receives the detail returned by save, and only when save reports success.
     */
    var callback: ((VacationDetailBean) -> Unit)? = null

    /**
     * Preselects index 0 when the current value is "是", otherwise index 1. Choosing position 0
     * shows the out-of-town place and phone rows.
     */
    private fun onIsOutClick(binding: FragmentFlowVacationBinding, it: View) {
        val items = arrayListOf("是", "否")
        val fragment = NormalBottomSheetFragment.newInstance(items, if (isOutBean.value == items[0]) 0 else 1, "是否外地")
        fragment.setOnItemSelectedListener { position ->
            isOutBean.value = items[position]
            binding.kvIsOut.bean = isOutBean
            fragment.dismiss()

            setExtraFieldsVisible(position == 0)
        }
        fragment.show(childFragmentManager, "isOut")
    }

    /**
     * 查看假期信息
     */
    private fun onVacationInfoClick(it: View) {
        VacationInfoActivity.start(requireContext())
    }

    /**
     * 查看假期明细
     */
    private fun onVacationDetailClick(it: View) {
        VacationDetailActivity.start(requireContext())
    }

    /**
     * The bean, the chosen leave type and the attachments are read at tap time. Any edits made
     * after the tap are not part of this save.
     */
    private fun onSubmitClick(it: View) {
        val detailBean: VacationDetailBean = buildDetailBean()
        val infoBean = vacationInfos.getOrNull(selectedIndex)
        val attachmentList = attachmentBean.attachments
        viewModel.save(detailBean, infoBean, attachmentList) { success, detail ->
            if (success) {
                // Passes the detail that save hands back, not the locally built bean.
                callback?.invoke(detail!!)
            } else {
                showShortToast("保存失败！")
            }
        }
    }

    private fun onHolidayTypeClick(binding: FragmentFlowVacationBinding, it: View) {
        // Each label joins the type and its remaining days, so type "年假" with 5 unused days reads
        // "年假（剩余5天）". A null type becomes an empty prefix.
        val items = vacationInfos.map { vacation -> "${vacation.holidayType ?: ""}（剩余${vacation.unUsedDaysNumber}天）" }
            .toList()
        val fragment = NormalBottomSheetFragment.newInstance(ArrayList(items), selectedIndex, "假期类别")
        fragment.show(childFragmentManager, "holidayType")
        fragment.setOnItemSelectedListener { position ->
            selectedIndex = position
            vacationDateValueBean.value = items[position]
            binding.kvVacationDateValue.bean = vacationDateValueBean
            fragment.dismiss()

            val infoBean = vacationInfos[position]
            infoBean.empHolidaysType
            // Picking a type hides the tip row and its divider and clears the tip text.
            binding.tvTip.visibility = View.GONE
            binding.tvTip.text = ""
            binding.tipLine.visibility = View.GONE
        }
    }

    private fun onBeginTimeClick(binding: FragmentFlowVacationBinding, it: View) {
        UiUtils.showDatePicker(requireContext(), DatePickerType.TYPE_ALL, beginTimeBean.value) { date: Date ->
            onBeginTimePicked(binding, date)
        }
    }

    /**
     * Refuses the new begin time unless calcDays from it to the current end is positive, and the
     * old value then stays. Because calcDays rounds up, an end just one minute later passes. Only
     * an equal or earlier end is refused.
     */
    private fun onBeginTimePicked(binding: FragmentFlowVacationBinding, date: Date) {
        if (calcDays(formatDate(date), endTimeBean.value) <= 0) {
            showShortToast("开始时间与结束时间冲突")
            return
        }
        beginTimeBean.value = formatDate(date)
        binding.kvBeginTime.bean = beginTimeBean
        updateDays()
    }

    private fun onEndTimeClick(binding: FragmentFlowVacationBinding, it: View) {
        UiUtils.showDatePicker(requireContext(), DatePickerType.TYPE_ALL, endTimeBean.value) { date: Date ->
            onEndTimePicked(binding, date)
        }
    }

    /**
     * Same rule as onBeginTimePicked, this time checked against the current begin time.
     */
    private fun onEndTimePicked(binding: FragmentFlowVacationBinding, date: Date) {
        val beginTime: String = beginTimeBean.value
        if (calcDays(beginTime, formatDate(date)) <= 0) {
            showShortToast("开始时间与结束时间冲突")
            return
        }
        endTimeBean.value = formatDate(date)
        binding.kvEndTime.bean = endTimeBean
        updateDays()
    }

    /**
     * Replaces the cached options in place, so the next bottom sheet and the next submit both read
     * the new list.
     */
    private fun onInfoListChanged(list: List<VacationInfoBean>) {
        vacationInfos.clear()
        vacationInfos.addAll(list)
    }

    private fun onLoadingChanged(b: Boolean) {
        if (b) {
            showProgressDialog()
        } else {
            dismissProgressDialog()
        }
    }

    private fun onToastMessage(s: String) {
        showShortToast(s)
    }

    /**
     * Builds the title from the applicant, the type and the days text. Name "X", type "年假" and
     * days "2" give "【X】申请年假2天". The applicant's name comes from the form row, while the id, code,
     * guid and department come straight from the approver.
     */
    private fun buildDetailBean(): VacationDetailBean {
        val user = loginInfoRepository.approver // 签呈申请人
        val selectedInfo = vacationInfos.getOrNull(selectedIndex)
        val vacationType = selectedInfo?.holidayType ?: ""
        val days = daysBean.value
        val approvalName = userNameBean.value
        val position = user.positions.firstOrNull()
        val detailBean = VacationDetailBean()
        detailBean.title = "【${approvalName}】申请${vacationType}${days}天"
        detailBean.userId = user.id                             // 签呈申请人
        detailBean.userCode = user.userName                     // 签呈申请人
        detailBean.userName = approvalName                      // 签呈申请人
        detailBean.depId = position?.organizeId                 // 签呈申请人
        detailBean.depPath = position?.organizePath             // 签呈申请人
        detailBean.depName = position?.lastOrganizeName         // 签呈申请人
        detailBean.beginTime = beginTimeBean.value
        detailBean.endTime = endTimeBean.value
        detailBean.vacationId = selectedInfo?.holidayTypeId     // 假期类别
        detailBean.employHolidaysId = selectedInfo?.id          // 假期类别
        detailBean.days = days
        detailBean.remark = remarkBean.value
        // True only when the row holds exactly "是".
        detailBean.isOut = isOutBean.value == "是"
        // The place and phone are sent even while their rows are hidden.
        detailBean.outPlace = outPlaceBean.value
        detailBean.phone = phoneBean.value
        detailBean.contactUserName = contactUserBean.value
        detailBean.contactPhone = contactPhoneBean.value
        detailBean.contactMatter = contactMatterBean.value

        detailBean.flowModeCode = "Vacation"//流程
        detailBean.taskId = taskId//流程
        detailBean.userGUId = user.guid//签呈申请人
        // The same approver id as userId, in string form.
        detailBean.currentOperatorUserId = user.id.toString()

        return detailBean
    }

    /**
     * Parses both strings, rebuilds them as LocalDateTime from the Calendar fields, counts whole
     * seconds between them and converts the result to days, rounding up. The pattern also accepts
     * the unpadded month and day that formatDate writes. A begin of 00:00 and an end of 12:00 the
     * next day give 129600 seconds, which is 1.5 days, rounded up to 2.
     */
    private fun calcDays(beginTime: String, endTime: String): Float {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val beginTimeDate = format.parse(beginTime)
        val endTimeDate = format.parse(endTime)
        if (beginTimeDate == null || endTimeDate == null) {
            return 0.0f
        }
        val begin = Calendar.getInstance().also { it.time = beginTimeDate }
        val end = Calendar.getInstance().also { it.time = endTimeDate }
        val seconds = ChronoUnit.SECONDS.between(
            LocalDateTime.of(
                begin.get(Calendar.YEAR),
                begin.get(Calendar.MONTH) + 1, // 默认从0开始
                begin.get(Calendar.DAY_OF_MONTH),
                begin.get(Calendar.HOUR_OF_DAY),
                begin.get(Calendar.MINUTE)
            ),
            LocalDateTime.of(
                end.get(Calendar.YEAR),
                end.get(Calendar.MONTH) + 1, // 默认从0开始
                end.get(Calendar.DAY_OF_MONTH),
                end.get(Calendar.HOUR_OF_DAY),
                end.get(Calendar.MINUTE)
            )
        )
        // Ceiling rounds negative values toward zero, so an end one minute before the begin gives
        // -0.0. The pickers still treat that as <= 0.
        return ceil(seconds / (24.0 * 60 * 60)).toFloat()
    }

    /**
     * Leaves the month and day unpadded but pads the hour and minute to two digits, so 9:05 on the
     * third of May becomes "<year>-5-3 09:05".
     */
    private fun formatDate(date: Date): String {
        val calendar = Calendar.getInstance().also { it.time = date }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // 默认从0开始
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val hourStr = if (hour >= 10) {
            hour.toString()
        } else {
            "0$hour"
        }
        val minute = calendar.get(Calendar.MINUTE)
        val minuteStr = if (minute >= 10) {
            minute.toString()
        } else {
            "0$minute"
        }
        return "$year-$month-$day $hourStr:$minuteStr"
    }

    /**
     * Keeps the date part of the given Date and inserts the given hour and minute strings exactly
     * as passed.
     */
    private fun formatDateWithClock(date: Date, hour: String, minute: String): String {
        val calendar = Calendar.getInstance().also { it.time = date }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // 默认从0开始
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return "$year-$month-$day $hour:$minute"
    }

    /**
     * Must run before bindViews so the header beans already hold the user's values when attached.
     * The department is empty when the approver has no position.
     */
    private fun fillUserInfo() {
        val user = loginInfoRepository.approver
        userNameBean.value = user.name
        userCodeBean.value = user.userName
        val position = user.positions.firstOrNull()
        depNameBean.value = position?.lastOrganizeName ?: ""
    }

    /**
     * Attaches every bean to its view, then sets the initial day count and hides the extra rows,
     * and finally wires the clicks. Each click handler receives the same binding instance.
     */
    private fun bindViews() {
        binding!!.also {
            it.kvUserName.bean = userNameBean
            it.kvUserCode.bean = userCodeBean
            it.kvDepName.bean = depNameBean
            it.kvVacationDateValue.bean = vacationDateValueBean
            it.inputDays.bean = daysBean
            it.kvBeginTime.bean = beginTimeBean
            it.kvEndTime.bean = endTimeBean
            it.inputRemark.bean = remarkBean
            it.kvIsOut.bean = isOutBean
            it.inputContactUser.bean = contactUserBean
            it.inputContactPhone.bean = contactPhoneBean
            it.inputContactMatter.bean = contactMatterBean
            it.kvInfo.bean = showInfoBean
            it.kvContent.bean = showContentBean
            it.inputOutPlace.bean = outPlaceBean
            it.inputPhone.bean = phoneBean
            it.attachment.bean = attachmentBean
            it.btnConfirm.bean = btnBean

            // Needs the begin and end beans, whose lazy defaults give the initial count of 1.
            updateDays()
            setExtraFieldsVisible(false)

            it.kvVacationDateValue.setOnClickListener { view -> onHolidayTypeClick(it, view) }
            it.kvBeginTime.setOnClickListener { view -> onBeginTimeClick(it, view) }
            it.kvEndTime.setOnClickListener { view -> onEndTimeClick(it, view) }
            it.kvIsOut.setOnClickListener { view -> onIsOutClick(it, view) }
            it.kvInfo.setOnClickListener { view -> onVacationInfoClick(view) }
            it.kvContent.setOnClickListener { view -> onVacationDetailClick(view) }
            it.btnConfirm.setOnClickListener { view -> onSubmitClick(view) }
        }
    }

    /**
     * The loading flag drives the progress dialog, and each message becomes a short toast.
     */
    private fun observeViewModel() {
        // The observers are tied to this fragment's view lifecycle.
        viewModel.vacationList.observe(viewLifecycleOwner) { list -> onInfoListChanged(list) }
        viewModel.loading.observe(viewLifecycleOwner) { b -> onLoadingChanged(b) }
        viewModel.message.observe(viewLifecycleOwner) { s -> onToastMessage(s) }
    }

    /**
     * Inflates without attaching to the container; the container only supplies the layout params.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFlowVacationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Fills the beans, binds them, then registers the observers before loadVacationInfos runs, so
     * no list, loading or message update is posted before anything observes it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fillUserInfo()
        bindViews()
        bindViews()

        observeViewModel()
        viewModel.loadVacationInfos()
    }

    /**
     * 重算请假天数
     */
    private fun updateDays() {
        // Turns the Float into trimmed text: 10.0 prints as "10.0", trimEnd('0') stops at the dot
        // to give "10.", and trimming the dot leaves "10". A value such as 1.5 keeps its fraction.
        binding!!.also {
            val days = calcDays(beginTimeBean.value, endTimeBean.value).toString().trimEnd('0').trimEnd('.')
            daysBean.value = days
            it.inputDays.bean = daysBean
        }
    }

    /**
     * Showing adds the place and phone rows with their dividers and removes the margin below the
     * is-out row. Hiding them puts a 16dp bottom margin there instead.
     */
    private fun setExtraFieldsVisible(visible: Boolean) {
        binding!!.also {
            if (visible) {
                it.inputOutPlace.visibility = View.VISIBLE
                it.inputPhone.visibility = View.VISIBLE
                it.outPlaceLine.visibility = View.VISIBLE
                it.isOutLine.visibility = View.VISIBLE
                (it.kvIsOut.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
            } else {
                it.inputOutPlace.visibility = View.GONE
                it.inputPhone.visibility = View.GONE
                it.outPlaceLine.visibility = View.GONE
                it.isOutLine.visibility = View.GONE
                (it.kvIsOut.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, UiUtils.dpToPx(16f, requireContext()))
            }
        }
    }

}
