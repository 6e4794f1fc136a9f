/*
 * Group scopes, each paired with the integer code it carries.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.model

/**
 * 通用群组
 */
enum class SelectGroupType(val value:Int) {

    All(0),     //公共
    Personal(1) //个人
    ;
}
