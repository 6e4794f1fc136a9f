package app.contact

import app.archives.form.FormFieldItem

/**
 * @describe: 用户信息对象
 **/
class UserProfile {
    /**
     * Every lateinit field here throws UninitializedPropertyAccessException if read before it is
     * assigned, so all of them must be filled before the profile is shown or saved.
     */
    lateinit var placeOfOrigin: FormFieldItem//籍贯

    lateinit var homeFax: FormFieldItem
    lateinit var userName: FormFieldItem

    lateinit var company: FormFieldItem //公司名称
    lateinit var dept: FormFieldItem//部门
    lateinit var office: FormFieldItem
    lateinit var officialPhone: FormFieldItem //办公电话
    lateinit var officialPhone2: FormFieldItem //办公电话2
    lateinit var officialFax: FormFieldItem //办公传真
    lateinit var officialFax2: FormFieldItem //办公传真2
    lateinit var mobile: FormFieldItem //手机
    lateinit var email: FormFieldItem //邮件
    lateinit var website: FormFieldItem //网址
    lateinit var postalCode: FormFieldItem //邮编
    lateinit var companyAddress: FormFieldItem //联系公司地址

    lateinit var gender: FormFieldItem//性别
    lateinit var sort: FormFieldItem //排序
    lateinit var companyCountry: FormFieldItem //国家名称
    lateinit var companyCity: FormFieldItem //城市名称
    lateinit var companyProvince: FormFieldItem //省份名称
    lateinit var homeCountry: FormFieldItem //国家区域
    lateinit var homeProvince: FormFieldItem //省份名称
    lateinit var homeCity: FormFieldItem //城市名称
    lateinit var homeStreet: FormFieldItem //街道
    lateinit var homePostcode: FormFieldItem //家庭邮编
    lateinit var homePhone: FormFieldItem //家庭电话
    lateinit var birthday: FormFieldItem //生日
    /**
     * The only field with a default, so a new profile counts as enabled.
     */
    var enabled = true //是否启用
}
