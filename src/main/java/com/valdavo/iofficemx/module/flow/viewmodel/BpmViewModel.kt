/*
 * Exposes two flow-module checks: whether the login version in the FlowPageCallback model meets a
 * minimum, and the status of a module id fetched through FlowApi, which reaches observers as
 * progress or error.
 */
package com.valdavo.iofficemx.module.flow.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow.network.FlowApi
import com.valdavo.iofficemx.network.exception.ApiException
import app.flow.ui.FlowPageCallback

class BpmViewModel(private val loginInfoRepository: FlowPageCallback) : ViewModel() {
    private val bpmRepository = FlowApi()

    val progress: MutableLiveData<Int> = MutableLiveData()

    val error: MutableLiveData<ApiException> = MutableLiveData()

    fun isVersionSupported(): Boolean {
        val loginInfo = loginInfoRepository.model
        if (loginInfo.version >= 20313) {
            return true
        }
        return false
    }

    /**
     * A null modId is ignored, which leaves both progress and error untouched.
     */
    fun startCirculationAddUp(context: Context, modId: String?) {
        if (modId != null) {
            bpmRepository.fetchModIdStatus(context, modId, {
                progress.value = it
            }, {
                error.value = it
            })
        }
    }
}
