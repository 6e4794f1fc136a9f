/*
 * Forwards each ChartResponseModel that reaches this AuthAwareObserver to the optional callback;
 * when the callback is null, responses are dropped.
 */
package com.valdavo.iofficemx.module.portal.widget

import android.content.Context

import com.valdavo.iofficemx.network.model.chart.ChartResponseModel

import app.network.AuthAwareObserver

class ChartModelCallback(
    private val context: Context,
    private val callback: ((ChartResponseModel) -> Unit)?
):AuthAwareObserver<ChartResponseModel>(context){
    override fun onNext(response: ChartResponseModel) {
        callback?.invoke(response)
    }
}
