/*
 * Wraps a discussion with a display string for its creation time, which is either a semantic
 * (relative) text or a full date-time, chosen by a mutable flag.
 */
package com.valdavo.iofficemx.module.circulation.bean

import app.util.DateTimeHelper

import com.valdavo.iofficemx.network.model.circulation.Discussion

import java.util.Date

class DiscussionBean(id: Int, name: String, content: String, createDate: Date) : Discussion(id, name, content, createDate) {

    /**
     * 是否开启创建时间语义化格式
     */
    var enableSemanticTimeFormat = true

    /**
     * 创建时间文本
     */
    val createDateText: String
        get() {
            // The text is worked out again on every read, so changing the flag takes effect at
            // once without rebuilding the bean.
            return if (enableSemanticTimeFormat) {
                DateTimeHelper.formatSemanticTime(createDate.time)
            } else {
                DateTimeHelper.formatDateTime(createDate)
            }
        }
}
