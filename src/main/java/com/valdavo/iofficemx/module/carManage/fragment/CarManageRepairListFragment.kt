/*
 * Shows a paged list of car repair flows for one type, and a tap on a row opens that flow's detail
 * page. Each loadMore call requests a page of 10 filtered by type and searchText, flags every
 * returned item with the user's semantic-time setting, and passes the items, the page number and
 * the total count to onLoadResult. The row adapter is created in onCreate over dataList, which is
 * the same instance getDataList returns, so getAdapter and initViews depend on onCreate having run
 * first.
 */
package com.valdavo.iofficemx.module.carManage.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import cn.rongcloud.sealmeeting.BR
import app.carmanage.network.CarManageRepository
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import setting.SettingRepository
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.model.CarMyListModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import javax.inject.Inject

class CarManageRepairListFragment : Hilt_CarManageRepairListFragment<CarMyListModel>() {
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    companion object Factory {
        /**
         * The type is stored as carManageType and read back by loadMore for each request.
         */
        fun newInstance(type: Int): CarManageRepairListFragment {
            val fragment = CarManageRepairListFragment()
            fragment.arguments = Bundle().apply {
                // The search text starts empty and is copied into searchText in initViews.
                putString("carManageSearchText", "")
                putInt("carManageType", type)
            }
            return fragment
        }
    }

    /**
     * Computed once, on the first successful page, from the approver's user name. A null or empty
     * setting defaults to "true", and any value other than exactly "true" disables the flag.
     */
    private val enableSemanticTimeFormat by lazy {
        val employee = loginInfoRepository.approver
        var str = settingRepository.getSetting(
            employee.userName,
            "MoaSetting",
            "SemanticTimeFormat"
        )?.value
        if (str.isNullOrEmpty()) {
            str = "true"
        }
        str == "true"
    }

    /**
     * Stays null until onCreate runs, so getAdapter throws if it is called earlier.
     */
    private var adapter: ListAdapter<CarMyListModel>? = null
    private val dataList = ArrayList<CarMyListModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Repair rows use item_car_management_list_repair, and each row is bound through
        // BR.listModel.
        adapter =
            ListAdapter(requireContext(), dataList, R.layout.item_car_management_list_repair, BR.listModel)
    }

    override fun getAdapter(): BaseRecyclerViewAdapter = adapter!!

    override fun loadMore(startPage: Int) {
        val bundle = arguments
        // Without arguments the request uses type 0.
        val type = bundle?.getInt("carManageType") ?: 0

        // Page size is fixed at 10, and searchText is sent as it is at call time.
        CarManageRepository.fetchRepairList(
            requireContext(),
            type,
            startPage,
            10,
            searchText
        )
            .subscribe(object :
                AuthAwareObserver<PagedQueryResponseModel<CarMyListModel>>(requireContext()) {
                override fun onNext(response: PagedQueryResponseModel<CarMyListModel>) {
                    super.onNext(response)
                    // The flag is set on each item before onLoadResult, so no item in the page is
                    // handed on without it.
                    response.items.forEach { item ->
                        item.enableSemanticTimeFormat = enableSemanticTimeFormat
                    }
                    onLoadResult(startPage, response.items, response.totalCount)
                }

                // On failure the message is toasted and onLoadResult is not called for this page.
                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showShortToast(ex.message)
                }
            })
    }

    override fun getDataList(): List<CarMyListModel> = dataList

    override fun initViews(view: View) {
        super.initViews(view)
        // The clicked position indexes dataList, and that item's flowID becomes the taskId for
        // /flow/detail in taskrequire mode.
        adapter!!.setOnItemClickListener { _, position ->
            ARouter.getInstance().build("/flow/detail")
                .withString("flowMod", "taskrequire")
                .withString("taskId", dataList[position].flowID)
                .navigation()
        }
        // The Context.getColor(Int) overload requires API 23 or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setBackgroundColor(requireContext().getColor(R.color.background))
        }

        val bundle = arguments
        // Set after super.initViews; when arguments are absent, searchText is null.
        searchText = bundle?.getString("carManageSearchText", "")
    }

    override fun registerBroadcastReceiver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
