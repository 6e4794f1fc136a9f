package com.valdavo.iofficemx.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.valdavo.iofficemx.App
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.service.HebcaService
import com.valdavo.iofficemx.common.service.PictureService
import com.valdavo.iofficemx.common.service.PushRegisterInterface
import com.valdavo.iofficemx.common.service.TSWebViewInitService
import com.squareup.picasso.Picasso
import app.common.OkHttpDownloader
import app.prefs.SettingsStore
import sdk.SdkCore
import app.util.AvatarUtils
import yi.b0_2
import yi.d_2
import java.io.File

/**
 * Use the shared instance, so the initialized flag covers every caller.
 */
class SDKManager {

    private val application: App = App.getInstance()

    /**
     * This flag guards only initAll; initServicesIfNotTestServer runs again on each call.
     */
    private var initialized = false

    fun initServicesIfNotTestServer() {
        val model = SettingsStore(application).model
        // With test server settings, WebView setup and lifecycle callbacks are skipped entirely.
        if (model.isTestServer()) {
            return
        }
        initWebView()
        registerCallbacks()
    }

    private fun initGlide() {
        val service = j0.a.c().g(PictureService::class.java)
        service?.showPicture(application, AvatarUtils.getGlideCacheDir(application))
    }

    private fun initHebca() {
        if ("distribute" == "bdetyy") {
            val service = j0.a.c().g(HebcaService::class.java)
            service?.release()
        }
    }

    private fun initPicasso() {
        Picasso.setSingletonInstance(
                Picasso.Builder(application).downloader(OkHttpDownloader(application, b0_2.a().e(
                        d_2(File(AvatarUtils.getHttpCacheDir(application)), 100L * 1024 * 1024)
                ).d()
                )
        ).build())
    }

    private fun initPush() {
        if ("distribute" == "bjxh") {
            return
        }
        j0.a.c().g(
                PushRegisterInterface::class.java
        )?.registerPush(application, R.mipmap.ic_launcher, "distribute")
    }

    private fun initWebView() {
        val service = j0.a.c().g(TSWebViewInitService::class.java)
        service?.initWebView(application)
        service?.preloadWebView(application)
    }

    private fun initSdkCore() {
        SdkCore.init(application)
    }

    fun initAll() {
        if (!initialized) {
            attachRongApp()
            initPicasso()
            initGlide()
            initSdkCore()
            initHebca()
            initPush()
            // Set only after every step returns, so a throw in any step lets a later call rerun
            // them all.
            initialized = true
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    private fun attachRongApp() {
        // Loading by class name keeps startup working when the class is absent; any failure,
        // including from its onCreate, is swallowed.
        try {
            val clazz =
                application.classLoader.loadClass("cn.rongcloud.sealmeeting.RCApp")
            clazz?.let {
                val rcApp = it.newInstance() as Application

                // attach is invoked reflectively with the host base context before onCreate,
                // giving rcApp a context first.
                with(Application::class.java.getDeclaredMethod("attach", Context::class.java)) {
                    isAccessible = true
                    invoke(rcApp, application.baseContext)
                }
                rcApp.onCreate()
            }
        } catch (e: Exception) {
            // noop
        }
    }

    private fun registerCallbacks() {
        application.registerLifecycleCallbacks()
        application.registerWaterMarkLifecycleCallbacks()
    }

    companion object {
        /**
         * Synchronized lazy creation, so concurrent first callers share one SDKManager.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SDKManager() }
    }
}
