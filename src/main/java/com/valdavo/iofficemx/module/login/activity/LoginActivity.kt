/*
 * Drives the login screen: it binds the layout to LoginViewModel, blocks input when the root or
 * tracing checks report true, and may offer a gesture, fingerprint or no-password sign-in based on
 * the stored login type. Button clicks go to view model login calls. Each call passes a lambda
 * that routes through dealLoginChecked, which shows the privacy dialog and then repeats the same
 * call. Two flags are shared across the screen: startFromActivities turns off automatic login, and
 * logoMoved tracks the keyboard-driven animations started from onLayoutChange. The server-address
 * screen reports back through request code 2, which reapplies theme colours and reloads images.
 */
package com.valdavo.iofficemx.module.login.activity

import android.annotation.SuppressLint
import app.util.StringUtils
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.AttachmentSection
import app.callbacks.SettingsCallback
import app.callbacks.ToastHandler
import api.ApiClient
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.db.Preference
import com.valdavo.iofficemx.common.dialog.CancelListener
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.fingerprint.FingerprintManager
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.databinding.ActivityLoginBinding
import com.valdavo.iofficemx.module.db.model.LoginType
import com.valdavo.iofficemx.module.db.model.TestAccount
import com.valdavo.iofficemx.module.forgetPassword.activity.SendSmsActivity
import com.valdavo.iofficemx.module.login.viewmodel.LoginViewModel
import com.valdavo.iofficemx.module.privacy.PrivacyHelper
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt
import com.valdavo.iofficemx.network.model.setting.SysProfile
import com.valdavo.iofficemx.network.model.setting.UpdateInfo
import com.valdavo.iofficemx.service.DownloadService
import com.valdavo.iofficemx.utils.SDKManager
import com.squareup.picasso.Picasso
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import kotlinx.android.synthetic.main.activity_login.*
import app.marker.RuntimeMarker
import rx_activity_result2.RxActivityResult
import app.common.CircleBitmapTransformation
import app.common.AppHelper
import app.util.AvatarUtils
import app.util.UiUtils
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.view.RxView

/**
 * Implements View.OnLayoutChangeListener to detect the keyboard on rlLoginRootView. Implements
 * SettingsCallback so the view model, whose settingsCallback is set to this activity in onCreate,
 * can ask for update alerts, the desktop screen, link signing and attachment downloads.
 */
@RuntimeMarker
class LoginActivity : Hilt_LoginActivity(), View.OnLayoutChangeListener, SettingsCallback {
    private lateinit var binding: ActivityLoginBinding
    /**
     * Used by initView to compose the click streams, so each subscription ends with the matching
     * lifecycle event of this activity.
     */
    private val lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)
    /**
     * Assigned first thing in onCreate. dealLoginChecked, loadBackground and loadLogo all read it,
     * so none of them may run before onCreate.
     */
    private lateinit var privacyHelper: PrivacyHelper
    /**
     * True when the intent carries StartFromActivities. While it is set, checkLoginType returns at
     * once and no gesture, fingerprint or no-password login is offered.
     */
    private var startFromActivities = false
    /**
     * Set only in the logo animation's end callback, to the direction just played.
     * moveLoginViewsUp and moveLoginViewsDown read it so each direction plays once per keyboard
     * show or hide.
     */
    private var logoMoved = false
    /**
     * Created in initTestAccountRecyclerView. The test-account callback skips setItems while this
     * is still null.
     */
    private var testAccountAdapter: SimpleDataBindingAdapter<TestAccount>? = null
    /**
     * When non-null, onRequestPermissionsResult uses its fileName, latestVersion, fileUrl and
     * hashCode to queue the download once permission is granted.
     */
    private var mTempUpdateInfo: UpdateInfo? = null

    private val viewModel: LoginViewModel by viewModels()

    /**
     * Returns true at once if privacy terms are already accepted for login; otherwise it shows the
     * privacy dialog and returns false. On acceptance it ticks the privacy checkbox and runs
     * onSucceedDone 100 ms later on the main looper; on refusal nothing runs. Callers pass a retry
     * of the same login call with null in place of this wrapper, so the retry carries no second
     * privacy wrapper.
     */
    fun dealLoginChecked(onSucceedDone: () -> Unit): Boolean {
        if (privacyHelper.isAgreedLogin()) { return true }
        privacyHelper.showLoginDialog { isAgree ->
            if (isAgree) {
                binding.checkboxPrivacy?.setChecked(true)
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ onSucceedDone.invoke() }, 100)
            }
        }
        return false
    }


    /**
     * Order matters here. privacyHelper is set before anything reads it, and the binding exists
     * before initView runs. initView builds the adapter before observeTestAccounts fills it.
     * FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        privacyHelper = PrivacyHelper(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_login
        )
        // Passes the binding variable id as a raw number; it must match the variable the layout
        // declares for the view model.
        binding.setVariable(139, viewModel)
        viewModel.settingsCallback = this

        initIntentData()
        initView()
        observeTestAccounts()

        // Runs before the root check, so the fields are reset even when login is then blocked.
        resetLoginInputs()

        // On a true result, input is disabled and onCreate returns before the base URL is saved
        // and before any login-type check, privacy dialog or server prompt.
        if (viewModel.hasSuBinary()) {
            viewModel.inputEnabled.set(false)
            showShortToast("设备已经被Root，禁止登录。")
            return
        }
        // Stores the saved address as the API base URL before the branches below can start any
        // request.
        ApiClient.saveBaseUrl(this, viewModel.currentAddress)

        if ("distribute" == "bjtt" && StringUtils.isEmpty(viewModel.currentAddress)) {
            viewModel.connectServer(this, "http://203.0.113.20:84", this)
        } else if ("distribute" == "bjxh") {
            SDKManager.instance.initAll()
            initPresetServerAddressAndCheckLoginType()
        } else {
            initBdetyyAuth()
            checkLoginType()
            viewModel.updateLoginState(this)
            // The login-type check and login state update run before this dialog. The SMS button,
            // SDK init, logo and first-use server prompt wait until the answer equals true, so any
            // other answer skips them.
            privacyHelper.showDialog(true) { isAgree ->
                if (isAgree == true) {
                    viewModel.loadSmsLoginButton(this)
                    SDKManager.instance.initAll()
                    loadLogo()
                    promptServerAddress()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This is checked on every start, so a debugger attached while the app is in the
        // background is still caught. viewModel.updateRandomCodeState() is then skipped.
        if (viewModel.isBeingTraced()) {
            viewModel.inputEnabled.set(false)
            showShortToast("有动态调试风险，禁止登录。")
            return
        }
        viewModel.updateRandomCodeState()
    }

    /**
     * Request code 2 is the code openServerAddress uses. Only an OK result from that screen
     * reapplies colours, images and login state; other codes and results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                2 -> applyLoginViewState()
            }
        }
    }

    /**
     * Login input is switched back on after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.inputEnabled.set(true)
    }

    /**
     * Shows the test-account strip in portrait and removes it in landscape. onKeyboardChanged and
     * the test-account callback can set it again later.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        loTestAccount.visibility = if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fingerprint dialog is also dismissed in onPause, so it is closed whenever the screen
        // leaves the foreground.
        FingerprintManager.INSTANCE.dismissDialog()
    }

    override fun onLayoutChange(
        v: View,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The keyboard is taken as opening when the root view's bottom edge shrinks by more than a
        // third of the display height, and as closing when it grows by the same amount. Example: a
        // 1920 display gives a threshold of 640; a bottom moving from 1800 to 1000 (800 > 640)
        // moves the views up. Zero bottoms, as on the first layout, are ignored.
        val windowHeight = windowManager.defaultDisplay.height
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > windowHeight / 3) {
            moveLoginViewsUp()
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > windowHeight / 3) {
            moveLoginViewsDown()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The reused activity clears its inputs and re-reads StartFromActivities from the new
        // intent. Automatic login is offered again only when that extra is absent or false.
        resetLoginInputs()

        startFromActivities = intent.getBooleanExtra("StartFromActivities", false)
        if (!startFromActivities) {
            checkLoginType()
        }
    }

    override fun onPause() {
        super.onPause()
        FingerprintManager.INSTANCE.dismissDialog()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // For request code 1, the download starts only when the result is non-empty and its
            // first entry is granted. The file goes to AvatarUtils.getDownloadDir plus the
            // update's file name. An empty result, as from a cancelled request, or a denial shows
            // a toast pointing to settings. Nothing is queued while mTempUpdateInfo is null.
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mTempUpdateInfo?.let {
                    val fileName = AvatarUtils.getDownloadDir(this) + it.fileName
                    DownloadService.enqueueVersionDownload(this, "VersionUpdate", it.latestVersion, it.fileUrl, it.hashCode, fileName)
                }
            } else {
                showShortToast("您没有授权该权限，请在设置中打开授权")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshLoginState()
    }

    override fun showAttachmentDownloadFragment(ioFileAtt: IoFileAtt) {
        AttachmentSection.showDownloadFragment(this, ioFileAtt)
    }

    fun showProgressDialog(message: String) {
        super.showProgressDialog()
    }

    override fun showUpdateAlertAndStartDesktopActivity(version: String, userName: String, profiles: ArrayList<SysProfile>) {
        // Cancel goes straight to the desktop. Confirm only requests storage permission and does
        // not open the desktop.
        ConfirmDialogBuilder(this)
            .setTitle("提示")
            .setMessage("有新版本客户端，请及时更新")
            .setConfirmText(R.string.update)
            .setCancelText("继续访问")
            .setCancelListener(object : CancelListener {
                override fun onCancel() {
                    startDesktopActivity(userName, profiles)
                }
            })
            .setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    viewModel.requestStoragePermission(this@LoginActivity)
                }
            })
            .show()
    }

    override fun startDesktopActivity(userName: String, profiles: ArrayList<SysProfile>) {
        // Passes profiles as a parcelable list under DesktopActivity.INTENT_SYSTEM_PROFILES. This
        // activity is not finished, so it stays on the back stack.
        Intent(this, DesktopActivity::class.java).let {
            it.putParcelableArrayListExtra(DesktopActivity.INTENT_SYSTEM_PROFILES, profiles)
            startActivity(it)
        }
    }

    override fun startLinkSignActivity(userName: String, profiles: ArrayList<SysProfile>) {
        val postcard = ARouter.getInstance().build("/login/linkSign")
            .withBoolean("backToLogout", true)
        // completion resolves the route's destination class, so a plain Intent can be started
        // through RxActivityResult and its result arrives as a stream. Only RESULT_OK is handled:
        // oauthStatus "1" opens the desktop, and any other value, null included, is shown in a
        // toast.
        LogisticsCenter.completion(postcard)
        RxActivityResult.on(this).startIntent(Intent(this, postcard.destination)).subscribe { result ->
            if (result.resultCode() == Activity.RESULT_OK) {
                val status = result.data().getStringExtra("oauthStatus")
                if ("1" == status) {
                    startDesktopActivity(userName, profiles)
                } else {
                    showShortToast("授权失败：status=$status")
                }
            }
        }
    }

    /**
     * Mirror of moveLoginViewsUp; it plays only after an up move has finished.
     */
    private fun moveLoginViewsDown() {
        if (logoMoved) {
            animateLogo(false)
            animateSystemName(false)
            animateLoginInput(false)
            animateLoginButton(false)
            animateSettingButton(false)
        }
    }

    /**
     * Animates all five parts together. The guard stops a repeated up event from replaying the
     * shift, since the margin changes made at each animation end would otherwise add up.
     */
    private fun moveLoginViewsUp() {
        if (!logoMoved) {
            animateLogo(true)
            animateSystemName(true)
            animateLoginInput(true)
            animateLoginButton(true)
            animateSettingButton(true)
        }
    }

    private fun initBdetyyAuth() {
        if ("distribute" == "bdetyy") {
            viewModel.initHebca(this)
        }
    }

    private fun promptServerAddress() {
        // Runs only when no server address is stored. It offers to open the server-address screen;
        // declining just closes the dialog.
        if (StringUtils.isEmpty(viewModel.currentAddress)) {
            ConfirmDialogBuilder(this)
                .setMessage("第一次使用需要设置服务器地址，是否现在设置？")
                .setConfirmText("马上设置")
                .setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        openServerAddress()
                    }
                })
                .show()
        }
    }

    /**
     * 如果该用户使用指纹或手势登录，就弹出指纹或手势登录框
     */
    private fun checkLoginType() {
        if (startFromActivities) return

        // 为 true 时本次跳过指纹/手势等登录方式，并重置为 false
        var loginWithPassword by Preference(this, "LoginWithPassword", false)
        if (
            !viewModel.hasBjcaCoss()
            && "distribute" != "zhszf"
            && !loginWithPassword
        ) {
            if (viewModel.hebcaSupported && "distribute" == "bdetyy") {
                return
            }
            // Without a remembered user name there is no stored login type to look up, so nothing
            // is offered.
            val userName = viewModel.approver.userName
            if (StringUtils.isEmpty(userName)) {
                return
            }
            // A gesture type opens GesturePwdLoginActivity with type 1. A fingerprint type signs
            // in only if canUseFingerprint passes. A no-password type calls loginByLinkSign with
            // mode 1. Other types leave the password form as it is.
            when (viewModel.settingRepository.getLoginType(userName)) {
                LoginType.LoginTypeGesture -> {
                    Intent(this, GesturePwdLoginActivity::class.java)
                        .putExtra("type", 1)
                        .let {
                            startActivity(it)
                        }
                }
                LoginType.LoginTypeFingerPrint -> {
                    if (canUseFingerprint()) {
                        fingerprintLogin()
                    }
                }
                LoginType.LoginTypeNoPwd -> {
                    viewModel.loginByLinkSign(this, 1) {
                        dealLoginChecked { viewModel.loginByLinkSign(this, 1, null) }
                    }
                }
                else -> {}
            }
        } else {
            // The flag is cleared whenever the automatic path is skipped, including when COSS
            // credentials exist, so a true value skips exactly one check.
            loginWithPassword = false
        }
    }

    private fun fingerprintLogin() {
        // On success the callback signs in through loginByLinkSign with mode 3. It uses the same
        // privacy retry pattern as the other login paths.
        FingerprintManager.INSTANCE.start(
            this,
            {
                viewModel.loginByLinkSign(this, 3, {
                    dealLoginChecked {
                        viewModel.loginByLinkSign(this, 3, null)
                    }
                })
            }
        )
    }

    private fun canUseFingerprint(): Boolean {
        // All four conditions must hold: the device can authenticate, loginUrl is non-empty and
        // lacks "/api/", testModel.version is at least 11404, and a refresh token is stored.
        // Example: version 11403 returns false even with a token, and an empty loginUrl returns
        // false before the version is read.
        if (!FingerprintManager.INSTANCE.canAuthenticate(this)) {
            return false
        }
        val serverAddress = viewModel.loginUrl

        if (serverAddress.isNotEmpty() && !serverAddress.contains("/api/")) {
            if (viewModel.testModel.version < 11404) {
                return false
            }
            val refreshToken = ApiClient.getRefreshToken(this)
            return !TextUtils.isEmpty(refreshToken)
        }
        return false
    }

    private fun initTestAccountRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        rvTestAccount.layoutManager = layoutManager

        // The adapter starts empty; the test-account callback fills it later.
        val adapter = SimpleDataBindingAdapter<TestAccount>(
            ArrayList(), R.layout.adapter_login_test_login_account, 2
        )
        testAccountAdapter = adapter
        adapter.setItemClickListener { view: View, position: Int -> onTestAccountClick(view, position) }

        rvTestAccount.adapter = adapter

        // The screen height is read once here and reused on every global layout pass. So
        // onKeyboardChanged runs after each layout of the root view, not only when the keyboard
        // changes.
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val mScreenHeight = dm.heightPixels

        rlLoginRootView.viewTreeObserver.addOnGlobalLayoutListener {
            onKeyboardChanged(
                mScreenHeight
            )
        }
    }

    private fun onTestAccountClick(view: View, position: Int) {
        // The captcha code is read once and reused for the privacy retry. Any exception, such as a
        // position outside the current list, is printed and the click is dropped.
        try {
            viewModel.testAccounts.get()?.let {
                val randomCode = binding.loginRandomCodeView.getInputCode(true)
                viewModel.loginWithAccount(this, it[position], {
                    dealLoginChecked { viewModel.loginWithAccount(this, it[position], null, randomCode) }
                }, randomCode)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onKeyboardChanged(screenHeight: Int) {
        val rect = Rect()
        rlLoginRootView.getWindowVisibleDisplayFrame(rect)
        // Example: a screen height of 1920 and a visible-frame bottom of 1100 give 820, which is
        // above 150, so the strip stays invisible. With a gap of 150 px or less, the strip shows
        // only if there are accounts.
        val keyboardHeight = screenHeight - rect.bottom // 输入法的高度
        loTestAccount.visibility = View.INVISIBLE
        if (keyboardHeight <= 150) {
            val list: List<TestAccount>? = viewModel.testAccounts.get()
            if (list != null && list.isNotEmpty()) {
                loTestAccount.visibility = View.VISIBLE
            }
        }
    }

    private fun onSettingClick() {
        openServerAddress()
    }

    private fun onLoginClick() {
        UiUtils.hideKeyboardForActivity(this)
        val code = smsLoginView.cetCode?.text?.toString() ?: ""
        val dataKey = smsLoginView.dataKey
        // SMS mode sends the typed code, or an empty string when the field or its text is null,
        // with the SMS view's dataKey. Otherwise it does a password login with the first flag
        // false; onLoginWithCaClick sets that flag to true.
        if (viewModel.isSmsLoginMode()) {
            viewModel.loginBySms(this, code, dataKey, {
                dealLoginChecked { viewModel.loginBySms(this, code, dataKey, null) }
            })
        } else {
            val randomCode = binding.loginRandomCodeView.getInputCode(true)
            viewModel.login(this, false, {
                dealLoginChecked { viewModel.login(this, false, null, randomCode) }
            }, randomCode)
        }
    }

    private fun onLoginWithCaClick() {
        UiUtils.hideKeyboardForActivity(this)
        // 使用之前的CA证书进行登录
        if (viewModel.hasBjcaCoss()) {
            val userName = viewModel.cossMsspId(this)
            val signature = viewModel.cossCert(this)
            if (userName.isNotEmpty() && signature.isNotEmpty()) {
                viewModel.addLoginSignJob(this, createToastHandler(), {
                    dealLoginChecked { viewModel.addLoginSignJob(this, createToastHandler(), null) }
                })
                return
            }
        }
        if (viewModel.hebcaSupported) {
            viewModel.loginWithHebca(this, {
                dealLoginChecked { viewModel.loginWithHebca(this, null) }
            })
        } else {
            val randomCode = binding.loginRandomCodeView.getInputCode(true)
            viewModel.login(this, true, {
                dealLoginChecked { viewModel.login(this, true, null, randomCode) }
            }, randomCode)
        }
    }

    private fun onResetCaClick() {
        ConfirmDialogBuilder(this)
            .setTitle("请确认操作")
            .setMessage("重置后，需要重新输入登录帐号密码获取CA证书")
            .setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    // Clearing the COSS preferences makes the next CA login fall through to Hebca
                    // or the password path.
                    viewModel.clearCossPrefs(this@LoginActivity)
                    refreshLoginState() // 当登录信息都被重置时，页面上的数据也应该被更新
                    UiUtils.showToast(this@LoginActivity, "操作成功！")
                }
            })
            .show()
    }

    private fun initSmsLoginView() {
        // The SMS code goes to the current loginName, or to an empty string when it is null.
        smsLoginView.onButtonClickListener = {
            smsLoginView.sendSmsCode(viewModel.loginName.get() ?: "")
        }
    }

    private fun onForgetPasswordClick() {
        startActivity(SendSmsActivity::class.java)
    }

    private fun onSmsLoginClick() {
        viewModel.switchLoginMode(this)
    }

    override fun didUpdateSetting() {
        // The view model calls this through SettingsCallback after a setting changes, and the
        // screen redraws from it.
        refreshLoginState()
    }

    /**
     * 刷新登录状态
     */
    private fun refreshLoginState() {
        // This runs from onResume and after a settings update, so login is re-enabled every time
        // the screen returns to the foreground, unless the device is rooted or being traced.
        viewModel.inputEnabled.set(!viewModel.hasSuBinary() && !viewModel.isBeingTraced())
        // Also re-runs the Bdetyy auth init and refreshes the title, login state and SMS button,
        // in this order.
        loadBackground()

        viewModel.updateAppTitle(getString(R.string.app_name))
        initBdetyyAuth()
        viewModel.updateLoginState(this)
        viewModel.updateSmsButton()
    }

    fun initIntentData() {
        // Reads only the launching intent; onNewIntent reads new intents itself.
        startFromActivities = intent.getBooleanExtra("StartFromActivities", false)
    }

    private fun observeTestAccounts() {
        // The callback is added before loadTestAccounts, so a list set during or after loading is
        // not missed. A null or empty list leaves the strip invisible and keeps the adapter's old
        // items.
        viewModel.testAccounts.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                loTestAccount.visibility = View.INVISIBLE
                val list: List<TestAccount>? = viewModel.testAccounts.get()
                if (list != null) {
                    if (list.isNotEmpty()) {
                        for (i in list.indices) {
                            // 初始化下背景颜色
                            when (i % 3) {
                                0 -> list[i].backgroundColor = R.color.login_test_account_0
                                1 -> list[i].backgroundColor = R.color.login_test_account_1
                                2 -> list[i].backgroundColor = R.color.login_test_account_2
                                else -> {}
                            }
                        }
                        testAccountAdapter?.setItems(list)
                        loTestAccount.visibility = View.VISIBLE
                    }
                }
            }
        })
        viewModel.loadTestAccounts()
    }

    private fun createToastHandler(): ToastHandler {
        // Wraps the activity's own toast so the CA sign job can report messages. A new wrapper is
        // made for each call.
        return object : ToastHandler {
            override fun showShortToast(message: String) {
                this@LoginActivity.showShortToast(message)
            }
        }
    }

    private fun initPresetServerAddressAndCheckLoginType() {
        // With no stored address, it connects to a preset server and passes this activity as the
        // callback. Otherwise it goes straight to the login-type check.
        if (StringUtils.isEmpty(viewModel.currentAddress)) {
            viewModel.connectServer(this, "http://203.0.113.10:90", this)
        } else {
            checkLoginType()
        }
    }

    /**
     * 加载背景
     */
    private fun loadBackground() {
        // Nothing loads until the privacy config is agreed. A null or empty URL keeps the current
        // image.
        if (!privacyHelper.isAgreedConfig()) return

        val url: String = viewModel.testModel.backgroundUrl ?: ""
        if (!StringUtils.isEmpty(url)) {
            Picasso.with(this).load(url).into(ivBackground)
        }
    }

    /**
     * 加载Logo
     */
    private fun loadLogo() {
        // Uses the same privacy gate. Without a logo URL it loads the launcher icon. Both paths
        // crop to a circle and use the launcher icon as placeholder and error image.
        if (!privacyHelper.isAgreedConfig()) return

        val logoUrl = viewModel.testModel.logoUrl
        if (!StringUtils.isEmpty(logoUrl)) {
            Picasso.with(this).load(logoUrl).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).transform(
                CircleBitmapTransformation()).into(ivLoginLogo)
        } else {
            Picasso.with(this).load(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).transform(
                CircleBitmapTransformation()).into(ivLoginLogo)
        }
    }

    /**
     * Each click stream keeps only the first click per second, so a double tap cannot start two
     * logins. Must run before observeTestAccounts, because it creates the adapter.
     */
    @SuppressLint("CheckResult")
    fun initView() {
        supportActionBar?.hide()
        rlLoginRootView.addOnLayoutChangeListener(this)
        txtLoginID.setClearDrawable(R.drawable.ic_edittext_delete_gray_48dp)
        txtLoginPwd.setClearDrawable(R.drawable.ic_edittext_delete_gray_48dp)

        RxView
            .clicks(btnSetting)
            .compose(lifecycleProvider.bindToLifecycle())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onSettingClick() }

        RxView
            .clicks(btnLogin)
            .compose(lifecycleProvider.bindToLifecycle())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onLoginClick() }

        RxView
            .clicks(btnLoginWithCa)
            .compose(lifecycleProvider.bindToLifecycle())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onLoginWithCaClick() }

        RxView
            .clicks(btnResetCa)
            .compose(lifecycleProvider.bindToLifecycle())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onResetCaClick() }

        RxView
            .clicks(tvForgetPassword)
            .compose(lifecycleProvider.bindToLifecycle())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onForgetPasswordClick() }

        RxView
            .clicks(tvSmsLogin)
            .compose(lifecycleProvider.bindToLifecycle())
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onSmsLoginClick()
            }

        initSmsLoginView()
        initTestAccountRecyclerView()
    }

    private fun openServerAddress() {
        // Request code 2 must match the case in onActivityResult.
        startActivityForResult(Intent(this, ServerAddressActivity::class.java), 2)
    }

    private fun measureSystemName(): Float {
        // Returns the pixel width of the current title text measured with its own paint; both
        // animations use it for horizontal offsets.
        return tvSystemName.paint.measureText(tvSystemName.text.toString())
    }

    /**
     * Scales the logo to 0.6 about its centre and shifts it left by deltaX and up by deltaY.
     * Example: with 15 dp = 45 px, logo width 200 (scaled to 120) and name width 300, deltaX = (45
     * + 120 + 300) / 2 - 60 = 172.5. deltaY is 200 minus half of each view's height, using integer
     * halves: heights 60 and 200 give 70. Going up, fillAfter holds the end pose; going down,
     * fillBefore is used and the logo ends at its laid-out place.
     */
    private fun animateLogo(isUp: Boolean) {
        val ivLogoLayoutParams = ivLoginLogo.layoutParams as RelativeLayout.LayoutParams
        val tvSystemNameLayoutParams = tvSystemName.layoutParams as RelativeLayout.LayoutParams
        val animationSet = AnimationSet(true)
        val margin = UiUtils.dpToPx(15f, this)
        val logoWidth = ivLoginLogo.layoutParams.width * 0.6f
        val systemNameWidth = measureSystemName()
        val deltaX = (margin + logoWidth  + systemNameWidth) / 2 - logoWidth / 2
        val deltaY = 200F - (
                tvSystemNameLayoutParams.height / 2) - (ivLogoLayoutParams.height / 2
                )
        if (isUp) {
            val scaleAnimation = ScaleAnimation(1f, 0.6f, 1f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animationSet.addAnimation(scaleAnimation)
            val translateAnimation = TranslateAnimation(0f, -deltaX, 0f, -deltaY)
            animationSet.addAnimation(translateAnimation)
            animationSet.fillAfter = true
            animationSet.fillBefore = false
        } else {
            val scaleAnimation = ScaleAnimation(0.6f, 1f, 0.6f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animationSet.addAnimation(scaleAnimation)
            val translateAnimation = TranslateAnimation(-deltaX, 0f, -deltaY, 0f)
            animationSet.addAnimation(translateAnimation)
            animationSet.fillAfter = false
            animationSet.fillBefore = true
        }
        animationSet.duration = 500
        animationSet.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // logoMoved changes only when this 500 ms animation ends.
                logoMoved = isUp
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        ivLoginLogo.startAnimation(animationSet)
    }

    private fun animateSystemName(isUp: Boolean) {
        val margin = UiUtils.dpToPx(15f, this)
        val logoWidth = ivLoginLogo.layoutParams.width * 0.6f
        val systemNameWidth = measureSystemName()
        // The name moves right by half the combined row width minus half its own width: 232.5 -
        // 150 = 82.5 with the numbers above. It also moves up the same fixed 200 px as the input
        // block.
        val deltaX = (margin + logoWidth  + systemNameWidth) / 2 - systemNameWidth / 2

        val tranlateAnimation = if (isUp) {
            TranslateAnimation(0f, deltaX, 0f, -200f).apply {
                fillAfter = true
                fillBefore = false
            }
        } else {
            TranslateAnimation(deltaX, 0f, -200f, 0f).apply {
                fillAfter = false
                fillBefore = true
            }
        }
        tranlateAnimation.duration = 500
        tvSystemName.startAnimation(tranlateAnimation)
    }

    private fun animateLoginInput(isUp: Boolean) {
        val tranlateAnimation = if (isUp) {
            TranslateAnimation(0f, 0f, 0f, -200f)
        } else {
            TranslateAnimation(0f, 0f, 0f, 200f)
        }
        tranlateAnimation.duration = 500
        tranlateAnimation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // The translation is only visual. At its end the animation is cleared and the top
            // margin shifts by the same 200 px, so the block stays put and touches land on the
            // moved views.
            override fun onAnimationEnd(animation: Animation) {
                loLoginInput.clearAnimation()
                val layoutParams = loLoginInput.layoutParams as RelativeLayout.LayoutParams
                if (isUp) {
                    layoutParams.topMargin = layoutParams.topMargin - 200
                } else {
                    layoutParams.topMargin = layoutParams.topMargin + 200
                }

                loLoginInput.layoutParams = layoutParams
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        loLoginInput.startAnimation(tranlateAnimation)
    }

    private fun animateLoginButton(isUp: Boolean) {
        // Example: at density 3, 30 dp is 90 px, so the button shifts 290 px. The same truncated
        // value is subtracted going up and added going down, so a full cycle restores the margin.
        val buttonHeight = UiUtils.dpToPx(30f, this) + 200f
        val tranlateAnimation = if (isUp) {
            TranslateAnimation(0f, 0f, 0f, -buttonHeight)
        } else {
            TranslateAnimation(0f, 0f, 0f, buttonHeight)
        }
        tranlateAnimation.duration = 500
        tranlateAnimation.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                btnLogin.clearAnimation()
                val layoutParams = btnLogin.layoutParams as RelativeLayout.LayoutParams
                if (isUp) {
                    layoutParams.topMargin = layoutParams.topMargin - buttonHeight.toInt()
                } else {
                    layoutParams.topMargin = layoutParams.topMargin + buttonHeight.toInt()
                }
                btnLogin.layoutParams = layoutParams
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        btnLogin.startAnimation(tranlateAnimation)
    }

    private fun animateSettingButton(isUp: Boolean) {
        val buttonHeight = UiUtils.dpToPx(30f, this) + 200f
        val animationSet = AnimationSet(true)
        // The button also fades out going up and in going down. At the end, visibility is set
        // because the alpha change is lost after clearAnimation; this keeps the hidden button
        // hidden and unclickable.
        if (isUp) {
            animationSet.addAnimation(TranslateAnimation(0f, 0f, 0f, -buttonHeight))
            animationSet.addAnimation(AlphaAnimation(1f, 0f))
        } else {
            animationSet.addAnimation(TranslateAnimation(0f, 0f, 0f, buttonHeight))
            animationSet.addAnimation(AlphaAnimation(0f, 1f))
        }
        animationSet.duration = 500
        animationSet.setAnimationListener(object : AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                animation.setAnimationListener(null)
                btnSetting.clearAnimation()
                val layoutParams = btnSetting.layoutParams as RelativeLayout.LayoutParams
                if (isUp) {
                    layoutParams.topMargin = layoutParams.topMargin - buttonHeight.toInt()
                } else {
                    layoutParams.topMargin = layoutParams.topMargin + buttonHeight.toInt()
                }
                btnSetting.layoutParams = layoutParams
                btnSetting.visibility = if (isUp) View.INVISIBLE else View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        btnSetting.startAnimation(animationSet)
    }

    private fun applyLoginViewState() {
        // Runs after the server-address screen returns OK. It clears the inputs, then reapplies
        // theme colours, background, logo and login state.
        resetLoginInputs()

        val color = UiUtils.getThemeColor(this, R.attr.color_login_id)
        txtLoginID.setTextColor(color)
        txtLoginID.setHintTextColor(color)
        txtLoginPwd.setTextColor(color)
        txtLoginPwd.setHintTextColor(color)

        val primaryColor = UiUtils.getThemeColor(this, R.attr.color_primary)
        btnLogin.setBackgroundColor(primaryColor)

        loadBackground()
        loadLogo()
        viewModel.updateLoginState(this)
    }

    /**
     * 恢复登录界面
     */
    private fun resetLoginInputs() {
        // The name field is filled from getBindAddress and the password is cleared. The captcha
        // refreshes only when captchaRequired holds true; null counts as false.
        viewModel.loginName.set(viewModel.getBindAddress(this))
        viewModel.password.set("")
        if (viewModel.captchaRequired.get() == true) {
            binding.loginRandomCodeView.refreshCode()
        }
    }

    companion object
}
