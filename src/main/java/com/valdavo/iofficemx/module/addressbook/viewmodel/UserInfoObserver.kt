/*
 * Receives the loaded employee for UpdateInfoViewModel and stores it so save can write to it. It
 * replaces both form items with that employee's values and drives loadingLiveData: true on
 * subscribe, false on completion or error. Values are set with value, so these callbacks must run
 * on the main thread.
 */
package com.valdavo.iofficemx.module.addressbook.viewmodel

import android.app.Application
import com.valdavo.iofficemx.network.model.privilege.Employee
import app.archives.form.FormFieldItem
import app.network.AuthAwareObserver
import io.reactivex.disposables.Disposable

class UserInfoObserver(application: Application, private val viewModel: UpdateInfoViewModel):AuthAwareObserver<Employee>(application) {

    /**
     * New FormFieldItem objects are assigned rather than mutated, so LiveData observers are
     * notified.
     */
    override fun onNext(user: Employee) {
        viewModel.employee = user
        viewModel.mobileLiveData.value = FormFieldItem(
            0,
            "手机号码",
            user.mobile,
            "请输入手机号码",
            2
        )
        viewModel.officeTelLiveData.value = FormFieldItem(
            0,
            "办公电话",
            user.officeTel,
            "请输入办公电话",
            2
        )
    }

    /**
     * On error the base handling runs and the spinner is cleared. The fields and employee keep their earlier values.
     */
    override fun onError(error: Throwable) {
        super.onError(error)
        viewModel.loadingLiveData.value = false
    }

    override fun onComplete() {
        super.onComplete()
        viewModel.loadingLiveData.value = false
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        // Loading is set true again here, so each load shows the spinner even after the first one
        // ends.
        viewModel.loadingLiveData.value = true
    }
}
