/*
 * Builds and submits a shift-adjustment form: six selectable rows (group, own date, own shift,
 * target person, target date, target shift), a reason text area and a submit button, all held as
 * sections of one SectionedRecyclerViewAdapter. Each row's options come from
 * AdjustmentAddViewModel data, and changing an upstream row clears the rows that depend on it and
 * asks the view model to reload. Selections are written straight into the FormFieldItem objects,
 * with value as the shown text and type as the chosen id, and the adapter is then redrawn. On
 * submit the view model builds a model from the adapter, validates it and sends it, and its
 * loading, message and submitSuccess LiveData drive the dialog, the toasts and closing the screen.
 */
package com.valdavo.iofficemx.module.scheduling.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.DatePickerType
import com.valdavo.iofficemx.common.widget.form.activity.FormSingleChoiceActivity
import com.valdavo.iofficemx.common.widget.form.bean.ChoiceBean
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import section.SimpleSection
import com.valdavo.iofficemx.module.scheduling.R
import com.valdavo.iofficemx.module.scheduling.viewmodel.AdjustmentAddViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.util.Date
import rx_activity_result2.RxActivityResult
import app.attachment.OperationButtonSection
import app.util.DateTimeHelper
import app.util.UiUtils

class AdjustmentAddActivity : BaseActivity() {

    /**
     * Row constants are positions inside the info section, so they must match the order in which
     * setupSections adds its fields; the click listener and the group observer index by them.
     */
    companion object {
        const val SECTION_INFO = "info"
        const val SECTION_CONTENT = "content"
        const val SECTION_SAVE = "save"

        const val ROW_GROUP = 0
        const val ROW_ME_TIME = 1
        const val ROW_ME_BAN_TYPE = 2

        const val ROW_TARGET_NAME = 3
        const val ROW_TARGET_TIME = 4
        const val ROW_TARGET_BAN_TYPE = 5

        /**
         * Marks a field with no chosen id; the reset code writes the same value as a literal -1,
         * and own-shift lookups pass it to loadWorkUnits in place of a user id.
         */
        const val VALUE_EMPTY_TAG = -1
    }


    /**
     * Holds the info, content and save sections under the SECTION_* keys, which observeViewModel
     * uses to find the info rows again.
     */
    private val adapter = SectionedRecyclerViewAdapter()

    private val viewModel: AdjustmentAddViewModel by viewModels()

    /**
     * Groups are requested before the observers are attached, but LiveData only delivers once the
     * activity is started, so the group observer runs after setupSections has added SECTION_INFO.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_adjustment_add)
        initViews()
        getData()
        observeViewModel()
        setupSections()
    }

    fun setupSections() {
        //动态字段
        val infoFields = mutableListOf<FormFieldItem>()
        // Each field object is captured by the click listener below and changed in place, so a
        // selection only shows after notifyDataSetChanged.
        val groupName =
            FormFieldItem(
                VALUE_EMPTY_TAG,
                getString(R.string.sh_add_up_group),
                "",
                getString(R.string.sh_add_up_group_placeholder)
            )
        infoFields.add(groupName)
        // Both date rows start on today in yyyy-MM-dd, the same format the date pickers write
        // back; for example, picking a date gives a string such as 2024-03-05.
        val today = DateTimeHelper.convertToString(
            Date(),
            "yyyy-MM-dd"
        )
        val meTime =
            FormFieldItem(VALUE_EMPTY_TAG, getString(R.string.sh_add_up_time), today, "")
        infoFields.add(meTime)

        val meBanType = FormFieldItem(VALUE_EMPTY_TAG, getString(R.string.sh_add_up_ban_type), "", "")
        infoFields.add(meBanType)

        val targetName =
            FormFieldItem(VALUE_EMPTY_TAG, getString(R.string.sh_add_up_target_name), "", "")
        infoFields.add(targetName)

        val targetTime =
            FormFieldItem(VALUE_EMPTY_TAG, getString(R.string.sh_add_up_target_time), today, "")
        infoFields.add(targetTime)

        val targetBanType = FormFieldItem(
            VALUE_EMPTY_TAG,
            getString(R.string.sh_add_up_target_ban_type),
            "",
            ""
        )
        infoFields.add(targetBanType)

        val infoSection = SimpleSection(
            items = infoFields,
            title = "",
            layoutRes = R.layout.widget_form_input,
            type = BR.inputModel
        )
        // The position is the index within the info section, so 0 is the group row and 5 the
        // target shift row.
        infoSection.setOnItemClickListener { view: View?, position: Int ->
            when (position) {
                ROW_GROUP -> {
                    // The group list is null until loadGroups delivers, and isNullOrEmpty sends
                    // both null and empty to the toast.
                    val list = viewModel.groupsLiveData.value?.map {
                        ChoiceBean(
                            id = it.groupID,
                            title = it.groupName,
                            isSelected = groupName.type == it.groupID,
                        )
                    }
                    if (list.isNullOrEmpty()) {
                        showShortToast("暂无相关数据")
                        return@setOnItemClickListener
                    }
                    val intent = FormSingleChoiceActivity.newIntent(
                        this, groupName.title, ArrayList(list),
                        groupName.type
                    )
                    // An error becomes an empty Intent with no "choices" extra, so the null check
                    // below skips the update instead of the stream failing.
                    RxActivityResult.on(this).startIntent(intent)
                        .map { result -> result.data() }
                        .onErrorReturn { Intent() }
                        .subscribe {
                            val choiceBean =
                                it.getParcelableExtra<ChoiceBean>("choices")

                            // Both shift types and the target person depend on the group, so a new
                            // group clears all three before users and own work units are reloaded
                            // for it.
                            if (null != choiceBean) {
                                groupName.value = choiceBean.title
                                groupName.type = choiceBean.id
                                targetBanType.value = ""
                                targetBanType.type = -1
                                meBanType.value = ""
                                meBanType.type = -1
                                targetName.value = ""
                                targetName.type = -1
                                adapter.notifyDataSetChanged()
                                viewModel.loadUsers(groupName.type)
                                // Own shifts are loaded with VALUE_EMPTY_TAG as the user argument,
                                // using the own date and the current group id.
                                viewModel.loadWorkUnits(meTime.value, VALUE_EMPTY_TAG, groupName.type)
                            }
                        }
                }
                // A new own date clears the own shift, because the choices for it are reloaded for
                // that date.
                ROW_ME_TIME -> {
                    UiUtils.showDatePicker(
                        this,
                        DatePickerType.TYPE_YMD,
                        meTime.value
                    ) { date ->
                        val dateString =
                            DateTimeHelper.convertToString(date, "yyyy-MM-dd")
                        meTime.value = dateString
                        meBanType.value = ""
                        meBanType.type = -1
                        adapter.notifyDataSetChanged()
                        viewModel.loadWorkUnits(meTime.value, VALUE_EMPTY_TAG, groupName.type)
                    }
                }
                ROW_ME_BAN_TYPE -> {
                    // workUnits is read at click time rather than observed, so if loadWorkUnits
                    // has not filled it yet the list is empty and the toast is shown.
                    val list: List<ChoiceBean> = viewModel.workUnits.map {
                        ChoiceBean(
                            id = it.id,
                            title = it.abbreName,
                            isSelected = meBanType.type == it.id
                        )
                    }
                    if (list.isEmpty()) {
                        showShortToast("暂无相关数据")
                        return@setOnItemClickListener
                    }
                    val intent = FormSingleChoiceActivity.newIntent(
                        this, meBanType.title, ArrayList(list),
                        meBanType.type
                    )
                    RxActivityResult.on(this).startIntent(intent)
                        .map { result -> result.data() }
                        .onErrorReturn { Intent() }
                        .subscribe {
                            val choiceBean =
                                it.getParcelableExtra<ChoiceBean>("choices")
                            if (null != choiceBean) {
                                meBanType.value = choiceBean.title
                                meBanType.type = choiceBean?.id ?: VALUE_EMPTY_TAG
                                adapter.notifyDataSetChanged()
                            }
                        }
                }
                ROW_TARGET_NAME -> {
                    // Users come from loadUsers, which is only called after a group is picked in
                    // the dialog; a preselected group alone does not fill this list.
                    val list: List<ChoiceBean> = viewModel.users.map {
                        ChoiceBean(
                            id = it.userID,
                            title = it.userName,
                            isSelected = targetName.type == it.userID,
                        )
                    }
                    if (list.isEmpty()) {
                        showShortToast("暂无相关数据")
                        return@setOnItemClickListener
                    }
                    val intent = FormSingleChoiceActivity.newIntent(
                        this, targetName.title, ArrayList(list),
                        targetName.type
                    )
                    RxActivityResult.on(this).startIntent(intent)
                        .map { result -> result.data() }
                        .onErrorReturn { Intent() }
                        .subscribe {
                            val choiceBean =
                                it.getParcelableExtra<ChoiceBean>("choices")
                            if (null != choiceBean) {
                                targetName.value = choiceBean.title
                                // A new target person clears the target shift and reloads work
                                // units for the target date, target id and group.
                                targetName.type = choiceBean.id
                                adapter.notifyDataSetChanged()
                                targetBanType.value = ""
                                targetBanType.type = -1
                                viewModel.loadWorkUnits(
                                    targetTime.value,
                                    targetName.type,
                                    groupName.type
                                )
                            }
                        }
                }
                ROW_TARGET_TIME -> {
                    // Like the own date row, but the reload passes the chosen target person id as
                    // the user argument.
                    UiUtils.showDatePicker(
                        this,
                        DatePickerType.TYPE_YMD,
                        targetTime.value
                    ) { date ->
                        val dateString =
                            DateTimeHelper.convertToString(date, "yyyy-MM-dd")
                        targetTime.value = dateString
                        targetBanType.value = ""
                        targetBanType.type = -1
                        adapter.notifyDataSetChanged()
                        viewModel.loadWorkUnits(
                            targetTime.value,
                            targetName.type,
                            groupName.type
                        )
                    }
                }
                ROW_TARGET_BAN_TYPE -> {
                    // The target shift row reads replacementWorkUnits, a separate list from the
                    // one behind the own shift row.
                    val list: List<ChoiceBean> = viewModel.replacementWorkUnits.map {
                        ChoiceBean(
                            id = it.id,
                            title = it.abbreName,
                            isSelected = targetBanType.type == it.id
                        )
                    }
                    if (list.isEmpty()) {
                        showShortToast("暂无相关数据")
                        return@setOnItemClickListener
                    }
                    val intent = FormSingleChoiceActivity.newIntent(
                        this, targetBanType.title, ArrayList(list),
                        targetBanType.type
                    )
                    RxActivityResult.on(this).startIntent(intent)
                        .map { result -> result.data() }
                        .onErrorReturn { Intent() }
                        .subscribe {
                            val choiceBean =
                                it.getParcelableExtra<ChoiceBean>("choices")
                            if (null != choiceBean) {
                                targetBanType.value = choiceBean.title
                                targetBanType.type = choiceBean.id
                                adapter.notifyDataSetChanged()
                            }
                        }
                }
            }

        }

        adapter.addSection(SECTION_INFO, infoSection)

        //原因
        val contentFields = mutableListOf<FooterFieldItem>()
        // Free-text reason, bound through BR.multipleInputModel; its value is read when the model
        // is built.
        val contentField = FooterFieldItem(
            title = "",
            value = "",
            placeholder = getString(R.string.sh_add_up_content_placeholder)
        )
        contentFields.add(contentField)
        val contentSection = SimpleSection(
            items = contentFields,
            title = getString(R.string.sh_add_up_content_title),
            layoutRes = R.layout.widget_form_multiple_input,
            type = BR.multipleInputModel
        )
        adapter.addSection(SECTION_CONTENT, contentSection)
        //提交按钮
        val saveButtonSection = OperationButtonSection("提交")
        saveButtonSection.setOnButtonClick {
            // The model is built from the adapter itself, so it sees whatever the section fields
            // hold at the moment of the tap; only a model that passes validate is submitted.
            val savePostModel = viewModel.buildModel(adapter)
            if (viewModel.validate(savePostModel)) {
                viewModel.submit(savePostModel)
            }
        }
        this.adapter.addSection(SECTION_SAVE, saveButtonSection)
        adapter.notifyDataSetChanged()
    }

    /**
     * Wires view model state to the screen: the loading flag toggles the progress dialog, messages
     * become toasts, and any submitSuccess emission closes the activity.
     */
    fun observeViewModel() {
        viewModel.loading.observe(this) {
            if (it) showProgressDialog()
            else dismissProgressDialog()
        }
        viewModel.message.observe(this) {
            showShortToast(it)
        }
        viewModel.submitSuccess.observe(this) {
            finish()
        }

        // When groups arrive the last one is preselected; with three groups the third is shown.
        // This sets only the value and type and does not call loadUsers or loadWorkUnits.
        viewModel.groupsLiveData.observe(this) {
            if (it.size > 0) {
                val section = adapter.getSection(SECTION_INFO) as SimpleSection<FormFieldItem>
                section.items[ROW_GROUP].value = it.last().groupName
                section.items[ROW_GROUP].type = it.last().groupID
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun getData() {
        viewModel.loadGroups()

    }

    /**
     * Dragging the list hides the soft keyboard so it does not cover the form rows.
     */
    fun initViews() {
        setTitle("排班调整")
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UiUtils.hideKeyboardForActivity(this@AdjustmentAddActivity)
                }
            }

        })
    }


}
