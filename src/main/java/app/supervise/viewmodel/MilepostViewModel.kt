/*
 * A read-only view of a milepost bean whose getters forward to the bean on every access, so
 * changes to the bean show through.
 */
package app.supervise.viewmodel

import com.valdavo.iofficemx.supervise.network.bean.MilepostJsonBean

/**
 * 里程碑 ViewModel
 */
class MilepostViewModel(val bean: MilepostJsonBean) {

    val handler: String
        get() = bean.handler

    val beginTime: String
        get() = bean.pBeginTime

    val endTime: String
        get() = bean.pEndTime

    val title: String
        get() = bean.title

    val progressText: String
        get() = "${bean.process}%"
}
