/*
 * Gates app use and login on privacy-terms consent by keeping two yes/no flags under one key in
 * two private SharedPreferences files and showing confirm dialogs built with ConfirmDialogBuilder.
 * showDialog handles app-level consent: it returns at once when the config flag is true. Otherwise
 * it shows a notice dialog that can lead to a second, stricter dialog whose refusal ends the
 * process. showLoginDialog records login consent separately. The build*Message methods return text
 * in which each bracketed terms title is blue and opens a web page through ARouter when tapped.
 */
package com.valdavo.iofficemx.module.privacy

import android.content.Context
import android.content.SharedPreferences
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.dialog.CancelListener
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.alibaba.android.arouter.launcher.ARouter
import java.util.regex.Pattern
import kotlin.system.exitProcess

class PrivacyHelper (
    private val context : Context
){
    /**
     * Separate file names keep login consent apart from app-level consent, so setting one flag
     * never changes the other.
     */
    private val loginPreferenceName = "privacyConfig_login_checked"
    private val configPreferenceName = "privacyConfig"
    /**
     * Both files use this same key; only the file tells the two flags apart.
     */
    private val agreeStatusName = "isAgree"

    fun getLoginCheckedPrefs() : SharedPreferences{
        return context.getSharedPreferences(loginPreferenceName, Context.MODE_PRIVATE)
    }

    fun getConfigPrefs() : SharedPreferences{
        return context.getSharedPreferences(configPreferenceName, Context.MODE_PRIVATE)
    }

    /**
     * Defaults to false when nothing is stored, so a fresh install counts as not agreed.
     */
    fun isAgreedConfig() : Boolean {
        return getConfigPrefs().getBoolean(agreeStatusName, false)
    }

    fun isAgreedLogin() : Boolean {
        return getLoginCheckedPrefs().getBoolean(agreeStatusName, false)
    }

    private fun saveAgreedConfig(isAgree : Boolean){
        // apply() writes to disk asynchronously but updates the in-memory value at once, so an
        // immediate isAgreedConfig call already sees the new value.
        getConfigPrefs().edit().putBoolean(agreeStatusName, isAgree).apply()
    }

    fun saveAgreedLogin(isAgree : Boolean){
        getLoginCheckedPrefs().edit().putBoolean(agreeStatusName, isAgree).apply()
    }

    /**
     * Because super is not called, the default link colour and underline are both skipped; the
     * blue comes from the separate ForegroundColorSpan set beside it.
     */
    private class PolicyReminderSpan : ClickableSpan(){

        override fun onClick(widget: View) {
            ARouter
                .getInstance()
                .build("/widget/web")
                .withString("url", "http://www.vendor.example/newsinfo/1849980.html")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Adapts a Boolean callback to the dialog listener interface: confirm reports true, and
     * PrivacyCancelListener reports false, so one lambda can serve both buttons.
     */
    private class PrivacyConfirmListener(
        private val callback: (Boolean)-> Unit
    ) : ConfirmListener {
        override fun onConfirm() {
            callback(true)
        }
    }

    private class PrivacyCancelListener(
        private val callback: (Boolean)-> Unit
    ) : CancelListener {
        override fun onCancel() {
            callback(false)
        }
    }

    fun showDialog(reshowOnCancel : Boolean, b : ((Boolean) -> Unit)?){
        if ("distribute" == "bjxh"){
            saveAgreedConfig(true)
            b?.invoke(true)
            return
        }

        // When consent is already stored, the callback fires synchronously with true and no dialog
        // is built.
        if (isAgreedConfig()){
            b?.invoke(true)
            return
        }

        // Tapping outside does not close this dialog, so the user has to choose one of the two
        // buttons.
        val builder =
            ConfirmDialogBuilder(context)
                .setDismissOnTouchOutside(false)
                .setTitle("隐私条款")
                .setMessage(buildPrivacyNotice())
                .setCancelText("不同意")
                .setConfirmText("同意")
                .setConfirmListener(object :ConfirmListener{
                    override fun onConfirm() {
                        saveAgreedConfig(true)
                        b?.invoke(true)
                    }
                })
                .setCancelListener(object : CancelListener{
                    override fun onCancel() {
                        // With reshowOnCancel, the first refusal is neither stored nor reported;
                        // the answer from the stricter follow-up dialog is what gets saved and
                        // passed to b.
                        if (reshowOnCancel) {
                            // Second chance: declining again exits the app
                            showPrivacyDialog { isAgree ->
                                saveAgreedConfig(isAgree)
                                b?.invoke(isAgree)
                                if (!isAgree) {
                                    // The callback runs before exitProcess, so it still receives
                                    // false before the process ends.
                                    exitProcess(0)
                                }
                            }
                        }else{
                            // Without reshowOnCancel a single refusal is final: false is stored
                            // and reported, and the app keeps running.
                            saveAgreedConfig(false)
                            b?.invoke(false)
                        }
                    }
                })

        builder.show()
    }

    private fun showPrivacyDialog(l : ((Boolean) -> Unit)){
        val builder = ConfirmDialogBuilder(context)
                .setDismissOnTouchOutside(false)
                .setTitle("隐私条款")
                .setMessage(buildPolicyMessage())
                .setConfirmText("同意")
                .setCancelText("不同意并退出")
                .setConfirmListener(PrivacyConfirmListener(l))
                .setCancelListener(PrivacyCancelListener(l))

        builder.show()
    }

    fun buildPolicyMessage(): CharSequence{
        // The terms title appears twice in this text, so the loop below attaches two
        // colour-and-click span pairs.
        val message = "我们将严格按照《隐私条款》向您提供服务并保护您的个人信息，若您仍不同意《隐私条款》，将影响您正常使用我们的服务。"
        val messageSpan = SpannableStringBuilder(message)

        // The title contains no regex metacharacters, so Pattern matches it literally.
        val regex = "《隐私条款》"
        val p = Pattern.compile(regex)
        val m = p.matcher(messageSpan)

        while (m.find()){
            val start = m.start()
            val end = m.end()
            val span = object : ClickableSpan(){

                override fun onClick(widget: View) {
                    ARouter
                        .getInstance()
                        .build("/widget/web")
                        .withString("url", "http://www.vendor.example/newsinfo/1849980.html")
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            messageSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_blue)),start,end,SPAN_EXCLUSIVE_EXCLUSIVE)
            // The colour span is exclusive at both ends while the click span is inclusive at its
            // end, so text inserted right after the title would become clickable but stay
            // uncoloured.
            messageSpan.setSpan(span,start,end,SPAN_EXCLUSIVE_INCLUSIVE)
        }

        return messageSpan
    }

    fun buildAgreementMessage() : CharSequence {
        // The title is the last six characters after a 19-character prefix, so the single match
        // gives start 19 and end 25, the full length of the string.
        val message = "为保障与你相关的合法权益，请阅读并同意《隐私条款》"
        val messageSpan = SpannableStringBuilder(message)

        val regex = "《隐私条款》"
        val p = Pattern.compile(regex)
        val m = p.matcher(messageSpan)

        while (m.find()){
            val start = m.start()
            val end = m.end()
            val span = object : ClickableSpan(){

                override fun onClick(widget: View) {
                    ARouter
                        .getInstance()
                        .build("/widget/web")
                        .withString("url", "http://www.vendor.example/newsinfo/1849980.html")
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            messageSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_blue)),start,end,SPAN_EXCLUSIVE_EXCLUSIVE)
            messageSpan.setSpan(span,start,end,SPAN_EXCLUSIVE_INCLUSIVE)
        }

        return messageSpan
    }

    fun buildPrivacyNotice() : CharSequence {

        val message = "我们非常重视您的隐私，为保障您的隐私安全，请您在使用前务必仔细阅读《隐私条款》，您点击“同意”即视为您接受本条款，我们将按照相关法律法规来合法使用和保护您的个人信息。"
        val messageSpan = SpannableStringBuilder(message)

        val regex = "《隐私条款》"
        val p = Pattern.compile(regex)
        val m = p.matcher(messageSpan)

        while (m.find()){
            val start = m.start()
            val end = m.end()
            // Each match gets a new span instance, because setting the same span object again
            // moves it instead of adding a second one.
            val span = PolicyReminderSpan()
            messageSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_blue)),start,end,SPAN_EXCLUSIVE_EXCLUSIVE)
            messageSpan.setSpan(span,start,end,SPAN_EXCLUSIVE_INCLUSIVE)
        }

        return messageSpan
    }

    /**
     * Shown on every call without checking isAgreedLogin; both buttons store the answer in the
     * login file and then pass it to b.
     */
    fun showLoginDialog(b : ((Boolean) -> Unit)){
        val builder = ConfirmDialogBuilder(context)
            .setTitle("隐私条款")
            .setMessage(buildAgreementMessage())
            .setConfirmListener(object :ConfirmListener{
                override fun onConfirm() {
                    saveAgreedLogin(true)
                    b.invoke(true)
                }
            })
            .setCancelListener(object :CancelListener{
                override fun onCancel() {
                    saveAgreedLogin(false)
                    b.invoke(false)
                }
            })
            .setConfirmText("同意并登录")
            .setCancelText("不同意")
            .setDismissOnTouchOutside(false)

        builder.show()
    }
}
