/*
 * Turns a paged clock-in record response into the two plain callbacks the caller supplies. A
 * success hands over the page's items together with the total count. An error first runs the base
 * observer's own error handling, then calls onFailure with no details.
 */
package com.valdavo.iofficemx.module.attendance.viewmodel

import android.content.Context
import com.valdavo.iofficemx.module.attendance.model.ClockInRecordModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.network.AuthAwareObserver

/**
 * 打卡记录请求回调
 */
class ClockInRecordCallback(context: Context,
                            /**
                             * 成功
                             */
                            private val onResult: (List<ClockInRecordModel>, Int) -> Unit,
                            /**
                             * 失败
                             */
                            private val onFailure: () -> Unit
) : AuthAwareObserver<PagedQueryResponseModel<ClockInRecordModel>>(context) {

	override fun onNext(t: PagedQueryResponseModel<ClockInRecordModel>) {
		onResult.invoke(t.items, t.totalCount)
	}

	override fun onError(ex: ApiException?) {
		super.onError(ex)
		onFailure.invoke()
	}
}
