/*
 * Lets the user set a gesture password by drawing the same pattern twice on a pattern lock view.
 * The first valid draw is kept in gesturePassword and shown on a small step grid. A second
 * matching draw is hashed, encrypted and sent to the server as a profile value; on success the
 * login type is saved as gesture and the screen closes with RESULT_OK. Reset clears the first
 * draw, and leaving with Back saves the login type as password instead.
 */
package com.valdavo.iofficemx.module.setting.activity

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.api.SystemApi
import app.config.LoginPrefKeys
import app.crypto.CryptoUtil
import app.flow.ui.FlowPageCallback
import app.network.ProgressObserver
import app.util.StringUtils
import com.valdavo.iofficemx.module.db.model.LoginType
import com.valdavo.iofficemx.module.setting.R
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.setting.SysProfile
import com.valdavo.widgets.HfButton
import com.takwolf.android.lock9.Lock9View
import dagger.hilt.android.AndroidEntryPoint
import setting.SettingRepository
import javax.inject.Inject

/**
 * 设置手势密码
 */
@AndroidEntryPoint
class GestureLockActivity : Hilt_GestureLockActivity() {
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    /**
     * 首次输入的手势密码
     */
    private var gesturePassword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_set_gesture_lock)

        // Each completed pattern arrives as a string of node numbers and is passed to
        // handleGestureInput.
        findViewById<Lock9View>(R.id.lock_9_view).setCallBack { password ->
            handleGestureInput(password)
        }

        findViewById<HfButton>(R.id.btnReset).setOnClickListener(this::onResetClicked)
    }

    private fun handleGestureInput(input: String) {
        findViewById<TextView>(R.id.tvTips).visibility = View.INVISIBLE
        // Patterns shorter than four nodes are rejected, and any stored first draw stays
        // untouched.
        if (input.length < 4) {
            showTip(R.string.setting_label_gesture_length_error)
            return
        }

        // A null or empty value means this is the first draw; it is stored, and Reset is enabled
        // so the user can start over.
        if (StringUtils.isEmpty(gesturePassword)) {
            gesturePassword = input
            findViewById<HfButton>(R.id.btnReset).isEnabled = true
            updateSteps(input)
        } else if (gesturePassword == input) {
            try {
                val md5 = CryptoUtil.md5Dashed(input)
                var isDES = false
                // Above version 20306 of loginInfoRepository.model, the MD5 digest is
                // AES-encrypted and sent with type 1; otherwise it is DES-encrypted and sent with
                // type 0.
                val encrypted = if (loginInfoRepository.model.version > 20306) {
                    CryptoUtil.aesEncrypt(md5,
                            "==AetV2YpZmZvlmbhZ2Zu9Ga",
                            "==AMwADMwADMwADMwADMwADM")
                } else {
                    isDES = true
                    CryptoUtil.desEncrypt(md5, "=E0TlxWai9WT")
                }
                submitGesturePassword(encrypted, if (isDES) 0 else 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A mismatching second draw keeps the first one, so the user can retry the
            // confirmation.
            showTip(R.string.setting_label_gesture_input_error)
        }
    }

    fun onResetClicked(view: View) {
        gesturePassword = null
        findViewById<HfButton>(R.id.btnReset).isEnabled = false
        findViewById<TextView>(R.id.tvTips).visibility = View.INVISIBLE
        updateSteps("")
    }

    /**
     * 显示提示消息
     *
     * @param messageId 消息资源ID
     */
    fun showTip(messageId: Int) {
        findViewById<TextView>(R.id.tvTips).setText(messageId)
        findViewById<TextView>(R.id.tvTips).visibility = View.VISIBLE

        val alpha = AnimationUtils.loadAnimation(this, R.anim.shake_tips)
        findViewById<TextView>(R.id.tvTips).startAnimation(alpha)
    }

    override fun onBackPressed() {
        // Back records password login for the current user, after the superclass has handled the
        // press.
        super.onBackPressed()

        val userName = loginInfoRepository.approver.getUserName()
        settingRepository.saveLoginType(userName, LoginType.LoginTypePwd)
    }

    /**
     * 更新手势节点图片提示
     */
    private fun updateSteps(password: String) {
        // 根据手势更新图片提示
        val table = this.findViewById<TableLayout>(R.id.tableStep1)

        val tableCount = table.childCount
        // Walks the step table row by row, skipping children that are not TableRow, and treats
        // each row's children as image views.
        for (i in 0..tableCount - 1) {
            val tableRow = table.getChildAt(i)
            if (tableRow.javaClass == TableRow::class.java) {
                val rowCount = (tableRow as TableRow).childCount
                for (rowIndex in 0..rowCount - 1) {
                    val imageButton = tableRow.getChildAt(rowIndex) as ImageView
                    // Nodes are numbered row by row from 1, so row 1, column 2 gives 1*3+2+1 = 6.
                    // A node is shown active when its number appears in the password, and an empty
                    // string resets every node.
                    val index = (i * 3) + rowIndex + 1
                    if (password.contains(index.toString())) {
                        imageButton.setImageResource(R.drawable.node_small_active)
                    } else {
                        imageButton.setImageResource(R.drawable.node_small_normal)
                    }
                }
            }
        }

    }

    private fun submitGesturePassword(password: String, encryptType: Int) {

        // The profile entry carries the gesture key, an empty second field, the encrypted value
        // and the encryption type.
        SystemApi.updateProfile(this,
                SysProfile(LoginPrefKeys.gesturePasswordKey,
                        "",
                        password,
                        encryptType))
                .subscribe(object : ProgressObserver<OperationResult>(this) {
                    override fun onNext(operationResult: OperationResult) {
                        super.onNext(operationResult)

                        val userName = NetworkCache.getInstance().getUserInfo(this@GestureLockActivity).userName
                        // Gesture login is recorded only after the update succeeds; the result is
                        // then set to OK and the screen closes.
                        settingRepository.saveLoginType(userName, LoginType.LoginTypeGesture)

                        setResult(RESULT_OK)
                        finish()
                    }
                })
    }
}
