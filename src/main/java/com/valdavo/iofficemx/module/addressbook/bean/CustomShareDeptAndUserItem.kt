/*
 * Holds one row of the shared address book as a mutable bean that carries both department fields
 * and member contact fields. The adapter reads viewType to pick the row layout, and reads mobile
 * to decide whether a call action appears. @Keep stops code shrinking from removing or renaming
 * the class.
 */
package com.valdavo.iofficemx.module.addressbook.bean

import androidx.annotation.Keep

@Keep
class CustomShareDeptAndUserItem {
    var catalog: Any? = null
    /**
     * The children and rights fields reuse nested types from ShareDeptAndUserItem.
     */
    var children: List<ShareDeptAndUserItem.DeptItem.Children>? = null
    var expand: Boolean = false
    var extUserCatalog: Any? = null
    var extUserUserInfoPortalExtUserInfo: Any? = null
    var fullName: String = ""
    var gender: Int? = null
    var iD: Int? = null
    /**
     * A value of -1 means no department ID has been set.
     */
    var idDept: Int = -1
    var isParent: Boolean = false
    var name: String = ""
    var rights: ShareDeptAndUserItem.DeptItem.Rights? = null
    /**
     * The parent ID is held as a String, while idDept is an Int.
     */
    var parentId: String = ""
    var sort: Int? = null
    // 部门成员数
    var userNumber: Int = 0
    // 1:部门  2:成员 3:成员标题 4:搜索列表项
    var viewType: Int = -1
    // 一级部门名称
    var firstDeptName: String = ""
    // 一级部门ID
    var firstDeptId: Int = -1
    // 人员姓名
    var nameUser: String = ""
    // 单位名称
    var company: String = ""
    // 部门
    var dept: String = ""
    // 邮箱
    var email: String = ""
    // 手机
    var mobile: String? = ""
    // 单位职位
    var position: String = ""
    // 单位地址
    var companyAddress: String = ""
    // 单位邮编
    var companyPostcode: String = ""
    // 单位传真1
    var officialFax: String = ""
    // 单位传真2
    var officialFax2: String = ""
    // 单位固话1
    var officialPhone: String = ""
    // 单位固话2
    var officialPhone2: String = ""
    // 单位网址
    var website: String = ""
}
