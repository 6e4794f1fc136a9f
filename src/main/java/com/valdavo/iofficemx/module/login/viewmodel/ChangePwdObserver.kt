/*
 * Handles the reply to a password change by status code. Status 5001 shows the loaded strength
 * rule text, status 2000 reports success and closes the activity, and any other status shows the
 * server's message.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.app.Activity
import app.network.ProgressObserver
import com.valdavo.iofficemx.network.model.BaseResponseModel

class ChangePwdObserver(private val activity: Activity, private val model: UpdatePwdStrengthViewModel) : ProgressObserver<BaseResponseModel<Int>>(activity) {
    override fun onNext(result: BaseResponseModel<Int>) {
        when (result.status) {
            // If WeakPwdObserver never stored a rule, weakPasswordModel is null and the message
            // becomes null.
            5001 -> model.message.value = model.weakPasswordModel?.passwordStrengthText
            2000 -> {
                model.message.value = "修改成功"
                activity.finish()
            }
            else -> {
                model.message.value = result.message
            }
        }
    }
}
