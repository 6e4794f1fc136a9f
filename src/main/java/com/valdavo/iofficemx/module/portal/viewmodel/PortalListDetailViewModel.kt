/*
 * Holds a paged list of channel columns and lazily reads the user's semantic time setting.
 * getQueryParam returns the searchText held by the base paged list.
 */
package com.valdavo.iofficemx.module.portal.viewmodel

import android.app.Application
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo
import app.flow.ui.FlowPageCallback
import setting.SettingRepository

class PortalListDetailViewModel(private val app: Application,
                                val loginInfoRepository: FlowPageCallback,
                                val settingRepository: SettingRepository) : PageListViewModel<ChannelColumnInfo>(app) {

    /**
     * 是否显示语义化时间
     */
    private val semanticTimeFormatEnabled by lazy {
        // A missing or empty value means enabled; otherwise only the exact text "true" enables it.
        val setting = settingRepository.getSetting(loginInfoRepository.approver.userName, "MoaSetting", "SemanticTimeFormat")?.value
        if (setting.isNullOrEmpty()) {
            true
        } else {
            setting == "true"
        }
    }

    /** The search text the column page is filtered by. */
    fun getQueryParam(): String? = searchText
}
