/*
 * Keeps a Handler and the Thread for the main Looper, both set once on first use.
 */
package app.concurrent

import android.os.Handler
import android.os.Looper

object MainThread {

    lateinit var mainHandler: Handler

    lateinit var mainThread: Thread

    init {
        mainHandler = Handler(Looper.getMainLooper())
        mainThread = Looper.getMainLooper().thread
    }
}
