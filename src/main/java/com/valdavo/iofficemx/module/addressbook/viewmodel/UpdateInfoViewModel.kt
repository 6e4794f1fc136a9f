/*
 * Holds the mobile and office phone form fields for one employee as LiveData. It loads that
 * employee through UserPrivilegeService, and UserInfoObserver fills in the fields and the loading
 * flag. save copies the edited values into the loaded employee and sends it through saveEmployee,
 * with UpdateResultObserver reporting the outcome. The fields start with fixed values until the
 * load replaces them.
 */
package com.valdavo.iofficemx.module.addressbook.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.UserPrivilegeService
import com.valdavo.iofficemx.network.model.privilege.Employee
import app.flow.ui.FlowPageCallback
import app.archives.form.FormFieldItem
import app.util.UiUtils

class UpdateInfoViewModel(val app: Application, private val loginInfoRepository: FlowPageCallback) : AndroidViewModel(app) {

    var employee: Employee? = null

    val mobileLiveData = MutableLiveData<FormFieldItem>()
    val officeTelLiveData = MutableLiveData<FormFieldItem>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val successLiveData = MutableLiveData<Boolean>()

    init {
        // The spinner shows from construction; UserInfoObserver clears it when loading ends.
        loadingLiveData.value = true

        mobileLiveData.value = FormFieldItem(0, "手机号码", "13800000000", "请输入手机号码", 2)
        officeTelLiveData.value = FormFieldItem(0, "办公电话", "13800000000", "请输入办公电话", 2)
    }

    fun loadEmployee() {
        // The employee id comes from the approver of the injected FlowPageCallback.
        val obs = UserPrivilegeService.getEmployee(app, loginInfoRepository.approver.id)
        obs.subscribe(UserInfoObserver(app,this))
    }

    /**
     * Mobile is checked first, then office phone, and an empty field shows its placeholder as a
     * toast and stops. If office phone is empty, mobile has already been copied into employee, but
     * nothing is sent. A null item skips its check.
     */
    fun save(context: Context) {
        val mobileItem = mobileLiveData.value
        if (mobileItem != null) {
            if (mobileItem.value.isEmpty()) {
                UiUtils.showToastSafe(app, mobileItem.placeholder)
                return
            }else{
                employee?.mobile = mobileItem.value
            }
        }
        val officeTelItem = officeTelLiveData.value
        if (officeTelItem != null) {
            if (officeTelItem.value.isEmpty()) {
                UiUtils.showToastSafe(app, officeTelItem.placeholder)
                return
            }else{
                employee?.officeTel = officeTelItem.value
            }
        }
        // No request is sent until loadEmployee has delivered an employee.
        employee?.let { updateEmployee(context, it) }
    }

    fun updateEmployee(context: Context, employee: Employee) {
        val obs = UserPrivilegeService.saveEmployee(context, employee)
        obs.subscribe(UpdateResultObserver(context,this))
    }
}
