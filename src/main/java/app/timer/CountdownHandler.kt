package app.timer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Shows the seconds a send-code button must wait (message arg1 = seconds left) and enables it
 * again at zero.
 */
class CountdownHandler(button: TextView?) : Handler(Looper.getMainLooper()) {
    private var buttonRef: WeakReference<TextView?> = WeakReference(button)

    fun start(button: TextView?, seconds: Int) {
        buttonRef = WeakReference(button)
        update(seconds)
    }

    override fun handleMessage(msg: Message) {
        update(msg.arg1)
    }

    private fun update(seconds: Int) {
        buttonRef.get()?.apply {
            if (seconds > 0) {
                text = "${seconds}秒后重新发送"
                isEnabled = false
            } else {
                text = "重新发送"
                isEnabled = true
            }
        }
    }
}
