/*
 * Configures and loads Tencent's X5 (TBS) web core. initWebView passes class-loader settings to
 * QbSdk. preloadWebView turns off device-ID access and allows downloads without Wi-Fi, then starts
 * the core. When the reported core version is 0, it resets the SDK and registers a listener that
 * retries unfinished downloads. In every case it then initializes the X5 environment.
 */
package com.valdavo.iofficemx.module.widget.picture

import android.content.Context
import android.util.Log
import com.valdavo.iofficemx.common.service.TSWebViewInitService
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener
import java.util.HashMap

/**
 * 腾讯X5服务。
 *
 * 未安装内核时：
 * (1)释放tbs core
 *  QbSdk.reset(context);
 * (2)在TbsListener.onDownloadFinish()里检测下载进度，未完成则重新下载（最多5次）
 */
class TSWebViewService : TSWebViewInitService {

    private val tag = "TSWebViewService"

    override fun init(context: Context) {}

    override fun initWebView(context: Context?) {
        val settings = HashMap<String, Any>().apply {
            this["use_speedy_classloader"] = true
            this["use_dexloader_service"] = true
            // The private class loader is requested only while no TBS install is in progress.
            if (!QbSdk.getTBSInstalling()) {
                this["use_private_classloader"] = true
            }
        }
        QbSdk.initTbsSettings(settings)
    }

    override fun preloadWebView(context: Context?) {
        QbSdk.canGetAndroidId(false)
        QbSdk.canGetDeviceId(false)
        QbSdk.canGetSubscriberId(false)
        QbSdk.setDownloadWithoutWifi(true)
        initX5Core(context!!)
    }

    override fun getWebViewVersion(context: Context?): Int {
        return QbSdk.getTbsVersion(context)
    }

    private fun initX5Core(context: Context) {
        // The listener captures this counter, so it counts retries across download callbacks; with
        // the 5 > count check there are at most five restarts (count 0 through 4).
        var count = 0
        if (0 == getWebViewVersion(context)) {
            QbSdk.reset(context)
            QbSdk.setTbsListener(object : TbsListener {
                override fun onDownloadFinish(i: Int) {
                    Log.d(tag, "QbSdk onDownloadFinish -->X5内核下载完成进度：$i")
                    // A retry needs progress other than 100 and no download already running; for
                    // example, a callback with 60 while idle and count 2 resets, restarts and
                    // makes count 3.
                    if (100 != i && !TbsDownloader.isDownloading()
                            && 5 > count) {
                        count++
                        QbSdk.reset(context)
                        TbsDownloader.startDownload(context)
                    }
                }

                override fun onInstallFinish(i: Int) {
                    Log.d(tag, "QbSdk onInstallFinish -->安装X5内核进度：$i")
                }

                override fun onDownloadProgress(i: Int) {
                    Log.d(tag, "QbSdk onDownloadProgress -->下载X5内核进度：$i")
                }
            })
        }
        // 腾讯WebView框架可用后回调
        QbSdk.initX5Environment(context, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {}

            override fun onViewInitFinished(isX5: Boolean) {
                // x5内核初始化完成的回调，为true表示x5内核加载成功。
                Log.d(tag, "QbSdk onViewInitFinished -->加载内核是否成功:$isX5")
            }
        })
    }
}
