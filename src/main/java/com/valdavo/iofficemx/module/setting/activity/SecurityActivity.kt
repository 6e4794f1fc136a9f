/*
 * Security settings screen: the user picks a login method (password, no password, gesture,
 * fingerprint), changes the login or gesture password, sets the gesture lock interval and requests
 * account cancellation. Login type and lock interval are stored per user name in
 * settingRepository. A change to either is first sent to the server through
 * SystemApi.updateProfile; only on success is it saved locally and the screen refreshed. Gesture
 * selection goes through GestureLockActivity and comes back in onActivityResult, and fingerprint
 * selection requires a successful FingerprintManager authentication. Cancellation is a chain: a
 * notice dialog, then a license check, then LogoutCheckCallback, then a second confirmation, and
 * finally logout.
 */
package com.valdavo.iofficemx.module.setting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.util.EnvironmentChecker
import app.util.HebcaLauncher
import app.util.UiUtils

import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.dialog.SimpleConfirmBuilder
import com.valdavo.iofficemx.common.fingerprint.FingerprintManager
import com.valdavo.iofficemx.common.widget.form.activity.SingleSelectActivity
import com.valdavo.iofficemx.module.db.model.LoginType
import com.valdavo.iofficemx.module.db.model.Setting
import com.valdavo.iofficemx.module.setting.R
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.setting.SysProfile

import app.api.SystemApi
import app.config.LoginPrefKeys
import app.flow.ui.FlowPageCallback
import app.network.ProgressObserver

import api.ApiClient

import setting.SettingRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
class SecurityActivity : Hilt_SecurityActivity(), View.OnClickListener {

    /**
     * Per-user store for the login type and the gesture lock interval, keyed by
     * getCurrentUserName().
     */
    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * Supplies the current approver's user name and the model.showLogoutAccount flag that initView
     * reads.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * Cached by initView from settingRepository and stays null until initView first runs. The
     * click handlers compare against it, so tapping the option that is already selected sends no
     * request.
     */
    var loginType: LoginType? = null

    private fun onPasswordLoginClick(v: View?) {
        if (loginType != LoginType.LoginTypePwd) {
            updateLoginType(LoginType.LoginTypePwd)
        }
    }

    private fun onNoPasswordLoginClick(v: View?) {
        if (loginType != LoginType.LoginTypeNoPwd) {
            updateLoginType(LoginType.LoginTypeNoPwd)
        }
    }

    private fun onGestureLoginClick(v: View?) {
        if (loginType != LoginType.LoginTypeGesture) {
            updateLoginType(LoginType.LoginTypeGesture)
        }
    }

    /**
     * Fingerprint becomes the login type only inside the authentication success callback. A device
     * that cannot authenticate gets a toast, and the stored type stays unchanged.
     */
    private fun onFingerprintLoginClick(v: View?) {
        if (loginType != LoginType.LoginTypeFingerPrint) {
            if (FingerprintManager.INSTANCE.canAuthenticate(this)) {
                FingerprintManager.INSTANCE.start(this, {
                    updateLoginType(LoginType.LoginTypeFingerPrint)
                })
            } else {
                showShortToast("该设备不支持指纹登录")
            }
        }
    }

    /**
     * Gesture is handled locally through GestureLockActivity. Every other type goes to the server
     * first and is saved locally only after the request succeeds.
     */
    fun updateLoginType(type: LoginType) {

        if (type == LoginType.LoginTypeGesture) {
            // The result comes back in onActivityResult under REQUEST_CODE_GESTURE_PASSWORD, where
            // the gesture type is saved and the screen refreshed.
            startActivityForResult(Intent(this, GestureLockActivity::class.java), REQUEST_CODE_GESTURE_PASSWORD)
            return
        }

        // Builds the profile entry under LoginPrefKeys.loginTypeKey, with the type's value as a
        // string.
        val model = SysProfile(LoginPrefKeys.loginTypeKey, "", "${type.value}")

        SystemApi
            .updateProfile(this, model)
            .subscribe(object : ProgressObserver<OperationResult>(this) {
                override fun onNext(operationResult: OperationResult) {
                    super.onNext(operationResult)
                    // This runs only on success. If the request fails, nothing is stored and the
                    // checkmarks stay as they were.
                    settingRepository.saveLoginType(getCurrentUserName(), type)
                    initView()
                }
            })
    }

    /**
     * Rebuilds the whole screen from stored settings. It runs at creation and after every
     * successful change.
     */
    fun initView() {
        loginType = settingRepository.getLoginType(getCurrentUserName())

        // All four checkmarks are hidden first, so at most one is shown afterwards; a null
        // loginType leaves all four hidden.
        findViewById<ImageView>(R.id.imgPasswordChecked).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.imgNoPasswordChecked).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.imgGestureChecked).visibility = View.INVISIBLE
        findViewById<ImageView>(R.id.imgFingerprintChecked).visibility = View.INVISIBLE

        when (loginType) {
            LoginType.LoginTypePwd -> {
                findViewById<ImageView>(R.id.imgPasswordChecked).visibility = View.VISIBLE
            }
            LoginType.LoginTypeNoPwd -> {
                findViewById<ImageView>(R.id.imgNoPasswordChecked).visibility = View.VISIBLE
            }
            LoginType.LoginTypeGesture -> {
                findViewById<ImageView>(R.id.imgGestureChecked).visibility = View.VISIBLE
            }
            LoginType.LoginTypeFingerPrint -> {
                // If the stored type is fingerprint but the device can no longer authenticate,
                // this switches to password through updateLoginType. When that request succeeds,
                // initView runs again.
                if (FingerprintManager.INSTANCE.canAuthenticate(this)) {
                    findViewById<ImageView>(R.id.imgFingerprintChecked).visibility = View.VISIBLE
                } else {
                    updateLoginType(LoginType.LoginTypePwd)
                }
            }
            else -> {

            }
        }

        // The gesture settings section is shown only while gesture is the active login type.
        findViewById<LinearLayout>(R.id.section_gesture_setting).visibility = if (loginType == LoginType.LoginTypeGesture) View.VISIBLE else View.GONE

        val times = resources.getStringArray(R.array.setting_security_lock_interval)
        val interval = settingRepository.getGestureLockInterval(getCurrentUserName())
        // The stored interval is turned into an index into setting_security_lock_interval, so
        // getGestureLockIntervalIndex must return a position within that array.
        findViewById<TextView>(R.id.txtLockTime).text = times[Setting.getGestureLockIntervalIndex(interval)]

        // When both checks return true, the login type chooser is hidden and the password row is
        // relabeled; onClick makes the same check to route that row.
        if (HebcaLauncher.launchHebca(this) && EnvironmentChecker.isHebcaFlavor()) {

            findViewById<LinearLayout>(R.id.llLoginType).visibility = View.GONE
            findViewById<TextView>(R.id.tvEditPwd).text = "修改ca密码"
        }

        findViewById<LinearLayout>(R.id.section_logout_account).visibility = if (loginInfoRepository.model.showLogoutAccount) View.VISIBLE else View.GONE
    }

    /**
     * Deletes the approver's stored settings and clears the refresh token. It then opens the login
     * route with NEW_TASK and CLEAR_TOP and passes StartFromActivities as true.
     */
    fun logout() {

        val userName = loginInfoRepository.approver.userName
        settingRepository.delete(userName)

        ApiClient.clearRefreshToken(this)

        ARouter.getInstance().build("/login/index").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).withBoolean("StartFromActivities", true).navigation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled child screen changes nothing here.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQUEST_CODE_GESTURE_PASSWORD -> {
                    settingRepository.saveLoginType(getCurrentUserName(), LoginType.LoginTypeGesture)
                    initView()
                }
                SELECT_TAG_LOGIN_TYPE -> {
                    // A missing extra yields -1.
                    val index = data?.getIntExtra("REMINDSELECT_REMIND_POSITION", -1)
                    if (null == index || index != -1) {
                        val types = LoginType.values()
                        // selected positions are offset by one against LoginType.values()
                        updateLoginType(types[index!! + 1])
                    }
                }
                SELECT_TAG_INTERVAL -> {
                    // A missing extra yields position 0. The sign extra becomes the label shown
                    // once the interval is saved.
                    val position = data?.getIntExtra("REMINDSELECT_REMIND_POSITION", 0)
                    val sign = data?.getStringExtra("REMINDSELECT_SIGN")
                    val interval = Setting.getGestureLockIntervalWithIndex(position!!)
                    saveLockInterval(interval, sign!!)
                }
            }
        }
    }

    /**
     * Receives the license check made after the first cancellation dialog. If data is true, it
     * shows the server message in a confirm dialog that does not close on an outside touch, and
     * confirming calls logout. Otherwise it shows the message as a toast.
     */
    class LogoutCheckCallback(private val activity: SecurityActivity) : ProgressObserver<BaseResponseModel<Boolean>>(activity) {

        override fun onNext(t: BaseResponseModel<Boolean>) {
            if (t.data) {
                // The listener holds the activity so that confirming can call logout on it.
                class LogoutConfirmListener(private val activity: SecurityActivity) : ConfirmListener {
                    override fun onConfirm() {
                        activity.logout()
                    }
                }
                SimpleConfirmBuilder(activity)
                    .setDismissOnTouchOutside(false)
                    .setMessage(t.message)
                    .setConfirmText("完成并退出")
                    .setConfirmListener(LogoutConfirmListener(activity))
                    .show()
            } else {
                activity.showShortToast(t.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security)
        initView()
        initEvent()
    }

    override fun onDestroy() {
        // Closes any open fingerprint dialog so it does not outlive the screen; onPause does the
        // same when the screen loses the foreground.
        FingerprintManager.INSTANCE.dismissDialog()
        super.onDestroy()
    }

    override fun onPause() {
        FingerprintManager.INSTANCE.dismissDialog()
        super.onPause()
    }

    /**
     * Key used for every per-user read and write in settingRepository.
     */
    fun getCurrentUserName(): String = loginInfoRepository.approver.userName

    fun initEvent() {
        findViewById<RelativeLayout>(R.id.rlLoginTypePassword).setOnClickListener { onPasswordLoginClick(it) }
        findViewById<RelativeLayout>(R.id.rlLoginTypeNoPassword).setOnClickListener { onNoPasswordLoginClick(it) }
        findViewById<RelativeLayout>(R.id.rlLoginTypeGesturePassword).setOnClickListener { onGestureLoginClick(it) }
        findViewById<RelativeLayout>(R.id.rlLoginTypeFingerprintPassword).setOnClickListener { onFingerprintLoginClick(it) }

        // These four rows share onClick, which dispatches on the view id.
        findViewById<RelativeLayout>(R.id.rowUpdateLoginPwd).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rowLockTime).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rowUpdateGesturePwd).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rowLogoutAccount).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rowUpdateLoginPwd -> {
                // The in-app password page opens unless both checks return true; in that case the
                // /hebca/changePassword route opens instead.
                if (!HebcaLauncher.launchHebca(this) || !EnvironmentChecker.isHebcaFlavor()) {
                    openUpdatePassword()
                } else {
                    ARouter.getInstance().build("/hebca/changePassword").navigation()
                }
            }

            R.id.rowUpdateGesturePwd -> {
                openGestureSetting()
            }

            R.id.rowLockTime -> {
                showLockTimePicker()
            }

            R.id.rowLogoutAccount -> {
                showLogoutConfirm()
            }
        }
    }

    /**
     * First step of cancellation: a notice dialog. Confirming it only starts the license check;
     * logout happens only after the second confirmation inside LogoutCheckCallback.
     */
    fun showLogoutConfirm() {

        val content = """
             1.管理员将在7天内处理你的注销申请，处理期间你将不能登录你的账号，如果需要撤销申请请联系管理员。

             2.注销成功后账号中所有内容将被删除（包括不限于传阅、流程、日程等数据）且无法恢复，请谨慎操作。

             3.如有任何问题，请及时联系管理员。
        """.trimIndent()

        ConfirmDialogBuilder(this)
            .setPopupBackground(UiUtils.dpToPx(400.0f, this))
            .setGravity(Gravity.START)
            .setMessage(content)
            .setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    SystemApi.checkLicenseValid(this@SecurityActivity).subscribe(LogoutCheckCallback(this@SecurityActivity))
                }
            })
            .show()
    }

    fun openUpdatePassword() {
        startActivity(UpdatePwdActivity::class.java)
    }

    fun openGestureSetting() {
        startActivity(GestureLockActivity::class.java)
    }

    /**
     * Opens the single-choice list with the current interval preselected. The chosen position
     * returns to onActivityResult under SELECT_TAG_INTERVAL.
     */
    fun showLockTimePicker() {
        val position = Setting.getGestureLockIntervalIndex(settingRepository.getGestureLockInterval(getCurrentUserName()))
        val onlyTitles = resources.getStringArray(R.array.setting_security_lock_interval)
        startActivityForResult(SingleSelectActivity.createIntentByIndex(this, position, onlyTitles), SELECT_TAG_INTERVAL)
    }

    /**
     * Sends the interval under gestureLockIntervalKey. Only after success does it store the
     * interval locally and show lockTime, so a failed request leaves the old label.
     */
    fun saveLockInterval(interval: Int, lockTime: String) {
        val model = SysProfile(LoginPrefKeys.gestureLockIntervalKey, "", "$interval")
        SystemApi
            .updateProfile(this, model)
            .subscribe(object : ProgressObserver<OperationResult>(this) {
                override fun onNext(operationResult: OperationResult) {
                    super.onNext(operationResult)

                    settingRepository.updateIntSetting(getCurrentUserName(), interval)

                    findViewById<TextView>(R.id.txtLockTime).text = lockTime
                }
            })
    }

    /**
     * Request codes must stay distinct, because onActivityResult routes results by these values.
     */
    companion object {

        const val SELECT_TAG_LOGIN_TYPE = 1

        const val SELECT_TAG_INTERVAL = 2

        const val REQUEST_CODE_GESTURE_PASSWORD = 3
    }
}
