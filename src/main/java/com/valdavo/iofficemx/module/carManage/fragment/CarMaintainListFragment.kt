/*
 * Shows a paged list of fault maintenance records, filtered by a car manage type and by search
 * text taken from the arguments that newInstance writes. loadMore fetches 10 rows per page and
 * stamps each row with the semantic time format flag before handing the page to onLoadResult. That
 * flag is read lazily, once per fragment instance, from the current approver's settings through
 * the injected repositories. Tapping a row routes to the flow detail screen using the row's
 * flowID. Without arguments, initViews sets searchText to null.
 */
package com.valdavo.iofficemx.module.carManage.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import cn.rongcloud.sealmeeting.BR
import app.carmanage.network.CarManageRepository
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
 * 汽车管理-故障维护 - Fragment
 */
@AndroidEntryPoint
class CarMaintainListFragment : Hilt_CarMaintainListFragment<CarMyListModel>() {


    /**
     * Hilt fills in both injected fields when the fragment is attached, which is before any load
     * result can read them through the lazy flag.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    @Inject
    lateinit var settingRepository: SettingRepository

    private val items = ArrayList<CarMyListModel>()
    private var adapter: ListAdapter<CarMyListModel>? = null

    // 未设置时默认启用语义化时间格式
    private val enableSemanticTimeFormat: Boolean by lazy {
        // This is computed on first access, which is the first successful load, and is then kept
        // for the life of this fragment. A setting changed later is not seen by this instance.
        val employee = loginInfoRepository.approver
        var value = settingRepository.getSetting(
            employee.userName,
            "MoaSetting",
            "SemanticTimeFormat"
        )?.value ?: ""

        // A missing setting or null value gives "" and so true. "true" gives true. Any other text
        // gives false, including "false" and "TRUE", because the comparison is case-sensitive.
        value.isEmpty() || value == "true"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every row uses the fault layout, bound through its model variable.
        adapter = ListAdapter(
            requireContext(),
            items,
            R.layout.item_car_management_list_fault,
            BR.model
        )
    }

    override fun getAdapter(): BaseRecyclerViewAdapter? {
        // This fails if it is called before onCreate has built the adapter.
        return adapter!!
    }

    // 加载更多数据
    override fun loadMore(page: Int) {
        // This falls back to 0 when there are no arguments. getInt also returns 0 when the key is
        // absent.
        val carManageType = arguments?.getInt("carManageType") ?: 0
        CarManageRepository.fetchWaitToMainPage(
            requireContext(),
            carManageType,
            page,
            10,
            searchText
        )
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<CarMyListModel>>(requireContext()) {
                override fun onNext(response: PagedQueryResponseModel<CarMyListModel>) {
                    super.onNext(response)
                    // Each item is changed in place before onLoadResult, so every row of the page
                    // already carries the flag when it is handed over.
                    response.items.onEach {
                        it.enableSemanticTimeFormat = enableSemanticTimeFormat
                    }
                    onLoadResult(page, response.items, response.totalCount)
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showShortToast(ex.message)
                }
            })
    }

    override fun getDataList(): List<CarMyListModel> {
        return items
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // 点击
        adapter!!.setOnItemClickListener { _, position ->
            val label = "taskrequire"
            // Opens /flow/detail with flowMod set to "taskrequire" and taskId set to the flowID of
            // the row at the tapped position.
            ARouter.getInstance()
                .build("/flow/detail")
                .withString("flowMod", label)
                .withString("taskId", items[position].flowID)
                .navigation()
        }

        // 设置背景色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Needs API 23 for Context.getColor(int). Older devices keep the default background.
            recyclerView.setBackgroundColor(requireContext().getColor(R.color.background))
        }

        //搜索文字
        searchText = arguments?.getString("carManageSearchText", "")
    }

    override fun registerBroadcastReceiver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

        /**
         * Writes both keys that this fragment reads: carManageSearchText, used by initViews, and
         * carManageType, used by loadMore. With the default, the search text is an empty string
         * rather than missing.
         */
        fun newInstance(type: Int, searchText: String = ""): CarMaintainListFragment {
            val fragment = CarMaintainListFragment()
            val param = Bundle()
            param.putString("carManageSearchText", searchText)
            param.putInt("carManageType", type)
            fragment.arguments = param
            return fragment

        }
    }


}
