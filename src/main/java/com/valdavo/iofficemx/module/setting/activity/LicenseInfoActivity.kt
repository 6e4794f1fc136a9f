/*
 * Fetches license details from the server and shows them, together with the installed app's
 * version, as one read-only list of label/value rows. onCreate sets the layout before it calls
 * loadLicenseInfo, so the recycler view already exists when the response reaches showLicenseInfo.
 * showLicenseInfo then builds five FormFieldItem rows, wraps them in one SimpleSection and
 * attaches the adapter to the list.
 */
package com.valdavo.iofficemx.module.setting.activity

import android.content.pm.PackageManager
import android.os.Bundle

import androidx.core.content.pm.PackageInfoCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.rongcloud.sealmeeting.BR

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.module.setting.R
import com.valdavo.iofficemx.network.model.setting.LicenseInfo

import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import app.archives.form.FormFieldItem
import app.api.SystemApi
import app.network.ProgressObserver

import section.SimpleSection

import java.util.Locale

class LicenseInfoActivity : BaseActivity() {

    /**
     * Sections are only ever added to this adapter, never removed, so each call to showLicenseInfo
     * appends another section.
     */
    var sectionAdapter = SectionedRecyclerViewAdapter()

    fun loadLicenseInfo() {
        SystemApi
            .getLicenseInfo(this)
            .subscribe(object : ProgressObserver<LicenseInfo>(this) {
                // Runs once the request succeeds. super.onNext runs first so the base observer's
                // own handling happens before the rows are built.
                override fun onNext(licenseInfo: LicenseInfo) {
                    super.onNext(licenseInfo)
                    showLicenseInfo(licenseInfo)
                }
            })
    }

    fun showLicenseInfo(licenseInfo: LicenseInfo) {

        // fall back to defaults when the package info cannot be read
        var versionName = "1.0.0"
        // This is a Long because getLongVersionCode returns a long. If the package lookup throws,
        // the defaults give "v1.0.0(1)".
        var versionCode = 1L
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
            // On API 28 and above, PackageInfoCompat combines versionCodeMajor with versionCode;
            // below that it returns the plain versionCode.
            versionCode = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // For example, versionName "2.3.1" and versionCode 45 produce "v2.3.1(45)". The default
        // locale decides the digits used for %d.
        val itemAppVersion = FormFieldItem(0, "客户端版本号", String.format(Locale.getDefault(), "v%s(%d)", versionName, versionCode), "")
        itemAppVersion.clearIconRes()

        val itemServerVersion = FormFieldItem(0, "服务器版本号", licenseInfo.serverVersion.toString(), "")
        itemServerVersion.clearIconRes()

        val itemClientAuth = FormFieldItem(0, "许可使用", licenseInfo.clientName, "")
        itemClientAuth.clearIconRes()

        val itemLoginLimit = FormFieldItem(0, "许可登录", licenseInfo.loginLimit.toString(), "")
        itemLoginLimit.clearIconRes()

        val itemTrialDate = FormFieldItem(0, "客户端版本号", licenseInfo.trialDate, "")
        itemTrialDate.clearIconRes()

        val items = mutableListOf<FormFieldItem>()

        items.add(itemAppVersion)
        items.add(itemServerVersion)
        items.add(itemClientAuth)
        items.add(itemLoginLimit)
        items.add(itemTrialDate)

        // The section has an empty title and renders each row with license_form_input, handing the
        // item to SimpleSection under the binding id BR.itemModel.
        val appVersionSection: Section = SimpleSection(items, "", R.layout.license_form_input, BR.itemModel)
        appVersionSection.setHasFooter(false)
        sectionAdapter.addSection(appVersionSection)

        // The layout manager and adapter are set only here, so the list has no adapter until the
        // response arrives.
        findViewById<EmptyRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<EmptyRecyclerView>(R.id.recyclerView).adapter = sectionAdapter

        // This forces the list to redraw with the section that was just added.
        sectionAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.setting_license_information)
        setContentView(R.layout.activity_license_info)
        // This must come after setContentView, because showLicenseInfo looks up R.id.recyclerView
        // in that layout.
        loadLicenseInfo()
    }
}
