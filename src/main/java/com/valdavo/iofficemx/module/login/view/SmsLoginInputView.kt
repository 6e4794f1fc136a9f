/*
 * Wraps a code input and a send button for SMS login, asks LoginApi for a code, and runs a
 * per-second countdown on the button after a successful send. Ticks come from a java.util.Timer
 * thread and are posted to a CountdownHandler, so remainingSeconds is only changed under a lock on
 * this view. The view registers with EventBus when it is built. On detach or on a
 * LoginSuccessEvent it cancels the timer and restores the button.
 */
package com.valdavo.iofficemx.module.login.view

import android.app.Activity
import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.api.LoginApi
import app.network.ProgressObserver
import app.timer.CountdownHandler
import app.util.UiUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import event.LoginSuccessEvent
import com.flyco.roundview.RoundTextView
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.widgets.ClearEditText
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SmsLoginInputView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    var timer: Timer? = null
    var button: RoundTextView? = null
    var cetCode: ClearEditText? = null
    /**
     * Countdown length in seconds, at one tick per second.
     */
    var MAX_TIME: Int = 60
    private var remainingSeconds = 0
    var timerHandler: CountdownHandler? = null
    var onButtonClickListener: (() -> Unit)? = null

    var dataKey = ""

    init {
        // Inflated without a parent, so addView assigns default params and the width is then
        // forced to MATCH_PARENT.
        val view = RelativeLayout.inflate(context, R.layout.view_sms_login_input, null)
        addView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
        button = view.findViewById(R.id.btnSend)
        button?.apply {
            setOnClickListener {
                onButtonClickListener?.invoke()
            }
        }
        cetCode = view.findViewById(R.id.cetCode)

        EventBus.getDefault().register(this)
    }

    /**
     * 关闭定时器
     */
    fun stopCountdown() {
        timer?.cancel()
        timer = null
        button?.setText("发送短信")
        resetCountdown()
    }

    /**
     * 启动定时器
     */
    private fun startCountdown() {

        // The first send starts the timer. Later sends while it still runs reuse it and pass the
        // current remainingSeconds to the handler's start.
        if (timer == null) {
            remainingSeconds = MAX_TIME
            timer = Timer()
            timerHandler = CountdownHandler(button)
            // Fixed rate with zero delay, so the first tick fires at once: with MAX_TIME 60 the
            // handler gets 59, then 58 a second later.
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    val message = Message()
                    message.arg1 = synchronized(this@SmsLoginInputView) { --remainingSeconds }
                    timerHandler?.sendMessage(message)
                }
            }, 0, 1000)
        } else {
            timerHandler?.start(button, remainingSeconds)
        }
    }

    private fun resetCountdown() {
        synchronized(this) { remainingSeconds = MAX_TIME }
        button?.run {
            isEnabled = true
        }
    }

    fun sendSmsCode(loginId: String) {

        // The context must be an Activity, or this cast throws.
        UiUtils.hideKeyboardForActivity(context as Activity)

        if (loginId.isEmpty()) {
            UiUtils.showToastSafe(context, context.getString(R.string.login_toast_input_login_mobile))
            return
        }

        LoginApi.sendSmsCode(context, loginId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ProgressObserver<OperationResult>(context) {
                override fun onNext(result: OperationResult) {
                    // Status 2000 is treated as success. The message is kept as dataKey, and the
                    // countdown is reset to MAX_TIME before it is started.
                    if (result.status == 2000) {
                        dataKey = result.message
                        UiUtils.showToastSafe(context, "发送成功")
                        resetCountdown()
                        startCountdown()
                    } else {
                        UiUtils.showToastSafe(context, result.message)
                    }
                }
            })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the button and input can be touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsLoginSuccess(even: LoginSuccessEvent) {
        stopCountdown()
        cetCode?.setText("")
    }
}
