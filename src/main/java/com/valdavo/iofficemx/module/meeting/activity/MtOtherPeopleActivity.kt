/*
 * Lets the user add, edit or only view one external meeting attendee (MtOutUser) passed in through
 * intent extras. editIndex and canEdit together decide the title and which buttons show.
 * setupViews fills the form from otherPeople. Saving copies the form values back into that same
 * object, requires name, organisation and job title, and returns it to the caller with editIndex
 * and an action type. Deleting returns only editIndex.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import api.ApiClient
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean
import com.valdavo.iofficemx.module.meeting.bean.MtOutUser
import com.valdavo.iofficemx.module.meeting.databinding.ActivityMtOtherPeopleBinding
import app.archives.form.FormFieldItem
import app.util.AvatarUtils

class MtOtherPeopleActivity : BaseActivity() {

    lateinit var binding: ActivityMtOtherPeopleBinding

    /**
     * The default of -1 means a new entry, and any index of 0 or more marks an existing one. For
     * example, 2 with canEdit gives the edit title and shows the delete button.
     */
    val editIndex: Int by lazy {
        intent.getIntExtra("editIndex", -1)
    }

    /**
     * Falls back to an empty MtOutUser when the extra is absent or not of that type. Because the
     * value is lazy, save mutates this single instance.
     */
    val otherPeople: MtOutUser by lazy {
        intent.getSerializableExtra("otherPeople") as? MtOutUser ?: MtOutUser()
    }

    val canEdit: Boolean by lazy {
        intent.getBooleanExtra("canEdit", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMtOtherPeopleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = if (canEdit) {
            if (this.editIndex > -1) "编辑外来参会人员" else "添加外来参会人员"
        } else "外来参会人员"
        setupViews()
    }

    fun setupViews() {
        binding.editButton.visibility = if (canEdit) View.VISIBLE else View.GONE
        // Delete is offered only for an existing entry in editable mode. Adding, or any read-only
        // view, hides it.
        binding.deleteButton.visibility = if (this.editIndex > -1 && canEdit) View.VISIBLE else View.GONE
        val nameBean = FormFieldItem(
            0,
            "姓名",
            this.otherPeople.userName ?: "",
            if (canEdit) "请输入姓名" else "",
            true
        )
        nameBean.isVisible = canEdit
        val unitBean = FormFieldItem(
            0,
            "单位",
            this.otherPeople.orgName ?: "",
            if (canEdit) "请输入单位" else "",
            true
        )
        unitBean.isVisible = canEdit
        val positionBean = FormFieldItem(
            0,
            "职位",
            this.otherPeople.jobTitle ?: "",
            if (canEdit) "请输入职位" else "",
            true
        )
        positionBean.isVisible = canEdit

        // Phone is the only field built with false as its last argument, and saveOtherPeople does
        // not require it to be filled.
        val phoneBean = FormFieldItem(
            0,
            "电话",
            this.otherPeople.mobile ?: "",
            if (canEdit) "请输入电话" else "",
            false
        )
        phoneBean.style = 3
        phoneBean.isVisible = canEdit
        val confirmButtonBean = ButtonBean("完成", ButtonBean.Style.CONFIRM)
        val deleteButtonBean = ButtonBean("删除", ButtonBean.Style.DELETE)
        binding.nameInput.bean = nameBean
        binding.unitInput.bean = unitBean
        binding.positionInput.bean = positionBean
        binding.phoneInput.bean = phoneBean
        binding.editButton.bean = confirmButtonBean
        binding.deleteButton.bean = deleteButtonBean

        binding.editButton.setOnClickListener {
            saveOtherPeople(it)
        }
        binding.deleteButton.setOnClickListener {
            deleteOtherPeople(it)
        }
    }

    private fun saveOtherPeople(v: View) {
        // Each value falls back to an empty string when its bean is null. The fields are written
        // before validation, so a failed check leaves otherPeople holding the partial edits while
        // no result is set.
        otherPeople.userName = binding.nameInput.bean?.value ?: ""
        otherPeople.orgName = binding.unitInput.bean?.value ?: ""
        otherPeople.jobTitle = binding.positionInput.bean?.value ?: ""
        otherPeople.mobile = binding.phoneInput.bean?.value ?: ""
        if (otherPeople.userName.isNullOrEmpty()) {
            showShortToast("请输入姓名")
            return
        }
        if (otherPeople.orgName.isNullOrEmpty()) {
            showShortToast("请输入单位")
            return
        }
        if (otherPeople.jobTitle.isNullOrEmpty()) {
            showShortToast("请输入职位")
            return
        }

        // The avatar URL is rebuilt from the current base URL on every save, replacing any earlier
        // value.
        otherPeople.avatarUrl = AvatarUtils.buildAvatarUrl(ApiClient.getBaseUrl(this), 0)

        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("otherPeople", otherPeople)
            putExtra("editIndex", editIndex)
            // 1 for an edited entry, 0 for a newly added one
            putExtra("actionType", if (this@MtOtherPeopleActivity.editIndex > -1) 1 else 0)
        })
        finish()
    }

    private fun deleteOtherPeople(v: View) {
        // Unlike save, this result carries no otherPeople or actionType extra.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("editIndex", editIndex)
        })
        finish()
    }
}
