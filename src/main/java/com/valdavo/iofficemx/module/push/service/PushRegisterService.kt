/*
 * Picks a push provider for the device and starts its registration. The zhszf flavor always uses
 * Umeng. Other flavors route by the lowercased manufacturer to the Huawei, vivo, Xiaomi or Oppo
 * setup, and fall back to Umeng. For Huawei devices, the token reaches AppPreferences as the
 * channel ID through HuaweiTokenReceiver.
 */
package com.valdavo.iofficemx.module.push.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.valdavo.iofficemx.common.service.PushRegisterInterface
import push.register.HuaweiPushSetup
import push.register.OppoPushSetup
import push.register.UmengPushSetup
import push.register.VivoPushSetup
import push.register.XiaomiPushSetup
import app.util.AppPreferences
import app.util.StringUtils
import java.util.Locale

class PushRegisterService : PushRegisterInterface {

    override fun init(context: Context) {

    }

    override fun registerPush(context: Context?, msgCode: Int, flavor: String?) {
        // A null context or flavor registers nothing.
        if (context == null || flavor == null) return
        // Lowercasing lets names such as "HUAWEI" or "Xiaomi" match the lowercase branches below.
        val brand = Build.MANUFACTURER.lowercase(Locale.getDefault())
        if (flavor == "zhszf") UmengPushSetup.init(context, msgCode, flavor)
        else {
            when (brand) {
                "huawei", "honor" -> {
                    // The receiver is in place before HuaweiPushSetup.register starts, so a
                    // HuaweiDeviceTokenUpdated broadcast that follows can be caught.
                    val filter = IntentFilter()
                    filter.addAction("HuaweiDeviceTokenUpdated")
                    // From API 33 the export flag is passed. RECEIVER_NOT_EXPORTED accepts
                    // broadcasts only from this app.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.registerReceiver(
                            HuaweiTokenReceiver(),
                            filter,
                            Context.RECEIVER_NOT_EXPORTED
                        )
                    } else {
                        context.registerReceiver(HuaweiTokenReceiver(), filter)
                    }
                    HuaweiPushSetup.register(context)
                }
                // IQOO 机型与 VIVO 相同
                "vivo", "iqoo" -> {
                    VivoPushSetup.register(context)
                }
                "xiaomi", "redmi" -> {
                    XiaomiPushSetup.register(context)
                }
                "oppo", "realme", "oneplus" -> {
                    OppoPushSetup.register(context)
                }
                else -> {
                    UmengPushSetup.init(context, msgCode, flavor)
                }
            }
        }
    }

    class HuaweiTokenReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val bundle = intent.extras
            if (bundle != null) {
                val token = bundle.getString("deviceToken")
                // An empty or missing deviceToken leaves the stored channel ID unchanged.
                if (StringUtils.isNotEmpty(token)) {
                    AppPreferences.getInstance(context).setChannelId(token)
                }
            }
        }
    }
}
