/*
 * Stores the weak-password rule on the view model, then builds the form so the rule text appears
 * beneath the inputs. Null data still builds the form, with empty rule text.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.app.Activity
import app.network.ProgressObserver
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.login.WeakPasswordReSetModel

class WeakPwdObserver(private val activity: Activity, private val model: UpdatePwdStrengthViewModel) : ProgressObserver<BaseResponseModel<WeakPasswordReSetModel>>(activity) {
    override fun onNext(result: BaseResponseModel<WeakPasswordReSetModel>) {
        model.weakPasswordModel = result.data
        model.buildFormItems()
    }
}
