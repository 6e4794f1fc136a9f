/*
 * Copies the department schedule response into the view model's live data. Either way it clears
 * the loading flag.
 */
package com.valdavo.iofficemx.module.schedule.viewmodel

import android.content.Context
import app.network.AuthAwareObserver
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleDept
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.ArrayResponseModel

class DeptLoadCallback(context: Context, private val model: DeptViewModel): AuthAwareObserver<ArrayResponseModel<ScheduleDept>>(context) {
    override fun onNext(response: ArrayResponseModel<ScheduleDept>) {
        model.getLoading().value = false
        // On success, replaces the department list wholesale with the response data.
        model.getDepts().value = response.data
    }

    override fun onError(e: ApiException) {
        // On error, the previously published department list is left unchanged.
        model.getLoading().value = false
    }
}
