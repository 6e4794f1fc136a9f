/*
 * Lists release notes bundled in the app's assets rather than fetched from the network.
 * sendRequest reads version_info.json, parses it into a VersionBean, appends its entries to the
 * view model's page items and hides the loading view. Tapping a row opens VersionContentActivity
 * with that entry's versionInfo as the text and its versionCode as the title. onCreate switches
 * off pull-to-refresh.
 */
package com.valdavo.iofficemx.module.setting.activity

import android.os.Bundle

import app.util.JsonUtils

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListActivity
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.setting.R
import com.valdavo.iofficemx.module.setting.bean.Version
import com.valdavo.iofficemx.module.setting.bean.VersionBean

import cn.rongcloud.sealmeeting.BR

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class VersionListActivity : PageListActivity<Version, PageListViewModel<Version>>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "更新内容"
        swipeRefreshLayout.isEnabled = false
    }

    override fun sendRequest(page: Int) {
        // page is not used. Each call reads the whole file and appends every entry as one page.
        val data = readVersionInfo()
        val versionBean = JsonUtils.fromJson(data, VersionBean::class.java)
        viewModel.pageItems.addAll(versionBean.version)
        viewModel.loadStatus.value = LoadingView.LoadStatus.Gone
    }

    private fun readVersionInfo(): String {
        val stringBuilder = StringBuilder()
        try {
            // use closes the reader even when reading throws. On an IOException the text read so
            // far is returned, and line breaks are dropped by the concatenation.
            BufferedReader(InputStreamReader(assets.open("version_info.json"))).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * Built on the first getAdapter call and reused, so later calls return the same adapter bound
     * to listViewData.
     */
    private var adapter: ListAdapter<Version>? = null

    override fun getAdapter(): BaseRecyclerViewAdapter {
        if (adapter == null) {
            adapter = ListAdapter<Version>(
                this,
                listViewData,
                R.layout.adapter_version_list_item,
                BR.version
            )
            adapter?.setOnItemClickListener { _, position ->
                val item = viewModel.pageItems[position]
                VersionContentActivity.start(this@VersionListActivity,item.versionInfo,item.versionCode)
            }
        }
        return adapter!!
    }
}
