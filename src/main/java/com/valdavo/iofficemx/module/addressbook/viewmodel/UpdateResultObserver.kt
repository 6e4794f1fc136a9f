/*
 * Reports a save result: status 1 sets successLiveData to true, and any other status shows the
 * server message. Errors run ProgressObserver's handling first, then show the error's message.
 */
package com.valdavo.iofficemx.module.addressbook.viewmodel

import android.content.Context
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import app.network.ProgressObserver
import app.util.UiUtils

class UpdateResultObserver(context: Context, private val viewModel: UpdateInfoViewModel) : ProgressObserver<OperationResult>(context){
    override fun onNext(result: OperationResult) {
        if(result.status == 1) {
            viewModel.successLiveData.value = true
        }else{
            UiUtils.showToastSafe(viewModel.app,result.message)
        }
    }

    override fun onError(e: ApiException?) {
        super.onError(e)
        UiUtils.showToastSafe(viewModel.app,e?.errorMessage ?: "")
    }
}
