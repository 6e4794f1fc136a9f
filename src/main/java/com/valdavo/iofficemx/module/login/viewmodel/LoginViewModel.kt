/*
 * Runs a login screen as a ViewModel. It exposes ObservableField flags and texts for data binding,
 * checks the user's input, encrypts the password and sends one of several login requests: account
 * and password, SMS code, the routed Hebca service, or a LinkSign refresh token. Each response
 * reaches an inner Rx observer. The observer stores the user, rewrites that user's saved settings
 * through settingRepository, starts loading login data and then opens the next screen through
 * settingsCallback. The UI must assign settingsCallback first, or every call made through it is
 * skipped. Shared state such as the model, approver, url and isEditable lives in
 * loginInfoRepository, so other holders of that repository see the same values.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import app.flow.ui.FlowPageCallback
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.api.LinkSignRepository
import app.api.LoginApi
import app.api.SystemApi
import api.portal.BjcaApi
import app.callbacks.ToastHandler
import app.callbacks.SettingsCallback
import cert.CertChecker
import api.ApiClient
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.db.Preference
import com.valdavo.iofficemx.common.dialog.InputDialogBuilder
import com.valdavo.iofficemx.common.service.BjcaCossService
import com.valdavo.iofficemx.common.service.HebcaService
import com.valdavo.iofficemx.module.db.model.TestAccount
import com.valdavo.iofficemx.module.forgetPassword.activity.UpdatePwdStrengthActivity
import com.valdavo.iofficemx.module.login.network.model.AddSignJobRequest
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.network.model.bjca.AddSignJobResponse
import com.valdavo.iofficemx.network.model.linkSign.LinkSignOauthStatus
import com.valdavo.iofficemx.network.model.login.DoubleVerifyLoginModel
import com.valdavo.iofficemx.network.model.login.LoginRequestModel
import com.valdavo.iofficemx.network.model.login.LoginResponseModel
import com.valdavo.iofficemx.network.model.login.RedirectModel
import com.valdavo.iofficemx.network.model.login.SmsLoginRequestModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.setting.Setting
import com.valdavo.iofficemx.network.model.setting.SysProfile
import com.valdavo.iofficemx.network.model.setting.TestModel
import com.valdavo.iofficemx.network.model.setting.UpdateInfo
import com.tbruyelle.rxpermissions2.RxPermissions
import app.config.LoginPrefKeys
import coss.ActivateCallback
import app.crypto.CryptoUtil
import event.LoginSuccessEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logindata.LoginDataApi
import netstate.NetworkStatus
import app.update.AppUpdateObserver
import app.update.LoginObserver
import org.greenrobot.eventbus.EventBus
import repository.ServerAddressRepository
import setting.SettingRepository
import repository.TestAccountRepository
import theme.ThemeManager
import app.util.AppPreferences
import app.util.FileDeleter
import app.util.FileIntentUtils
import app.util.AvatarUtils
import app.util.StringUtils
import app.util.UiUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.security.SecureRandom
import java.util.Locale

/**
 * Takes four repositories from the caller. testAccountRepository lists saved test accounts,
 * serverAddressRepository gives the selected server URL, loginInfoRepository holds the shared
 * model, approver, url and edit state, and settingRepository stores profiles per user name.
 */
class LoginViewModel(
    val testAccountRepository: TestAccountRepository,
    val serverAddressRepository: ServerAddressRepository,
    val loginInfoRepository: FlowPageCallback,
    val settingRepository: SettingRepository
) : ViewModel() {

    /**
     * 应用标题
     */
    val appTitle = ObservableField<String>()
    /**
     * Filled by loadTestAccounts; loginWithAccount logs in with one of these entries.
     */
    val testAccounts = ObservableField<List<TestAccount>>()
    /**
     * After switchLoginMode this is always the inverse of smsLoginMode: the plain login-name field
     * is visible only outside SMS mode.
     */
    val loginNameVisible = ObservableField<Boolean>()
    val smsLoginMode = ObservableField<Boolean>()
    val showSmsLoginBtn = ObservableField<Boolean>()
    val showForgetPwd = ObservableField<Boolean>()
    val showCaptcha = ObservableField<Boolean>()
    val showAgreement = ObservableField<Boolean>()
    val showCa = ObservableField<Boolean>()
    val showQrLogin = ObservableField<Boolean>()
    val showAccountLogin = ObservableField<Boolean>()
    val loginTypeButtonText = ObservableField<String>()
    val hintText = ObservableField<String>()
    /**
     * Recomputed from isRandomCodeLoginAllowed by updateRandomCodeState. When true, login()
     * rejects an empty captcha and sends the request through loginWithRequest instead of login.
     */
    val captchaRequired = ObservableField<Boolean>() //登录账号密码验证码
    val inputEnabled = ObservableField<Boolean>(true)
    /**
     * 双重验证登录信息
     */
    var doubleVerifyLoginModel: DoubleVerifyLoginModel? = null

    /**
     * Reads the repository on every access rather than caching, so it follows server changes. It
     * also serves as the key under which saveAccountBindAddress stores an account.
     */
    val currentAddress: String
        get() = serverAddressRepository.getSelectedUrl()

    /**
     * Reads and writes the shared model in loginInfoRepository. Its version field chooses the
     * password encryption and gates features, so replacing it changes how the next login is built.
     */
    var testModel: TestModel
        get() = loginInfoRepository.model
        set(value) {
            loginInfoRepository.model = value
        }

    val approver: Employee
        get() = loginInfoRepository.approver

    val loginUrl: String
        get() = loginInfoRepository.url

    /**
     * Holds the account name or the mobile number, depending on the mode. accountName and
     * mobileNumber keep whichever value is hidden so that switchLoginMode can restore it.
     */
    val loginName = ObservableField<String>()
    val password = ObservableField<String>()
    var accountName: String = ""
    var mobileNumber: String = ""
    private var smsKey: String = ""
    /**
     * Written only by initHebca; it picks the CA-only layout in updateLoginState and the install
     * redirect after login.
     */
    var hebcaSupported: Boolean = false
        private set

    var addSignJobResponse: AddSignJobResponse? = null

    /**
     * The option can only appear when a base URL has been saved and no bjcaCoss config is present;
     * in that case testModel decides, otherwise it is forced off.
     */
    private fun showForgetPwd(context: Context) {
        // 是否显示忘记密码
        if (NetworkCache.getInstance().getBaseUrl(context).isNotEmpty() && !hasBjcaCoss()) {
            showForgetPwd.set(testModel.showForgetPwd)
        } else {
            showForgetPwd.set(false)
        }
    }

    /**
     * 是否启用证书登录
     */
    fun hasBjcaCoss(): Boolean {
        // Depends only on whether the server model carries a bjcaCoss config. Whether a
        // certificate is stored locally is checked separately through cossCert.
        return testModel.bjcaCoss != null
    }

    fun cossCert(context: Context): String {
        // Read through the Preference delegate with an empty default. Empty means no certificate
        // is stored yet, which is how updateLoginState and LoginResponseObserver test it.
        val cossCert by Preference(context, "CossCert", "")
        return cossCert
    }

    fun cossMsspId(context: Context): String {
        // Same delegate pattern as cossCert; clearCossPrefs writes both keys back to empty.
        val cossMsspId by Preference(context, "CossMsspId", "")
        return cossMsspId
    }

    /**
     * The button offers the opposite mode: the account-login text in SMS mode and the SMS-login
     * text otherwise. The hint is always reset to the login-name prompt.
     */
    private fun setLoginTexts(context: Context) {
        showSmsLoginBtn.set(testModel.showSmsLoginBtn)
        if (isSmsLoginMode()) {
            // 当前是短信登录模块，则提供账号登录按钮
            loginTypeButtonText.set(context.getString(R.string.login_btn_username_login_text))
        } else {
            loginTypeButtonText.set(context.getString(R.string.login_btn_sms_login_text))
        }
        hintText.set(context.getString(R.string.login_toast_input_login_name))
    }

    /**
     * Starts in account and password mode with the captcha shown and both the agreement and CA
     * views hidden; updateLoginState later adjusts these for the active layout.
     */
    init {
        loginNameVisible.set(true)
        showAccountLogin.set(true)
        showCaptcha.set(true)
        showAgreement.set(false)
        showCa.set(false)
        smsLoginMode.set(false)
    }

    fun isRandomCodeLoginAllowed(): Boolean {
        val hasUrl = loginUrl.isNotEmpty()
        val showRandomCodeLogin = testModel.showRandomCodeLogin
        val notSmsMode = smsLoginMode.get()?.not() ?: true
        val agreementNotChecked = showAgreement.get()?.not() ?: true
        return hasUrl && showRandomCodeLogin && notSmsMode && agreementNotChecked
    }

    /**
     * 切换登陆方式
     */
    fun switchLoginMode(context: Context) {
        // When smsLoginMode is null nothing is toggled, and only the captcha requirement is
        // recalculated.
        val isSmsLoginMode = smsLoginMode.get()
        if (isSmsLoginMode != null) {
            smsLoginMode.set(!isSmsLoginMode)
            // The old value is assigned, which is the inverse of the new mode: leaving SMS mode
            // makes the name field visible again.
            loginNameVisible.set(isSmsLoginMode)
            if (smsLoginMode.get() == true) {
                // The typed account is stashed before the field is refilled with the remembered
                // mobile. Going account to SMS to account therefore restores the original account
                // text.
                accountName = loginName.get() ?: ""
                loginName.set(mobileNumber)
                hintText.set(context.getString(R.string.login_toast_input_login_mobile))
                loginTypeButtonText.set(context.getString(R.string.login_btn_username_login_text))
            } else {
                mobileNumber = loginName.get() ?: ""
                loginName.set(accountName)
                hintText.set(context.getString(R.string.login_toast_input_login_name))
                loginTypeButtonText.set(context.getString(R.string.login_btn_sms_login_text))
            }
        }
        // Runs after the toggle because isRandomCodeLoginAllowed reads the new smsLoginMode;
        // entering SMS mode always clears captchaRequired.
        updateRandomCodeState()
    }

    fun updateRandomCodeState() {
        val requireCaptcha = isRandomCodeLoginAllowed()
        captchaRequired.set(requireCaptcha)
    }

    private fun loadLoginData(context: Context) {
        // The subscription is not kept, so LoginDataObserver alone handles the result and the
        // ViewModel cannot cancel it.
        LoginDataApi.load(context).subscribe(LoginDataObserver(context))
    }

    /**
     * Saves only a fixed list of mode and item pairs out of the server profiles and skips all
     * others. find returns the first match, so a later duplicate of a pair is ignored. Saves
     * happen in the order checked here, under userName.
     */
    fun saveLoginProfiles(userName: String, sysProfiles: List<SysProfile>) {
        val handledProfiles = ArrayList<SysProfile>()
        val theme = sysProfiles.find { it.mode == "MoaSetting" && it.item == "Theme" }
        if (theme != null) {
            // The theme is handed to ThemeManager as soon as it is found, besides being stored
            // with the other profiles.
            ThemeManager.getInstance().saveTheme(theme.value)
            handledProfiles.add(theme)
        }
        val portalStyle = sysProfiles.find { it.mode == "MoaSetting" && it.item == "PortalStyle" }
        if (portalStyle != null)
            handledProfiles.add(portalStyle)
        val displayMode = sysProfiles.find { it.mode == "PasswordPolicy" && it.item == "PasswordPolicyDisplayMode" }
        if (displayMode != null)
            handledProfiles.add(displayMode)
        val key = sysProfiles.find { it.mode == "Attachment" && it.item == "OfficeViewerUrl" }
        // The OfficeViewerUrl and FilePreviewSite entries are saved only as a pair: if either is
        // missing, neither is stored.
        if (key != null) {
            val value = sysProfiles.find { it.mode == "Attachment" && it.item == "FilePreviewSite" }
            if (value != null) {
                handledProfiles.add(key)
                handledProfiles.add(value)
            }
        }
        val cloudPasswordMode = sysProfiles.find { it.mode == "MoaLicense" && it.item == "AlmeTix" }
        if (cloudPasswordMode != null)
            handledProfiles.add(cloudPasswordMode)
        val reimburse = sysProfiles.find { it.mode == "MoaModelSwitch" && it.item == "Reimburse" }//报销权限
        if (reimburse != null)
            handledProfiles.add(reimburse)
        val enterDirectlyWork = sysProfiles.find { it.mode == "MoaSetting" && it.item == "EnterDirectlyWork" }
        if (enterDirectlyWork != null) {
            handledProfiles.add(enterDirectlyWork)
        }
        val wprkJiugong = sysProfiles.find { it.mode == "MoaSetting" && it.item == "WorkJiugong" }//是否显示九宫格
        if (wprkJiugong != null) {
            handledProfiles.add(wprkJiugong)
        }
        val hisInterface = sysProfiles.find { it.mode == "MoaSetting" && it.item == "BdetyyHisInterface" }//是否启用HIS接口
        if (hisInterface != null) {
            handledProfiles.add(hisInterface)
        }
        val indexStyle = sysProfiles.find { it.mode == "MoaSetting" && it.item == "IndexStyleV2" }//首页样式
        if (indexStyle != null) {
            handledProfiles.add(indexStyle)
        }
        val itemPcVersion = sysProfiles.find { it.mode == "MoaSetting" && it.item == "ItemPCVersion" }//获取Pc版本
        if (itemPcVersion != null) {
            handledProfiles.add(itemPcVersion)
        }
        val flowManageVersion =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "FlowManageVersion" }//获取流程版本
        // The FlowManageVersion key takes priority; FlowManageV2 is saved only when the old key is
        // absent, so at most one of the two is stored.
        if (flowManageVersion != null) {
            handledProfiles.add(flowManageVersion)
        } else {
            //如果找不到旧键值就使用新键值
            val flowManageV2 = sysProfiles.find { it.mode == "MoaSetting" && it.item == "FlowManageV2" }//获取流程版本
            if (flowManageV2 != null) {
                handledProfiles.add(flowManageV2)
            }
        }
        val orgAddressBook =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "ShowOrganizeAddressBook" }//机构通讯录显隐
        if (orgAddressBook != null) {
            handledProfiles.add(orgAddressBook)
        }
        val addressBookTitle = sysProfiles.find { it.mode == "MoaModelAlias" && it.item == "AddressBookAlias" }//机构通讯录标题
        if (addressBookTitle != null) {
            handledProfiles.add(addressBookTitle)
        }
        val addressBook = sysProfiles.find { it.mode == "Privilege" && it.item == "ExternalAddressBookForDep" }//部门外部通讯录权限
        if (addressBook != null) {
            handledProfiles.add(addressBook)
        }
        val shareAddressBook = sysProfiles.find { it.mode == "MoaSetting" && it.item == "ShowShareAddressBook" }//共享通讯录显隐
        if (shareAddressBook != null) {
            handledProfiles.add(shareAddressBook)
        }
        val shareAddressTitle = sysProfiles.find { it.mode == "MoaModelAlias" && it.item == "OrganizeAddressBookAlias" }
        if (shareAddressTitle != null) {
            handledProfiles.add(shareAddressTitle)
        }
        val eipFootprint = sysProfiles.find { it.mode == "MoaSetting" && it.item == "PortalFilterStyle" }
        if (eipFootprint != null) {
            handledProfiles.add(eipFootprint)
        }
        val videMeet = sysProfiles.find { it.mode == "MoaSetting" && it.item == "EnableVideoMeeting" }//视频会议
        if (videMeet != null) {
            handledProfiles.add(videMeet)
        }
        val filterDocument =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "ShowFilterDocument" }
        if (filterDocument != null) {
            handledProfiles.add(filterDocument)
        }
        val favoriteCirculation =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "ShowFavoriteCirculation" }//传阅显隐
        if (favoriteCirculation != null) {
            handledProfiles.add(favoriteCirculation)
        }
        val batchConfirmCirculation =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "ShowBatchConfirmCirculation" }
        if (batchConfirmCirculation != null) {
            handledProfiles.add(batchConfirmCirculation)
        }
        val hideCopy = sysProfiles.find { it.mode == "Circulation" && it.item == "HideCopy" }
        if (hideCopy != null) {
            handledProfiles.add(hideCopy)
        }
        val secretSendText =
            sysProfiles.find { it.mode == "Circulation" && it.item == "SecretSendText" }
        if (secretSendText != null) {
            handledProfiles.add(secretSendText)
        }
        val isHiddenReplyForAll =
            sysProfiles.find { it.mode == "Circulation" && it.item == "ShowBccRecipient" }
        if (isHiddenReplyForAll != null) {
            handledProfiles.add(isHiddenReplyForAll)
        }
        val approvalTextAppend =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "FlowApprovalTextAppend" }//审批固定语
        if (approvalTextAppend != null) {
            handledProfiles.add(approvalTextAppend)
        }
        val time = sysProfiles.find { it.mode == "MoaSetting" && it.item == "SemanticTimeFormat" }//显示移动端时间
        if (time != null) {
            handledProfiles.add(time)
        }
        val addressBookDiscuss =
            sysProfiles.find { it.mode == "MoaModelSwitch" && it.item == "AddressBook" }
        if (addressBookDiscuss != null) {
            handledProfiles.add(addressBookDiscuss)
        }
        val needCurrentWorkFlowDiscuss =
            sysProfiles.find { it.mode == "NeedCurrentWorkFlowDiscuss" && it.item == "NeedCurrentWorkFlowDiscuss" }
        if (needCurrentWorkFlowDiscuss != null)
            handledProfiles.add(needCurrentWorkFlowDiscuss)
        val attachmentHolded = sysProfiles.find { it.mode == "MoaSetting" && it.item == "AttachmentHideLocal" }
        if (attachmentHolded != null) {
            handledProfiles.add(attachmentHolded)
        }
        val HasScan = sysProfiles.find { it.mode == "MoaModelSwitch" && it.item == "Scan" }//扫一扫
        if (HasScan != null) {
            handledProfiles.add(HasScan)
        }
        val costStratestrategyy = sysProfiles.find { it.mode == "MoaModelSwitch" && it.item == "FnaBudget" }//费用预算
        if(costStratestrategyy != null){
            handledProfiles.add(costStratestrategyy)
        }
        val gxfyWageStrategy =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "GxFyWage" }//个性化的工资条显示策略
        if (gxfyWageStrategy != null) {
            handledProfiles.add(gxfyWageStrategy)
        }
        val cfShWageStrategy =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "CfShWage" }//个性化的工资条显示策略
        if (cfShWageStrategy != null) {
            handledProfiles.add(cfShWageStrategy)
        }

        //水印部分
        val waterMarkIp =
            sysProfiles.find { it.mode == "WaterMark" && it.item == "IsIpSelected" }//是否显示Ip水印
        if (waterMarkIp != null) {
            handledProfiles.add(waterMarkIp)
        }
        val waterMarkName =
            sysProfiles.find { it.mode == "WaterMark" && it.item == "IsNameSelected" }//是否显示姓名水印
        if (waterMarkName != null) {
            handledProfiles.add(waterMarkName)
        }
        val waterMarkDep =
            sysProfiles.find { it.mode == "WaterMark" && it.item == "IsDepSelected" }//是否显示部门水印
        if (waterMarkDep != null) {
            handledProfiles.add(waterMarkDep)
        }
        val waterMarkOrgSelect = sysProfiles.find {
            it.mode == "WaterMark" && it.item == "IsTopOrganizationSelect"
        }//是否顶层组织水印
        if (waterMarkOrgSelect != null) {
            handledProfiles.add(waterMarkOrgSelect)
        }
        val portalDetailWaterMark =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "PortalDetailWaterMark" }//是否详情页也显示水印
        if (portalDetailWaterMark != null) {
            handledProfiles.add(portalDetailWaterMark)
        }
        val hideScheduleAdjust =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "HideScheduleAdjust" }
        if (hideScheduleAdjust != null) {
            handledProfiles.add(hideScheduleAdjust)
        }
        val meetingSignQrExpire =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "MeetingSignQRExpire" }
        if (meetingSignQrExpire != null) {
            handledProfiles.add(meetingSignQrExpire)
        }
        val ccLimitNumberTotal =
            sysProfiles.find { it.mode == "CirCulationPermit" && it.item == "MainlyToLimitNumber" }
        if (ccLimitNumberTotal != null) {
            handledProfiles.add(ccLimitNumberTotal)
        }
        val ccLimitNumberPerUser =
            sysProfiles.find { it.mode == "CirCulationPermit" && it.item == "CcLimitNumber" }
        if (ccLimitNumberPerUser != null) {
            handledProfiles.add(ccLimitNumberPerUser)
        }
        val tipBeforeAddAttachmentSwitch =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "TipBeforeAddAttachmentSwitch" }
        if (tipBeforeAddAttachmentSwitch != null) {
            handledProfiles.add(tipBeforeAddAttachmentSwitch)
        }
        val tipBeforeAddAttachmentContent =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "TipBeforeAddAttachmentContent" }
        if (tipBeforeAddAttachmentContent != null) {
            handledProfiles.add(tipBeforeAddAttachmentContent)
        }
        val finalScheduleSearch =
            sysProfiles.find { it.mode == "MoaSetting" && it.item == "FinalScheduleSearch" }
        if (finalScheduleSearch != null) {
            handledProfiles.add(finalScheduleSearch)
        }
        // Nothing is written until every lookup is done. applySetting deletes the user's earlier
        // settings before calling this method.
        handledProfiles.forEach {
            settingRepository.saveProfile(userName, it.mode, it.item, it.value)
        }
    }

    /**
     * Works on the caller's list and changes it. For server versions below 11402 it removes the
     * first Meeting-mode entry, and only that one. It returns only the MoaModelSwitch entries,
     * with their titles filled in, and these are what the observers pass to the desktop callbacks.
     */
    private fun processSysProfiles(
        context: Context,
        userName: String,
        sysProfiles: ArrayList<SysProfile>
    ): java.util.ArrayList<SysProfile> {
        // 去除全局会议配置
        if (testModel.version < 11402) {
            val meetingProfile = sysProfiles.find { it.mode == "Meeting" }
            meetingProfile?.let { sysProfiles.remove(it) }
        }
        var handledProfiles = ArrayList<SysProfile>()
        //参与模块展示
        val applyModel = ArrayList<SysProfile>()
        sysProfiles.forEach {
            if (it.mode == "MoaModelSwitch")
                applyModel.add(it)
        }
        //模块别名重定义
        val modelNamePairs = ArrayList<SysProfile>()
        sysProfiles.forEach {
            if (it.mode == "MoaModelAlias")
                modelNamePairs.add(it)
        }
        //处理导航名称
        applyModel.forEach {
            val item = it
            val oldTitle = modelNamePairs.find {
                it.item == item.item
            }
            if (oldTitle != null) {
                // The title is written onto the shared SysProfile object, so the same element
                // inside response.setting.sysProfiles is changed too.
                item.title = oldTitle.value
            } else {
                var title = ""
                when (item.item) {
                    "Portal" -> title = context.getString(R.string.mode_name_portal)
                    "Survey" -> title = context.getString(R.string.mode_name_survey)
                    "Meeting" -> title = context.getString(R.string.mode_name_meeting)
                    "Knowledge" -> title = context.getString(R.string.mode_name_knowledge)
                    "ArchivesManage" -> title = context.getString(R.string.mode_name_archives_manage)
                    "Schedule" -> title = context.getString(R.string.mode_name_schedule)
                    "Attendance" -> title = context.getString(R.string.mode_name_attendance)
                    "BPM" -> title = context.getString(R.string.mode_name_bpm)
                    "Task" -> title = context.getString(R.string.mode_name_task)
                    "Forum" -> title = context.getString(R.string.mode_name_forum)
                    "Topic" -> title = context.getString(R.string.mode_name_topic)
                    "Document" -> title = context.getString(R.string.mode_name_document)
                    "CarManage" -> title = context.getString(R.string.mode_name_car)
                    "Circulation" -> title = context.getString(R.string.mode_name_circulation)
                    "Supervise" -> title = context.getString(R.string.mode_name_supervise)
                    else -> title = ""
                }
                if (title.isNotBlank()) {
                    item.title = title
                }

            }
            handledProfiles.add(item)
        }
        //保存用户配置
        settingRepository.clearUserSettings(userName)
        handledProfiles.forEach {
            settingRepository.saveProfile(userName, it.mode, it.item, it.value)
        }
        return handledProfiles
    }

    fun updateAppTitle(defaultName: String) {
        // Falls back to defaultName when the model's systemName is empty.
        val name = testModel.systemName
        appTitle.set(
            if (!StringUtils.isEmpty(name)) {
                name
            } else {
                defaultName
            }
        )
    }

    /**
     * 保存用户的配置信息
     */
    fun saveUserProfiles(
        userName: String,
        sysProfiles: List<SysProfile>
    ) {
        sysProfiles.forEach {
            settingRepository.saveProfile(
                userName,
                it.mode,
                it.item,
                it.value
            )
        }
    }

    /**
     * 连接服务器地址
     */
    fun connectServer(context: Context, address: String, listener: SettingsCallback) {
        // The address is stored before the connection test runs; ServerConfigObserver gets the
        // address and the listener to handle the outcome.
        ApiClient.saveBaseUrl(context, address)
        SystemApi.testConnection(context, address).subscribe(
            ServerConfigObserver(context, this, address, listener)
        )
    }

    /**
     * Looks for a file named su in five fixed system directories. Any exception is printed and
     * treated as not found, so the method returns false.
     */
    fun hasSuBinary(): Boolean {
        val paths = arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/")

        try {
            for (path in paths) {
                if (File(path + "su").exists()) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    fun isSmsLoginMode(): Boolean {
        return smsLoginMode.get() == true
    }

    fun isBeingTraced(): Boolean {
        // The path is built from this process's own pid, so the status read is always that of the
        // running app.
        val statusFile = File(String.format(Locale.US, "/proc/%d/status", Process.myPid()))
        try {
            BufferedReader(FileReader(statusFile)).use { bufferedReader ->
            var line: String? = null
            while ((bufferedReader.readLine().also { line = it }) != null) {
                // A line such as "TracerPid:\t1234" splits on the colon into two parts; the
                // trimmed "1234" is not zero, so the method returns true. With "TracerPid:\t0" it
                // keeps reading. A line that will not parse throws, is caught, and the result is
                // false.
                if (line!!.contains("TracerPid")) {
                    val part = Regex(":").split(line!!, 0).toTypedArray()
                    if (part.size == 2) {
                        val pid = part[1].trim { it <= ' ' }.toInt()
                        if (pid != 0) {
                            return true
                        }
                    }
                }
            }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 处理LinkSign授权状态
     */
    private fun handleLinkSign(
        context: Context,
        userName: String,
        model: LinkSignOauthStatus,
        sysProfiles: ArrayList<SysProfile>
    ) {
        if (model.oauthStatus == "1") {
            settingsCallback?.startDesktopActivity(userName, sysProfiles)
        } else {
            settingsCallback?.startLinkSignActivity(userName, sysProfiles)
        }
        LinkSignRepository.saveOauthStatus(context, userName, model)
    }

    fun initHebca(context: Context) {
        // When the approver id is 0, the hebca folder under the root path is deleted and
        // recreated, so it starts empty.
        if (approver.id == 0) {
            val src = FileDeleter.getRootPath()
            val dstPath = "${src}${File.separator}hebca"
            if (FileDeleter.exists(dstPath)) {
                FileDeleter.delete(dstPath)
            }
            FileDeleter.createDir(dstPath)
        }
        val hebcaService = ARouter.getInstance()
            .navigation(HebcaService::class.java)
        // Uses the routed service without a null check, unlike loginWithHebca.
        hebcaSupported = hebcaService.isSupported(context)
    }

    /**
     * 登录
     * @param checkCossCert 是否校验证书中间件
     */
    fun login(
        context: Context,
        checkCossCert: Boolean,
        continueLoginCallback: (() -> Boolean)?,
        captcha: String?,
    ) {
        // Validation runs in a fixed order and stops at the first failure with one toast. A url
        // that is empty or starts with "/api/" counts as having no server address.
        val url = loginInfoRepository.url
        if (url.isEmpty() || url.startsWith("/api/")) {
            if (settingsCallback != null) settingsCallback?.showShortToast(R.string.login_toast_input_server_address)
            return
        }
        if (StringUtils.isEmpty(loginName.get())) {
            if (settingsCallback != null) settingsCallback?.showShortToast(R.string.login_toast_input_login_name)
            return
        }
        if (StringUtils.isEmpty(password.get())) {
            if (settingsCallback != null) settingsCallback?.showShortToast(R.string.login_toast_input_pwd)
            return
        }
        if (captchaRequired.get() == true && captcha.isNullOrEmpty()) {
            settingsCallback?.showShortToast("请输入验证码")
            return
        }
        val userName = loginName.get() ?: ""
        val passwordText = password.get() ?: ""
        val appVersion = FileIntentUtils.getAppVersion(context)
        val deviceToken = AppPreferences.getInstance(context).getChannelId()
        val pwd: String
        val passwordEncryptType: Int
        // The server version picks the cipher and the type code sent with it: 20306 or lower uses
        // desEncrypt with type 0, and 20307 or higher uses aesEncrypt with type 1.
        if (testModel.version > 20306) {
            pwd = CryptoUtil.aesEncrypt(passwordText, "==PhcC2NdCsReuhkvM4Tq3Sj", "==AMwADMwADMwADMwADMwADM")
            passwordEncryptType = 1
        } else {
            pwd = CryptoUtil.desEncrypt(passwordText, "=E0TlxWai9WT")
            passwordEncryptType = 0
        }
        // The caller's hook runs only after all checks and the encryption; returning false cancels
        // the login with no message.
        if (continueLoginCallback != null) {
            if (!continueLoginCallback.invoke()) {
                return
            }
        }
        val transactionId = LinkSignRepository.getOauthStatus(context, userName)?.transactionId
        // Both sides are string literals, so this is false and isOracle is always sent as false.
        val isOracle = "distribute" == "bdetyy"
        val model = LoginRequestModel(
            userName,
            pwd,
            appVersion,
            deviceToken,
            0,
            3,
            passwordEncryptType,
            isOracle,
            captcha,
            transactionId
        )
        // Only the non-captcha path passes userName as bindAccount. On the captcha path, the
        // redirect and LinkSign branches call saveAccountBindAddress with null, which stores
        // nothing.
        if (captchaRequired.get() == true) {
            LoginApi.loginWithRequest(context, model).subscribe(
                LoginResponseObserver(context, checkCossCert)
            )
        } else {
            LoginApi.login(context, model).subscribe(
                LoginResponseObserver(context, checkCossCert, userName)
            )
        }
    }

    /**
     * Stores one account per server address in the "accountBindAddress" preferences, so a later
     * login on the same address replaces it. A null or empty account stores nothing.
     */
    private fun saveAccountBindAddress(context: Context, account: String?) {
        val account = account ?: ""
        if (account.isEmpty())
            return
        val address = currentAddress
        context.getSharedPreferences("accountBindAddress", Context.MODE_PRIVATE).edit()
            .putString(address, account)
            .apply()
    }

    /**
     * Returns the account saved for the current server address, or an empty string when no address
     * is selected or nothing is stored.
     */
    fun getBindAddress(context: Context): String {
        val address = currentAddress
        if (address.isEmpty())
            return ""
        val sp =
            context.getSharedPreferences("accountBindAddress", Context.MODE_PRIVATE)
        return sp.getString(address, "") ?: ""
    }

    private fun bindAccountAddress(context: Context, account: String) {
        saveAccountBindAddress(context, account)
    }

    /**
     * Runs the same url, name and password checks as login() but has no captcha check. The raw
     * password goes to the Hebca service, and the encrypted one goes into SignCallback for the
     * later request.
     */
    fun loginWithHebca(context: Context, continueLoginCallback: (() -> Boolean)?) {
        val url = loginInfoRepository.url
        if (url.isEmpty() || url.startsWith("/api/")) {
            if (settingsCallback != null) settingsCallback?.showShortToast(R.string.login_toast_input_server_address)
            return
        }
        if (StringUtils.isEmpty(loginName.get())) {
            if (settingsCallback != null) settingsCallback?.showShortToast(R.string.login_toast_input_login_name)
            return
        }
        if (StringUtils.isEmpty(password.get())) {
            if (settingsCallback != null) settingsCallback?.showShortToast(R.string.login_toast_input_pwd)
            return
        }
        val accountName = loginName.get() ?: ""
        val passwordText = password.get() ?: ""
        val appVersion = FileIntentUtils.getAppVersion(context)
        val deviceToken = AppPreferences.getInstance(context).getChannelId()
        val pwd: String
        val passwordEncryptType: Int
        if (testModel.version > 20306) {
            pwd = CryptoUtil.aesEncrypt(passwordText, "==PhcC2NdCsReuhkvM4Tq3Sj", "==AMwADMwADMwADMwADMwADM")
            passwordEncryptType = 1
        } else {
            pwd = CryptoUtil.desEncrypt(passwordText, "=E0TlxWai9WT")
            passwordEncryptType = 0
        }
        if (continueLoginCallback != null) {
            if (!continueLoginCallback.invoke()) {
                return
            }
        }
        val hebcaService = ARouter.getInstance()
            .navigation(HebcaService::class.java)
        // The value lies between 0 and 999999 and is converted with no zero padding, so it can be
        // shorter than six digits; for example, 42 becomes "42".
        val pin = SecureRandom().nextInt(1000000).toString()
        // If no HebcaService is routed, the call is skipped and the user gets no message.
        hebcaService?.login(
            context,
            passwordText,
            pin,
            SignCallback(
                accountName,
                pwd,
                appVersion,
                deviceToken,
                passwordEncryptType,
                pin,
                context,
                this
            )
        )
    }

    /**
     * Logs in as the stored approver, using the saved refresh token as the password. The method
     * returns without a message when the server version is below 11404 or no token is stored.
     */
    fun loginByLinkSign(context: Context, os: Int, continueLoginCallback: (() -> Boolean)?) {
        val url = loginInfoRepository.url
        if (url.isEmpty() || url.startsWith("/api/")) {
            if (settingsCallback != null) settingsCallback?.showShortToast(R.string.login_toast_input_server_address)
            return
        }
        if (testModel.version < 11404) {
            return
        }
        val accountName = approver.userName
        val password = ApiClient.getRefreshToken(context)
        if (TextUtils.isEmpty(password)) {
            return
        }
        val appVersion = FileIntentUtils.getAppVersion(context)
        val deviceToken = AppPreferences.getInstance(context).getChannelId()
        val pwd: String
        val passwordEncryptType: Int
        if (testModel.version > 20306) {
            pwd = CryptoUtil.aesEncrypt(password ?: "", "==PhcC2NdCsReuhkvM4Tq3Sj", "==AMwADMwADMwADMwADMwADM")
            passwordEncryptType = 1
        } else {
            pwd = CryptoUtil.desEncrypt(password ?: "", "=E0TlxWai9WT")
            passwordEncryptType = 0
        }
        if (continueLoginCallback != null) {
            if (!continueLoginCallback.invoke()) {
                return
            }
        }
        val transactionId =
            LinkSignRepository.getOauthStatus(context, accountName)?.transactionId

        // Unlike login(), the platform code comes from the os argument, and the observer gets no
        // bindAccount and skips the certificate check.
        LoginApi.login(
            context,
            LoginRequestModel(
                accountName,
                pwd,
                appVersion,
                deviceToken,
                os,
                3,
                passwordEncryptType,
                transactionId = transactionId
            )
        ).subscribe(
            LoginResponseObserver(context, false)
        )
    }

    /**
     * The toast is shown before the RuntimeException is thrown, so the reason appears even though
     * the exception propagates to the caller.
     */
    private fun verifyCertificate(context: Context) {
        if (!CertChecker.verify(context)) {
            settingsCallback?.showShortToast("App证书校验失败，请前往应用市场重新下载")
            throw java.lang.RuntimeException("证书校验失败")
        }
    }

    /**
     * 快捷验证CA登录
     */
    fun addLoginSignJob(
        context: Context,
        callBack: ToastHandler,
        continueLoginCallback: (() -> Boolean)?
    ) {
        // A null login name is sent as an empty account. The request runs on the io scheduler, and
        // SignJobObserver receives the result on the main thread along with the caller's hook.
        val account = loginName.get() ?: ""
        ApiClient.createService(context, BjcaApi::class.java).addLoginSignJob(
            AddSignJobRequest(account)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                SignJobObserver(
                    context,
                    callBack,
                    this,
                    continueLoginCallback
                )
            )
    }

    /**
     * 更新短信登陆按钮
     */
    fun updateSmsButton() {
        // The button appears only when the repository is not editable and the model enables it.
        showSmsLoginBtn.set(!loginInfoRepository.isEditable && testModel.showSmsLoginBtn)
    }

    fun loginBySms(
        context: Context,
        code: String,
        key: String,
        continueLoginCallback: (() -> Boolean)?
    ) {
        if (StringUtils.isEmpty(loginName.get())) {
            if (settingsCallback != null) settingsCallback?.showShortToast("请输入电话")
            return
        }
        if (StringUtils.isEmpty(code)) {
            if (settingsCallback != null) settingsCallback?.showShortToast("请输入短信验证码")
            return
        }
        // The context is cast to Activity, so callers must pass an Activity or the cast throws.
        UiUtils.hideKeyboardForActivity(context as Activity)
        val userName = loginName.get() ?: ""
        val appVersion = FileIntentUtils.getAppVersion(context)
        val deviceToken = AppPreferences.getInstance(context).getChannelId()
        val model = SmsLoginRequestModel(userName, code, appVersion, deviceToken, 0, 3)
        model.smsKey = key
        if (continueLoginCallback != null) {
            if (!continueLoginCallback.invoke()) {
                return
            }
        }
        // SimpleLoginObserver defaults to switching mode after success, so a successful SMS login
        // posts the success event and flips the screen back to account mode.
        LoginApi.loginBySms(context, model).subscribe(
            SimpleLoginObserver(context)
        )
    }

    fun loadSmsLoginButton(context: Context) {
        // An editable repository hides the button at once; otherwise the button's state is settled
        // only after the server profiles arrive in SysProfileObserver.
        if (loginInfoRepository.isEditable) {
            showSmsLoginBtn.set(false)
        } else {
            SystemApi.getSysProfiles(context, currentAddress)
                .subscribe(SysProfileObserver(context, this))
        }
    }

    fun loginWithAccount(
        context: Context,
        account: TestAccount,
        continueLoginCallback: (() -> Boolean)?,
        captcha: String?
    ) {
        // In SMS mode the approver's user name replaces the account's own login id.
        val loginId = if (isSmsLoginMode()) {
            approver.userName
        } else {
            account.loginId
        }
        loginName.set(loginId)
        // The stored password is decrypted with the same key material that login() uses on its AES
        // path. login() then encrypts it again for the current server version.
        val pwd = CryptoUtil.aesDecrypt(
            account.password,
            "==PhcC2NdCsReuhkvM4Tq3Sj",
            "==AMwADMwADMwADMwADMwADM"
        )
        password.set(pwd)
        login(context, false, continueLoginCallback, captcha)
    }

    fun loadTestAccounts() {
        val accounts = testAccountRepository.getAccounts()
        testAccounts.set(accounts)
    }

    /**
     * The update check runs only if the storage permission is granted, and a denial does nothing.
     * The subscription result is not kept, which is why the lint check is suppressed.
     */
    @SuppressLint("CheckResult")
    fun requestStoragePermission(context: FragmentActivity) {
        RxPermissions(context)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {
                    SystemApi
                        .getUpdateInfo(context, 3)
                        .subscribe(UpdateInfoObserver(context))
                }
            }
    }

    private fun applySetting(userName: String, setting: Setting) {
        // The user's old settings are deleted first so that none from an earlier login survive.
        // Then the listed system profiles are saved, followed by every user profile.
        settingRepository.delete(userName)
        saveLoginProfiles(userName, setting.sysProfiles)
        saveUserProfiles(userName, setting.userProfiles)
    }

    /**
     * 处理登录跳转信息
     */
    private fun handleRedirect(model: RedirectModel) {
        // Only route 1 is handled, and other routes do nothing. A missing id or type becomes the
        // text "null", and toInt throws NumberFormatException.
        when (model.route) {
            1 -> {
                val id = model.param["id"].toString().toInt()
                val type = model.param["type"].toString().toInt()
                ARouter.getInstance()
                    .build("/survey/details")
                    .withInt("id", id)
                    .withInt("type", type)
                    .withBoolean("isMeetUserLogin", true)
                    .navigation()
            }
        }
    }

    fun clearCossPrefs(context: Context) {
        // Writing through the delegated properties saves empty strings, and cossCert and
        // cossMsspId read that as no certificate stored.
        var cossMsspId by Preference(context, "CossMsspId", "")
        cossMsspId = ""
        var cossCert by Preference(context, "CossCert", "")
        cossCert = ""
    }

    fun updateLoginState(context: Context) {
        // The literal comparison on the right is true, so only hasBjcaCoss decides this branch.
        // With a stored certificate, the layout switches to CA-only with the agreement shown.
        if (hasBjcaCoss() && "distribute" != "zhszf") {
            showAccountLogin.set(true)
            loginNameVisible.set(true)
            showCaptcha.set(true)
            showAgreement.set(true)
            showForgetPwd.set(false)
            showCa.set(false)
            showSmsLoginBtn.set(false)
            if (cossCert(context).isNotEmpty()) {
                showAccountLogin.set(false)
                loginNameVisible.set(false)
                showCaptcha.set(false)
                showAgreement.set(true)
                showCa.set(true)
            }
        } else if ("distribute" == "bdetyy") {
            showAccountLogin.set(true)
            loginNameVisible.set(true)
            showCaptcha.set(true)
            showAgreement.set(false)
            showForgetPwd.set(false)
            showCa.set(false)
            showSmsLoginBtn.set(false)
            hintText.set(context.getString(R.string.login_toast_input_login_name))
            if (hebcaSupported) {
                // 仅使用CA登录
                showAccountLogin.set(false)
                showCaptcha.set(false)
                showAgreement.set(true)
            }
        } else {
            setLoginTexts(context)
            showForgetPwd(context)
            updateRandomCodeState()
            // Turns a null mode into false so that the visibility line below always gets a
            // definite value.
            smsLoginMode.set(smsLoginMode.get() == true)
            loginNameVisible.set(!(smsLoginMode.get() == true))
            showAccountLogin.set(true)
            showCaptcha.set(true)
            showAgreement.set(false)
            showCa.set(false)
        }

        // Caches the approver's mobile and user name so that switchLoginMode can refill the field
        // when the mode changes.
        val employee = approver
        mobileNumber = employee.mobile ?: ""
        accountName = employee.userName ?: ""
    }

    fun downloadCoss(
        context: Context,
        msspId: String,
        cert: String,
        callback: ToastHandler,
        continueLoginCallback: (() -> Boolean)?
    ) {
        val bjcaCossService = ARouter.getInstance().navigation(BjcaCossService::class.java)
        val cossInformation = testModel.bjcaCoss
        // Does nothing when the model has no bjcaCoss config or BjcaCossService is not routed;
        // CossCallback handles the download result.
        if (cossInformation != null && bjcaCossService != null) {
            bjcaCossService.downloadFile(
                context,
                cossInformation.getActiveServerUrl(context),
                cossInformation.appId,
                msspId,
                cert,
                CossCallback(context, callback, continueLoginCallback)
            )
        }
    }

    /**
     * Every navigation, toast and update prompt in this class that goes through this callback is
     * skipped while it is null.
     */
    var settingsCallback: SettingsCallback? = null

    private fun showSmsCodeDialog(context: Context, mobile: String) {
        InputDialogBuilder(context)
            .setTitle("已发送短信到手机$mobile")
            .setHint("请输入验证码")
            .setFocusable(true)
            .setInputListener(SmsCodeCallback(context, this))
            .show()
    }

    /**
     * 当前版本低于服务端要求的最低版本时需要更新
     */
    private fun isUpdateRequired(context: Context, minVersion: String): Boolean {
        val appVersion = FileIntentUtils.getAppVersion(context)
        // Equal versions return false without a comparison. Otherwise an update is required when
        // getHigherVersion picks minVersion over the installed version.
        return minVersion != appVersion && FileIntentUtils.getHigherVersion(minVersion, appVersion) == minVersion
    }

    /**
     * bindAccount is used only in the redirect and LinkSign branches; the plain desktop path binds
     * the user name from the response instead.
     */
    inner class LoginResponseObserver(
        context: Context,
        private val checkCossCert: Boolean,
        private val bindAccount: String? = null
    ) : LoginObserver(context, loginInfoRepository) {

        override fun onNext(response: LoginResponseModel) {
            super.onNext(response)
            val doubleVerifyLoginModel = response.doubleVerifyLoginModel
            // When a second verification step is needed, the method returns before the user,
            // settings and profiles are stored, and only the parent's onNext has run.
            if (doubleVerifyLoginModel != null) {
                // 需要双重验证，弹出短信验证码输入框
                this@LoginViewModel.doubleVerifyLoginModel = doubleVerifyLoginModel
                showSmsCodeDialog(context, doubleVerifyLoginModel.mobile)
                return
            }
            val userName = response.userInfo?.userName ?: ""
            val userInfo = response.userInfo
            if (userInfo != null) {
                loginInfoRepository.approver = userInfo
            }
            AppPreferences.getInstance(context).setWaterMark(response.userInfo?.waterMark ?: "")
            applySetting(userName, response.setting)
            val sysProfiles = processSysProfiles(context, userName, response.setting.sysProfiles)
            loadLoginData(context)
            // With a bjcaCoss config and no stored certificate, the user is sent to activation and
            // never reaches the desktop, and no LoginSuccessEvent is posted.
            if (hasBjcaCoss() && checkCossCert) {
                val service = ARouter.getInstance().navigation(BjcaCossService::class.java)
                if (service == null) {
                    settingsCallback?.showShortToast("请关联module_bjca_coss模块")
                    return
                }
                val msspId = cossMsspId(context)
                val cert = cossCert(context)
                if (msspId.isEmpty() || cert.isEmpty()) {
                    val bjcaCoss = testModel.bjcaCoss
                    if (bjcaCoss != null) {
                        if (!NetworkStatus.isAvailable(context)) {
                            UiUtils.showToast(context, "网络不可用")
                            return
                        }
                        // 证书未下载时先激活
                        if ("distribute" == "bjxts") {
                            service.activate(
                                context,
                                bjcaCoss.getActiveServerUrl(context),
                                bjcaCoss.appId,
                                object : ActivateCallback {}
                            )
                        } else {
                            ARouter.getInstance()
                                .build("/bjca/active")
                                .withString("Host", bjcaCoss.getActiveServerUrl(context))
                                .withString("AppId", bjcaCoss.appId)
                                .navigation()
                        }
                        return
                    }
                }
            }
            // The last comparison is between identical literals, so the minimum-version check
            // always runs. If an update is required, the user goes to the desktop through the
            // update alert, and LoginSuccessEvent is not posted.
            if ("distribute" == "bjtt" || "distribute" == "bjxts" || "distribute" == "zhszf"
                || "distribute" == "distribute"
            ) {
                val minVersion = response.setting.sysProfiles.find {
                    it.mode == "MoaSetting" && it.item == "AppMinVersion"
                }
                if (minVersion != null && minVersion.value != "") {
                    if (isUpdateRequired(context, minVersion.value)) {
                        settingsCallback?.showUpdateAlertAndStartDesktopActivity(minVersion.value, userName, sysProfiles)
                        bindAccountAddress(context, userName)
                        return
                    }
                }
            }
            EventBus.getDefault().post(LoginSuccessEvent())
            if ("distribute" == "bdetyy" && !hebcaSupported) {
                if (response.hebcaModel?.isBindCa == true) {
                    ARouter.getInstance().build("/hebca/install").withBoolean("goToDesktop", true).navigation()
                    return
                }
            }
            // The redirect takes priority over LinkSign, and each ends the method, so at most one
            // of the three exits is taken.
            if (response.redirectModel != null) {
                saveAccountBindAddress(context, bindAccount)
                handleRedirect(response.redirectModel!!)
                return
            }
            if (response.linkSignModel != null) {
                saveAccountBindAddress(context, bindAccount)
                handleLinkSign(context, userName, response.linkSignModel!!, sysProfiles)
                return
            }
            bindAccountAddress(context, userName)
            settingsCallback?.startDesktopActivity(userName, sysProfiles)
        }

        override fun onAuthError(e: ApiException?) {
            super.onAuthError(e)
            // 密码强度不足时跳转修改密码
            if (e?.code == 401104 || e?.code == 401114) {
                // Needs an Activity context for hiding the keyboard. The current login name is
                // passed on so the password screen can prefill it.
                UiUtils.hideKeyboardForActivity(context as Activity)
                val name = loginName.get()
                UpdatePwdStrengthActivity.start(context, name)
            }
        }

        override fun onError(e: ApiException?) {
            super.onError(e)
            // The toast appears only when the exception carries a non-empty message; a null
            // exception shows nothing.
            if (!e?.errorMessage.isNullOrEmpty()) {
                Toast.makeText(context, e!!.errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A lighter variant used for SMS login. It does not set the approver, handle second
     * verification or check certificates, and it starts the desktop before saving the account
     * binding.
     */
    inner class SimpleLoginObserver(
        context: Context,
        private var switchModeAfterLogin: Boolean = true
    ) : LoginObserver(context, loginInfoRepository) {

        override fun onNext(response: LoginResponseModel) {
            super.onNext(response)
            val userName = response.userInfo?.userName ?: ""
            applySetting(userName, response.setting)
            val sysProfiles = processSysProfiles(context, userName, response.setting.sysProfiles)
            loadLoginData(context)
            if (switchModeAfterLogin) {
                EventBus.getDefault().post(LoginSuccessEvent())
                switchLoginMode(context)
            }
            if ("distribute" == "bjtt" || "distribute" == "bjxts" || "distribute" == "zhszf"
                || "distribute" == "distribute"
            ) {
                val minVersion = response.setting.sysProfiles.find {
                    it.mode == "MoaSetting" && it.item == "AppMinVersion"
                }
                if (minVersion != null && minVersion.value != "") {
                    if (isUpdateRequired(context, minVersion.value)) {
                        settingsCallback?.showUpdateAlertAndStartDesktopActivity(minVersion.value, userName, sysProfiles)
                        bindAccountAddress(context, userName)
                        return
                    }
                }
            }
            settingsCallback?.startDesktopActivity(userName, sysProfiles)
            bindAccountAddress(context, userName)
        }

        override fun onError(e: ApiException?) {
            super.onError(e)
            if (!e?.errorMessage.isNullOrEmpty()) {
                Toast.makeText(context, e!!.errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Handles the result of the update check requested in requestStoragePermission; only status 1
     * leads to installing or downloading a package.
     */
    inner class UpdateInfoObserver(context: Context) : AppUpdateObserver(context, false, false) {

        override fun onNext(o: UpdateInfo) {
            super.onNext(o)
            val info = o as UpdateInfo
            if (info.status == 1) {
                val downloadDir = AvatarUtils.getDownloadPath(context)
                // No separator is added, so the download directory string must end with one.
                // isInsideDir then rejects file names that resolve outside it, such as "../x.apk".
                val path = downloadDir + info.fileName
                if (!isInsideDir(downloadDir, path)) {
                    return
                }
                if (isDownloadValid(info, path)) {
                    // 安装包已下载，直接安装
                    val intent = FileIntentUtils.getInstallIntent(context, File(path))
                    if (intent != null) {
                        context.startActivity(intent)
                    }
                } else {
                    // When no usable package is on disk, the download is handed to the UI as a
                    // VersionUpdate attachment carrying the server's name, size, hash and URL.
                    val att = IoFileAtt(
                        0,
                        info.fileName ?: "",
                        info.fileSize,
                        "",
                        info.hashCode ?: "",
                        "VersionUpdate",
                        info.fileUrl ?: "",
                        null
                    )
                    settingsCallback?.showAttachmentDownloadFragment(att)
                }
            }
        }

        /**
         * Overrides the parent so that every update info it receives is treated as allowed.
         */
        override fun isUpdateAllowed(info: UpdateInfo): Boolean {
            return true
        }

        private fun isInsideDir(baseDir: String, path: String): Boolean {
            return try {
                // Canonical paths resolve ".." and symbolic links before the comparison. Requiring
                // the base path plus a separator rejects the directory itself and sibling names
                // such as "downloads2"; any exception returns false.
                val base = File(baseDir).canonicalFile
                val target = File(path).canonicalFile
                target.path.startsWith(base.path + File.separator)
            } catch (e: Exception) {
                false
            }
        }
    }

}
