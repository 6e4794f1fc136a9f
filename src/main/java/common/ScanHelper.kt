package common

import android.app.Activity
import com.uuzuche.lib_zxing.activity.ZXingLibrary

/** Prepares the code scanner (screen metrics of its camera view) before the first scan. */
object ScanHelper {
    @JvmStatic
    fun start(activity: Activity) {
        ZXingLibrary.initDisplayOpinion(activity)
    }
}
