/*
 * Backs the desktop screen by reading per-user feature switches from the setting repository, keyed
 * by the approver's user name, and turning them into booleans and into the popup menu list.
 * Network actions such as fetching the account name, opening a survey, signing a meeting,
 * submitting a scanned code and refreshing the token each subscribe an observer and react in
 * onNext by updating LiveData, navigating with ARouter or showing a toast. The flag getters read
 * settings again on every call, so they follow the latest stored values.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.LoginApi
import app.api.ModuleApi
import app.api.UserPrivilegeService
import app.common.EventLogger
import common.ScanHelper
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.util.DateTimeHelper
import app.util.JsonUtils
import app.util.StringUtils
import app.util.UiUtils
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.module.db.model.NotificationInfo
import com.valdavo.iofficemx.module.login.network.model.QrBaseModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.meeting.MeetingSignResult
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.setting.SysProfile
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Calendar
import manager.AddUpManager
import setting.SettingRepository
import workbench.WorkbenchRepository
import model.DeskPopupItemModel

class DesktopViewModel(
    application: Application,
    private val loginInfoRepository: FlowPageCallback,
    private val settingRepository: SettingRepository
) : AndroidViewModel(application) {

    /**
     * Holds the account name from fetchStringData and starts as the empty string set in init.
     */
    val dataResult = MutableLiveData<String>()
    val enableResult = MutableLiveData<Boolean>()
    /**
     * Kept as a field so the observers, resource lookups and API calls below can use it as their
     * Context.
     */
    private val application: Application = application

    /**
     * Read from the repository on every access, so it reflects the current approver rather than a
     * cached one.
     */
    val employee: Employee
        get() = loginInfoRepository.approver

    /**
     * 二维码有效时长（按秒累加），默认 30
     */
    val qrExpireMinutes: Int
        get() {
            val setting = settingRepository
                .getSetting(employee.userName, "MoaSetting", "MeetingSignQRExpire")
            // Falls back to 30 when the setting is absent, its value is null or it is not an
            // integer, so "45" gives 45 and "abc" gives 30. isQrExpired adds this number as
            // seconds.
            return if (setting != null) setting.value?.toIntOrNull() ?: 30 else 30
        }

    init {
        dataResult.value = ""
    }

    fun checkPendingAlert() {
        val gesturePwdManager = AddUpManager.getInstance()
        // Only ever raises the flag, so when no reset is needed enableResult keeps whatever value
        // it had.
        if (gesturePwdManager.needReset()) {
            enableResult.value = true
        }
    }

    fun fetchStringData() {
        UserPrivilegeService.getAccountName(application)
            .subscribe(object : ProgressObserver<BaseResponseModel<String>>(application) {
                override fun onNext(baseResponseModel: BaseResponseModel<String>) {
                    // Only status 1 replaces the value, and any other status leaves the previous
                    // text, which starts out empty.
                    if (baseResponseModel.status == 1) {
                        dataResult.value = baseResponseModel.data
                    }
                }
            })
    }

    /**
     * 二维码仍在有效期内时返回 true；数据为空或解析失败时也返回 true
     */
    fun isQrExpired(qrBaseModel: QrBaseModel): Boolean {
        try {
            val qrData: String? = qrBaseModel.data
            if (qrData == null || qrData.isEmpty() == true) {
                return true
            }
            val c = Calendar.getInstance()
            // Read as yyyy-MM-dd'T'HH:mm:ss or yyyy-MM-dd HH:mm:ss.
            c.time = DateTimeHelper.parse(qrData)!!
            c.add(Calendar.SECOND, qrExpireMinutes)
            // True while the parsed time plus the allowance is still later than now: with a QR
            // time of 10:00:00 and the default 30, the result is true until just before 10:00:30
            // and false from then on.
            return c.after(Calendar.getInstance())
        } catch (e: Exception) {
            return true
        }
    }

    fun loadSurveyDetail(id: Int) {
        ModuleApi.getModule(application, id)
            .subscribe(object : ProgressObserver<OperationResult>(application) {
                override fun onNext(operationResult: OperationResult) {
                    super.onNext(operationResult)
                    // Status 1 opens the survey detail page with the same id and type 0, and any
                    // other status only shows the server's message.
                    if (operationResult.status == 1) {
                        ARouter.getInstance().build("/survey/details")
                            .withInt("id", id)
                            .withInt("type", 0)
                            .navigation()
                    } else {
                        UiUtils.showToastSafe(application, operationResult.message)
                    }
                }
            })
    }

    fun startScanner(activity: FragmentActivity) {
        ScanHelper.start(activity)
    }

    /**
     * 是否启用通讯录
     */
    fun isAddressBookEnabled(): Boolean {
        val pv = settingRepository
            .getSetting(loginInfoRepository.approver.userName, "MoaModelSwitch", "AddressBook")
            ?.value ?: "true"

        // A missing setting, a null value and an empty string all default to "true", so the
        // address book is on unless a non-empty value other than "true" is stored, such as
        // "false".
        return pv.ifEmpty { "true" } == "true"
    }

    /**
     * 从设置信息判断是否启用预算资金计划
     */
    fun isFnaBudgetEnabled(): Boolean {
        val setting = settingRepository
            .getSetting(loginInfoRepository.approver.userName, "MoaModelSwitch", "FnaBudget")
        // Unlike the address book switch, this defaults to off, and only the exact value "true"
        // enables it.
        return setting != null && !TextUtils.isEmpty(setting.value) && "true" == setting.value
    }

    /**
     * Whether a scanned all-digit code is offered as an asset barcode (asset stock-taking): user
     * setting MoaModelSwitch/AssetReview, on only when exactly "true" (like FnaBudget).
     */
    fun isAssetBarcodeEnabled(): Boolean {
        val setting = settingRepository
            .getSetting(loginInfoRepository.approver.userName, "MoaModelSwitch", "AssetReview")
        return "true" == setting?.value
    }

    /**
     * 从设置信息判断是否启用视频会议
     */
    fun isVideoMeetingEnabled(): Boolean {
        val setting = settingRepository.getSetting(employee.userName, "MoaSetting", "EnableVideoMeeting")
        // Reads from the MoaSetting group rather than MoaModelSwitch, and only the exact value
        // "true" enables it.
        return setting?.value == "true"
    }

    /**
     * Builds the popup menu in a fixed order of scan, circulation, flow, schedule, budget, voice
     * and video meeting, adding each entry only when its condition holds, so the list may be
     * empty.
     */
    fun buildMenuItems(profiles: List<SysProfile>?): ArrayList<DeskPopupItemModel> {
        val items = ArrayList<DeskPopupItemModel>()
        val userName = employee.userName
        val gesturePwdManager = AddUpManager.getInstance()
        // The scan entry is hidden only when the add-up status is exactly 1, and any other status
        // shows it.
        if (gesturePwdManager.getAddUpStatus(application, userName) != 1) {
            items.add(DeskPopupItemModel(application.getString(R.string.desk_menu_scan_qr), R.drawable.ic_desk_menu_scan_qr_theme_24dp))
        }
        if (settingRepository.isEnabled(userName, "Circulation")) {
            items.add(DeskPopupItemModel(application.getString(R.string.desk_menu_add_circulation), R.drawable.ic_desk_menu_circulation_theme_24dp))
        }
        if (settingRepository.isEnabled(userName, "BPM")) {
            items.add(DeskPopupItemModel(application.getString(R.string.desk_menu_add_flow), R.drawable.ic_desk_menu_flow_theme_24dp))
        }
        if (settingRepository.isEnabled(userName, "Schedule")) {
            items.add(DeskPopupItemModel(application.getString(R.string.desk_menu_add_schedule), R.drawable.ic_desk_menu_schedule_theme_24dp))
        }
        if (isFnaBudgetEnabled()) {
            items.add(DeskPopupItemModel(application.getString(R.string.desk_menu_add_fnabudget), R.drawable.ic_reimburse_add_primary))
        }
        // With null profiles the voice entry is skipped even when the Voice module is enabled.
        if (profiles != null) {
            var name: String = application.getString(R.string.desk_menu_add_voice)
            // The loop does not stop at a match, so when several profiles have item "Voice" the
            // last one's title wins, and with none the string resource stays.
            for (profile in profiles) {
                if (profile.item == "Voice") {
                    name = profile.title
                }
            }
            if (settingRepository.isEnabled(userName, "Voice")) {
                items.add(DeskPopupItemModel(name, R.drawable.ic_mic_color_primary_24dp))
            }
        }
        if (isVideoMeetingEnabled()) {
            items.add(DeskPopupItemModel("视频会议", R.drawable.ic_svg_videoconferencing))
        }
        return items
    }

    fun handlePushMessage(pushMessage: String) {
        // Empty messages are ignored; otherwise the JSON is parsed into a NotificationInfo and
        // handed to UiUtils for routing.
        if (StringUtils.isNotEmpty(pushMessage)) {
            val notification =
                JsonUtils.fromJson(pushMessage, NotificationInfo::class.java)
            UiUtils.routeNotification(notification)
        }
    }

    val isBdetyyHisEnabled: Boolean
        get() {
            val setting = settingRepository
                .getSetting(loginInfoRepository.approver.userName, "MoaSetting", "BdetyyHisInterface")
            // Any non-empty value enables this, including "false", and only a missing setting or
            // an empty value disables it.
            return setting != null && !StringUtils.isEmpty(setting.value)
        }

    /**
     * 首页增加 控件搭建（滚动）新样式
     */
    fun isIndexStyleV2Enabled(): Boolean {
        val setting = settingRepository
            .getSetting(loginInfoRepository.approver.userName, "MoaSetting", "IndexStyleV2")
        return if (setting != null) setting.value == "true" else false
    }

    fun signMeeting(meetingId: Int, userName: String) {
        LoginApi.signMeeting(application, meetingId, userName)
            .subscribe(object : ProgressObserver<MeetingSignResult>(application) {
                override fun onNext(meetingSignResult: MeetingSignResult) {
                    // Navigates whatever the sign result holds, passing the whole result to the
                    // result page as a Parcelable.
                    ARouter.getInstance()
                        .build("/meeting/signResult")
                        .withParcelable("model", meetingSignResult)
                        .navigation()
                }
            })
    }

    fun submitQrCode(code: String) {
        WorkbenchRepository.submitQrCode(application, code)
            .subscribe(object : ProgressObserver<BaseResponseModel<Int>>(application) {
                override fun onNext(response: BaseResponseModel<Int>) {
                    // Shows the server's message for every response without checking its status.
                    UiUtils.showToastSafe(application, response.message)
                }
            })
    }

    /**
     * 首页九宫格
     */
    fun isJiugongEnabled(): Boolean {
        val setting = settingRepository.getSetting(employee.userName, "MoaSetting", "WorkJiugong")
        return if (setting == null) {
            // Only the exact value "true" turns on the grid, and a missing setting or a null value
            // gives false.
            false
        } else setting.value != null && "true" == setting.value
    }

    /**
     * 更新Token
     */
    fun updateToken() {
        WorkbenchRepository.checkDeviceStatus(application)
            .subscribe(object : AuthAwareObserver<OperationResult>(application) {
                override fun onNext(operationResult: OperationResult) {
                    // Calls super before logging so the observer's base handling still runs, and
                    // onError below does the same.
                    super.onNext(operationResult)
                    EventLogger.logEvent("DesktopViewModel", "Token更新成功")
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    EventLogger.logEvent("DesktopViewModel", "Token更新失败：" + e.message)
                }
            })
    }
}
