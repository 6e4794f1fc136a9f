/*
 * Lets a user sign in by drawing a pattern on a nine-dot lock view instead of typing a password.
 * onCreate binds the views, reads the launch type and registers the gesture callback. Patterns
 * long enough go to loginWithGesture, which hashes the pattern, encrypts it with the stored tokens
 * and sends a login request. Failed authentications are counted, and the fifth sends the user to
 * the password login route. A successful login stores the returned user info on the injected
 * repository and, for launch type 1, opens DesktopActivity with a rebuilt module profile list.
 */
package com.valdavo.iofficemx.module.login.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import api.ApiClient
import app.update.LoginObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.login.LoginRequestModel
import com.valdavo.iofficemx.network.model.login.LoginResponseModel
import com.valdavo.iofficemx.network.model.setting.SysProfile
import com.valdavo.widgets.HfButton
import com.takwolf.android.lock9.Lock9View
import app.common.AppHelper
import app.crypto.CryptoUtil
import javax.inject.Inject
import manager.AddUpManager
import app.flow.ui.FlowPageCallback
import app.api.LoginApi
import app.util.AppPreferences
import app.util.FileIntentUtils

class GesturePwdLoginActivity : Hilt_GesturePwdLoginActivity() {

    /**
     * Counts failed gesture logins for this activity instance and is never reset here, so the
     * limit of 5 spans every attempt made on this screen.
     */
    private var attemptCount = 0

    private lateinit var tipsView: TextView
    private lateinit var gestureView: Lock9View
    private lateinit var loginWithPwdButton: HfButton
    private lateinit var forgetPwdButton: HfButton

    /**
     * Injected by Hilt during super.onCreate. It supplies the user name and model.version, and it
     * receives the approver after a successful login.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    companion object {
        /**
         * A value of 0 (also the default when the extra is missing) hides the password button. A
         * value of 1 makes a successful login open the desktop; any other value only finishes.
         */
        const val INTENT_TYPE = "type"
    }

    fun initIntentData() {
        val type = intent.getIntExtra(INTENT_TYPE, 0)
        if (type == 0) {
            loginWithPwdButton.visibility = View.GONE
        }
    }

    private fun bindViews() {
        tipsView = findViewById(R.id.tvTips)
        gestureView = findViewById(R.id.lock_9_view)
        loginWithPwdButton = findViewById(R.id.btnLoginWithPwd)
        forgetPwdButton = findViewById(R.id.btnForgetPwd)
    }

    private fun initActionBar() {
        supportActionBar?.apply {
            title = "使用密码登录"
            hide()
        }
    }

    /**
     * super is not called, so back never closes this screen; it only sends the app to the home
     * screen.
     */
    override fun onBackPressed() {
        AppHelper.goToHomeScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gesture_login)

        // Views must be bound before initIntentData touches loginWithPwdButton, or the lateinit
        // access throws.
        initActionBar()
        bindViews()
        initIntentData()
        bindClickListeners()

        gestureView.setCallBack { password ->
            tipsView.visibility = View.INVISIBLE
            // Patterns shorter than 4 characters are rejected locally, with no request sent and no
            // failed attempt counted.
            if (password.length < 4) {
                showTip(getString(R.string.login_label_gesture_length_error))
            } else {
                loginWithGesture(password)
            }
        }
    }

    private fun bindClickListeners() {
        loginWithPwdButton.setOnClickListener {
            navigateToLogin()
        }

        forgetPwdButton.setOnClickListener {
            // The flag is set before routing, so it is already in place when the login route
            // opens.
            AddUpManager.getInstance().setForgotPassword(true)
            navigateToLogin()
        }
    }

    private fun loginWithGesture(gesture: String) {
        val userName = loginInfoRepository.approver.getUserName()
        val appVersion = FileIntentUtils.getAppVersion(this)
        val deviceToken = AppPreferences.getInstance(this).getChannelId()
        val refreshToken = ApiClient.getRefreshToken(this)
        val token = ApiClient.getToken(this)
        // The dashed MD5 has its dashes stripped, so "AB-CD" becomes "ABCD". The result is then
        // joined as token&refreshToken&hash before encryption.
        val md5Pwd = CryptoUtil.md5Dashed(gesture)
        val md5PwdWithoutDash = md5Pwd.replace("-", "")

        // Versions above 20306 take the AES form, older ones the DES form
        val (pwdString, accessCode) = if (loginInfoRepository.model.version > 20306) {
            val key = "==AetV2YpZmZvlmbhZ2Zu9Ga"
            val vector = "==AMwADMwADMwADMwADMwADM"
            CryptoUtil.aesEncrypt("$token&$refreshToken&$md5PwdWithoutDash", key, vector) to 1
        } else {
            CryptoUtil.desEncrypt("$token&$refreshToken&$md5PwdWithoutDash", "=E0TlxWai9WT") to 0
        }

        // accessCode goes as the last argument so the request names the cipher that was used;
        // model.version exactly 20306 takes the DES branch.
        val request = LoginRequestModel(userName, pwdString, appVersion, deviceToken, 2, 3, accessCode)
        LoginApi.login(this, request).subscribe(object : LoginObserver(this, loginInfoRepository) {
            override fun onAuthError(ex: ApiException) {
                super.onAuthError(ex)
                super.dismissProgress()

                // After the 2nd failure, attemptCount is 2 and the tip shows 5 - 2 = 3 tries left.
                // The 5th failure shows a toast and routes to password login instead.
                attemptCount++
                if (attemptCount >= 5) {
                    showShortToast(R.string.login_toast_gesture_error_5_times)
                    navigateToLogin()
                } else {
                    val errorTip = String.format(
                            resources.getString(R.string.login_label_gesture_input_error),
                            5 - attemptCount
                    )
                    showTip(errorTip)
                }
            }

            override fun onNext(t: LoginResponseModel) {
                super.onNext(t)

                // When userInfo is null, the previous approver is kept.
                t.userInfo?.let {
                    loginInfoRepository.approver = it
                }

                if (intent.getIntExtra(INTENT_TYPE, 0) == 1) {
                    navigateToDesktop(t.setting.sysProfiles)
                }
                // Every successful login closes this screen, whether or not the desktop was
                // opened.
                finish()
            }
        })
    }

    /**
     * The gesture callback hides this tip again at the start of each new pattern.
     */
    private fun showTip(message: String) {
        tipsView.text = message
        tipsView.visibility = View.VISIBLE
        val shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_tips)
        tipsView.startAnimation(shakeAnimation)
    }

    private fun navigateToDesktop(profiles: ArrayList<SysProfile>) {
        // When model.version is below 11402, only the first profile with mode "Meeting" is
        // removed, and it is removed from the passed list itself.
        if (loginInfoRepository.model.version < 11402) {
            profiles.find { it.mode == "Meeting" }?.let { profiles.remove(it) }
        }

        val sortedProfiles = buildProfileList(profiles)

        val intent = Intent(this, DesktopActivity::class.java)
        intent.putParcelableArrayListExtra(DesktopActivity.INTENT_SYSTEM_PROFILES, sortedProfiles)
        startActivity(intent)
    }

    private fun navigateToLogin() {
        ARouter.getInstance()
                .build("/login/index")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .withBoolean("StartFromActivities", true)
                .navigation()
    }

    /**
     * Keeps only "MoaModelSwitch" profiles in their original order and renames them in place.
     * "MoaModelAlias" entries serve only as title sources, and every other mode is dropped.
     */
    private fun buildProfileList(profiles: ArrayList<SysProfile>): ArrayList<SysProfile> {
        val dataList = ArrayList<SysProfile>()

        val switches = profiles.filter { it.mode == "MoaModelSwitch" }
        val aliases = profiles.filter { it.mode == "MoaModelAlias" }

        switches.forEach { item ->
            val value = aliases.find { it.item == item.item }
            if (value != null) {
                item.title = value.value
            } else {
                val defName = when (item.item) {
                    "Portal" -> getString(R.string.mode_name_portal)
                    "Meeting" -> getString(R.string.mode_name_meeting)
                    "Knowledge" -> getString(R.string.mode_name_knowledge)
                    "Schedule" -> getString(R.string.mode_name_schedule)
                    "BPM" -> getString(R.string.mode_name_bpm)
                    "Document" -> getString(R.string.mode_name_document)
                    "Circulation" -> getString(R.string.mode_name_circulation)
                    else -> ""
                }
                // Unknown items map to "", so their existing title is left unchanged.
                if (!defName.isBlank()) {
                    item.title = defName
                }
            }
            dataList.add(item)
        }

        return dataList
    }
}
