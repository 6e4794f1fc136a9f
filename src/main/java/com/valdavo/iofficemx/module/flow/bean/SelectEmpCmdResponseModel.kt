package com.valdavo.iofficemx.module.flow.bean

import androidx.annotation.Keep

/**
 * 表单人员控件的值：选中人员的 id 与姓名（多人时以逗号分隔）
 */
@Keep
class SelectEmpCmdResponseModel(
    val id: String,
    val name: String
)
