/*
 * Starts the app's libraries and services from one lazily created, shared instance. initAll runs a
 * fixed sequence once: it attaches a separate Application by reflection, then sets up Picasso, the
 * picture service, the SDK core, the Hebca step and push registration. Services are looked up
 * through ARouter, so a step whose service is not found does nothing. initServicesIfNotTestServer
 * is separate and has no guard: it sets up the web view and the lifecycle callbacks unless the
 * settings point at a test server.
 */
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
import sdk.SdkInitializer
import app.util.AvatarUtils
import okhttp3.OkHttpClient
import okhttp3.Cache
import java.io.File
import com.alibaba.android.arouter.launcher.ARouter

class SDKManager {

    private val application: App = App.getInstance()

    /**
     * Set only after every initAll step has returned, so an exception from a step leaves it false
     * and the next initAll call runs the whole sequence again.
     */
    private var initialized = false

    fun initServicesIfNotTestServer() {
        val model = SettingsStore(application).model
        if (model.isTestServer()) {
            return
        }
        initWebView()
        registerCallbacks()
    }

    private fun initGlide() {
        val service = ARouter.getInstance().navigation(PictureService::class.java)
        service?.showPicture(application, AvatarUtils.getGlideCacheDir(application))
    }

    private fun initHebca() {
        if ("distribute" == "bdetyy") {
            val service = ARouter.getInstance().navigation(HebcaService::class.java)
            service?.release()
        }
    }

    private fun initPicasso() {
        // Picasso gets an OkHttp-backed downloader with a disk cache of 100L * 1024 * 1024 =
        // 104,857,600 bytes in the avatar HTTP cache directory. setSingletonInstance may only be
        // called once per process, and the initialized flag keeps initAll from calling it twice.
        Picasso.setSingletonInstance(
                Picasso.Builder(application).downloader(OkHttpDownloader(application, OkHttpClient.Builder().cache(
                        Cache(File(AvatarUtils.getHttpCacheDir(application)), 100L * 1024 * 1024)
                ).build()
                )
        ).build())
    }

    private fun initPush() {
        if ("distribute" == "bjxh") {
            return
        }
        ARouter.getInstance().navigation(
                PushRegisterInterface::class.java
        )?.registerPush(application, R.mipmap.ic_launcher, "distribute")
    }

    private fun initWebView() {
        val service = ARouter.getInstance().navigation(TSWebViewInitService::class.java)
        service?.initWebView(application)
        service?.preloadWebView(application)
    }

    private fun initSdkCore() {
        SdkInitializer.init(application)
    }

    fun initAll() {
        if (!initialized) {
            attachRongApp()
            initPicasso()
            initGlide()
            initSdkCore()
            initHebca()
            initPush()
            initialized = true
        }
    }

    @SuppressLint("DiscouragedPrivateApi")
    private fun attachRongApp() {
        // Loading by class name keeps startup working when the class is absent; any failure,
        // including from its onCreate, is only logged.
        try {
            val clazz =
                application.classLoader.loadClass("cn.rongcloud.sealmeeting.RCApp")
            clazz?.let {
                val rcApp = it.newInstance() as Application

                // Calls the hidden Application.attach with this app's base context, so the new
                // instance has a Context before its onCreate runs below.
                with(Application::class.java.getDeclaredMethod("attach", Context::class.java)) {
                    isAccessible = true
                    invoke(rcApp, application.baseContext)
                }
                rcApp.onCreate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun registerCallbacks() {
        application.registerLifecycleCallbacks()
        application.registerWaterMarkLifecycleCallbacks()
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SDKManager() }
    }
}
