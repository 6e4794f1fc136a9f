/*
 * Turns a work module record, either a WorkModuleModel or a WorkItem, into a portal target and
 * opens it through ARouter. Each constructor reads modeCode, where "PortalColumn" or
 * "PortalChannel" sets the type, parses the target id and keeps the title. Any other code leaves
 * Unknown, id 0 and an empty title. openPortal routes to /portal/indexThree and passes the id
 * under a channel or column key.
 */
package com.valdavo.iofficemx.module.login.bean

import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.module.login.network.model.WorkModuleModel
import app.message.WorkItem

/**
 *
 * 模块门户板块数据模型
 * Class: WorkPortalModule
 *
 */
class WorkPortalModule {
    var type: Type = Type.Unknown
        private set
    private var title: String = ""
    var targetId: Int = 0
        private set

    enum class Type {
        Channel, Column, Unknown
    }

    constructor(data: WorkModuleModel) {
        if (data.modeCode == "PortalColumn") {
            type = Type.Column
            // A value that is not numeric, such as "abc", gives id 0 instead of throwing.
            targetId = data.value.toIntOrNull() ?: 0
            title = data.title

        }

        if (data.modeCode == "PortalChannel") {
            type = Type.Channel
            targetId = data.value.toIntOrNull() ?: 0
            title = data.title

        }
    }

    constructor(data: WorkItem) {
        if (data.modeCode == "PortalColumn") {
            type = Type.Column
            // For WorkItem the id comes from subtitle, not from a value field.
            targetId = data.subtitle.toIntOrNull() ?: 0
            title = data.title

        }

        if (data.modeCode == "PortalChannel") {
            type = Type.Channel
            targetId = data.subtitle.toIntOrNull() ?: 0
            title = data.title

        }
    }

    /**
     * For an Unknown type neither branch matches, so nothing opens.
     */
    fun openPortal() {
        if (type == Type.Channel) {
            ARouter.getInstance()
                .build("/portal/indexThree")
                .withInt("channelDefaultKey", targetId)
                .withString("titleDefaultKey", title)
                .navigation()
        }

        if (type == Type.Column) {
            ARouter.getInstance()
                .build("/portal/indexThree")
                .withInt("columnDefaultKey", targetId)
                .withString("titleDefaultKey", title)
                .navigation()
        }
    }

}
