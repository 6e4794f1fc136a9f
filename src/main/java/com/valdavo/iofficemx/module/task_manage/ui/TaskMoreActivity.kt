/*
 * Lets the user close one task by giving a finish date, an importance choice and a required
 * summary, which are sent to TaskMoreViewModel; the screen finishes once the view model reports
 * success. The task id comes from the launching Intent built by createIntent. The form state is a
 * MoreBean held in the view model's form LiveData, and it is rebound to the layout whenever it
 * changes. Date and importance edits write into that MoreBean and reassign it, while submit copies
 * the fields mCompleteTime and summaryContent into a CloseBean and waits for the getSubmitResult
 * observer registered in initView.
 */
package com.valdavo.iofficemx.module.task_manage.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.util.UiUtils
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import com.valdavo.iofficemx.module.task_manage.R
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageActivityTaskMoreBinding
import com.valdavo.iofficemx.module.task_manage.entity.CloseBean
import com.valdavo.iofficemx.module.task_manage.entity.MoreBean
import com.valdavo.iofficemx.module.task_manage.viewmodel.TaskMoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import event.EventMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class TaskMoreActivity : Hilt_TaskMoreActivity() {
    companion object {
        /**
         * Stores the id under the same extra key that onCreate reads back, where 0 is used if the
         * extra is missing.
         */
        fun createIntent(context: Activity, taskId: Int): Intent {
            val intent = Intent(context, TaskMoreActivity::class.java)
            intent.putExtra("", taskId)
            return intent
        }
    }

    private lateinit var binding: TaskManageActivityTaskMoreBinding

    val viewModel by viewModels<TaskMoreViewModel>()

    var taskIdInt = 0

    private var important: Boolean = false

    private var choiceId = 0

    /**
     * Day-only pattern shared by the form's finish-time field and mCompleteTime.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Starts as the view model's today text and is replaced by the picked day plus a midnight time
     * suffix once a date is chosen; submit sends it as closedDate.
     */
    var mCompleteTime = ""

    private val choices = ArrayList<ChoiceBean>()

    /**
     * Kept equal to the title of the choice whose id is choiceId; the default matches choice 0,
     * which initView marks selected.
     */
    private var choiceText = "否"

    /**
     * Copied from the form's summary on each change of the multi-line input, so it stays empty
     * until the user types.
     */
    var summaryContent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("关闭明细")
        taskIdInt = intent.getIntExtra("", 0)
        // binding must be assigned before initView and bindListeners, which both use it.
        binding = DataBindingUtil.setContentView(this, R.layout.task_manage_activity_task_more)
        initView()
        bindListeners()

    }

    fun initView() {
        viewModel.message.observe(this) {
            showToast(it)
        }
        viewModel.form.observe(this) {
            bindMore(it)
        }
        mCompleteTime = viewModel.getTodayText()

        // Choice 0 starts selected to agree with the initial choiceId of 0.
        choices.add(ChoiceBean(0, "否", true))

        choices.add(ChoiceBean(1, "是", false))

        viewModel.getSubmitResult().observe(this) {
            onCloseResult(it)
        }
        binding.actionButtonBean = ButtonBean("提交", ButtonBean.Style.CONFIRM)
    }

    fun bindListeners() {
        binding.setPrimaryClickListener { v ->
            showDatePicker(v)
        }
        binding.setSecondaryClickListener { v ->
            showImportanceChoice(v)
        }
        binding.multiLineInput.setListener {
            syncSummaryContent()
        }
        binding.buttonWidget.setOnClickListener { v ->
            onSubmitClicked(v)
        }
    }

    private fun syncSummaryContent() {
        // Reads the text from the MoreBean in form rather than from the listener, so form must
        // already hold a MoreBean when the user types.
        summaryContent = (this.viewModel.form.value as MoreBean).summary.value
    }

    private fun onSubmitClicked(v: View) {
        submit()
    }

    private fun showToast(it: String) {
        UiUtils.showToastSafe(this, it)
    }

    private fun bindMore(data: MoreBean) {
        binding.listModel = data
    }

    private fun onCloseResult(success: Boolean?) {
        // A false or null result leaves the screen open; only true posts the EventBus message,
        // sets RESULT_OK and finishes.
        if (success == true) {
            EventBus.getDefault().post(EventMessage(1, true))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun showDatePicker(v: View) {
        UiUtils.showDatePicker(
            this,
            DatePickerType.TYPE_YMD,
            viewModel.getTodayText()
        ) { date ->
            onDateSelected(date)
        }
    }

    private fun onDateSelected(date: Date) {
        val data = viewModel.form.value as MoreBean
        // Writes the day-only text into the form, then the same object is reassigned to form so
        // LiveData notifies bindMore and the layout redraws.
        data.finishTime.value = dateFormat.format(date)
        viewModel.form.value = data
        // A picked day formatted as yyyy-MM-dd becomes that same text followed by " 00:00:00".
        mCompleteTime = dateFormat.format(date) + " 00:00:00"
    }

    private fun showImportanceChoice(v: View) {
        // Hands the picker a new list holding the same ChoiceBean objects plus the current
        // choiceId; request code 1 is matched in onActivityResult.
        val lista = ArrayList<ChoiceBean>()
        lista.addAll(choices)
        startActivityForResult(FormSingleChoiceActivity.newIntent(this, "是否重要", lista, choiceId), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                1 -> {
                    // A cancelled pick or missing data skips this block and leaves the previous
                    // choice in place.
                    val choice = data.getParcelableExtra<ChoiceBean?>("choices")
                    if (choice != null) {
                        choiceId = choice.id

                        choiceText = choice.title
                        // Re-marks the selection so the next picker opens on the picked entry; for
                        // example, picking id 1 selects choice 1 and clears choice 0.
                        for (lChoice in choices) {
                            lChoice.isSelected = lChoice.id == choiceId
                        }
                        val data = viewModel.form.value as MoreBean
                        data.finished.value = choiceText
                        viewModel.form.value = data
                        important = choice.isSelected
                    }
                }
            }
        }
    }

    fun submit() {
        // The summary is required; closing is not requested while it is empty.
        if (summaryContent.isEmpty()) {
            showShortToast("请填写总结")
            return
        }
        val submit = CloseBean()
        submit.closedDate = mCompleteTime
        submit.isClosed

        submit.id = taskIdInt
        submit.result = summaryContent
        submit.isClosed = true
        // The outcome does not come back from this call but later, through the getSubmitResult
        // observer, which routes it to onCloseResult.
        viewModel.closeTask(submit)
    }
}
