/*
 * Shows a paged list of car scrap records, fetched 10 per page through CarManageRepository. The
 * scrap type comes from the fragment arguments and is read again on every load. onCreate builds
 * the adapter over the shared records list. Each response gets the semantic time flag copied onto
 * its items before onLoadResult receives them.
 */
package com.valdavo.iofficemx.module.carManage.fragment

import android.os.Build
import android.os.Bundle
import android.view.View

import app.carmanage.network.CarManageRepository
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.model.CarMyListModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import setting.SettingRepository
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 车辆报废列表Fragment
 */
@AndroidEntryPoint
class CarScrapListFragment : Hilt_CarScrapListFragment<CarMyListModel>() {
    /**
     * Shared with the adapter, returned by getDataList, and read by position in the item click
     * handler.
     */
    private val records = ArrayList<CarMyListModel>()
    /**
     * Null until onCreate runs; getAdapter and initViews use !!, so they depend on onCreate having
     * run first.
     */
    private var adapter: ListAdapter<CarMyListModel>? = null

    companion object {
        /**
         * The index is stored as "carManageType" and passed to fetchScrapList on every load; the
         * filter view flag is not set.
         */
        fun newInstance(index: Int) = CarScrapListFragment().apply {
            arguments = Bundle().apply {
                putString("carManageSearchText", "")
                putInt("carManageType", index)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ListAdapter(
            requireContext(),
            records,
            R.layout.item_car_management_list_scrap,
            BR.listModel
        )
    }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        return adapter!!
    }

    override fun loadMore(page: Int) {
        // Bundle.getInt returns 0 for a missing key, and the elvis operator covers null arguments,
        // so the type falls back to 0.
        CarManageRepository.fetchScrapList(requireContext(), arguments?.getInt("carManageType") ?: 0, page, 10, searchText)
            .subscribe(object :
                AuthAwareObserver<PagedQueryResponseModel<CarMyListModel>>(requireContext()) {
                override fun onNext(response: PagedQueryResponseModel<CarMyListModel>) {
                    super.onNext(response)
                    // The flag is copied onto every item before onLoadResult receives them.
                    response.items.forEach { result ->
                        result.enableSemanticTimeFormat = enableSemanticTimeFormat
                    }
                    // Unlike the record list, this class posts no total count on EventBus.
                    onLoadResult(page, response.items, response.totalCount)
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    // On error only a toast with the message is shown, and onLoadResult is not
                    // called.
                    showShortToast(ex.message)
                }
            })
    }

    override fun getDataList(): List<CarMyListModel> {
        return records
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Opens the /flow/detail route in taskrequire mode with the clicked record's flowID as
        // taskId.
        adapter!!.setOnItemClickListener { _, position ->
            ARouter.getInstance()
                .build("/flow/detail")
                .withString("flowMod", "taskrequire")
                .withString("taskId", records[position].flowID)
                .navigation()
        }

        // Context.getColor(int) exists only from API 23, so older devices keep the default
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setBackgroundColor(requireContext().getColor(R.color.background))
        }

        // Null arguments set searchText to null, and a missing key sets it to an empty string.
        searchText = arguments?.getString("carManageSearchText", "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun registerBroadcastReceiver() {}

    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    // An empty setting means the semantic time format is enabled by default
    private val enableSemanticTimeFormat: Boolean by lazy {
        // Computed once per fragment instance, on its first read inside onNext, after injection
        // has set both repositories.
        val approver = loginInfoRepository.approver
        val setting = settingRepository.getSetting(approver.userName,"MoaSetting","SemanticTimeFormat")
        // A missing setting yields null and enables the format, while "false" or any other
        // non-empty value disables it.
        setting?.value.isNullOrEmpty() || setting?.value == "true"
    }
}
