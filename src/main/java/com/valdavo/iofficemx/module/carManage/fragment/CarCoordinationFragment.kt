/*
 * Shows a paged list of vehicle dispatch coordination items using a single fixed item layout.
 * onCreate binds the adapter to items, and getAdapter and getDataList give the base class that
 * adapter and list. loadMore fetches the coordination list and reports it to onLoadResult together
 * with the page the base class asked for. Load errors appear as a short toast.
 */
package com.valdavo.iofficemx.module.carManage.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import cn.rongcloud.sealmeeting.BR
import app.carmanage.network.CarManageRepository
import app.carmanage.model.CoordinationItem
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.network.AuthAwareObserver

/**
 * 用车调度
 */
class CarCoordinationFragment : DesignListBaseFragment<CoordinationItem>() {

    /**
     * This list is shared: the adapter draws from it and getDataList returns it.
     */
    private val items = ArrayList<CoordinationItem>()
    private var adapter: ListAdapter<CoordinationItem>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each row is bound through the layout's model variable.
        adapter = ListAdapter(
            requireContext(),
            items,
            R.layout.item_car_management_list_coordination,
            BR.model
        )
    }

    override fun getAdapter(): BaseRecyclerViewAdapter? {
        // The !! relies on onCreate having run first. Before that, adapter is still null and this
        // throws.
        return adapter!!
    }

    /**
     * 加载更多数据
     */
    override fun loadMore(page: Int) {
        // The fetch itself takes only a context. The requested page reaches onLoadResult only
        // through the callback below.
        CarManageRepository.fetchCoordinationList(requireContext())
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<CoordinationItem>>(requireContext()) {
                override fun onNext(response: PagedQueryResponseModel<CoordinationItem>) {
                    super.onNext(response)
                    onLoadResult(page, response.items, response.totalCount)
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showShortToast(ex.message)
                }
            })
    }

    override fun getDataList(): List<CoordinationItem> {
        return items
    }

    override fun initViews(view: View) {
        super.initViews(view)

        // Draws divider-colored separators, with the left end inset by margin_medium.
        val itemDecoration = ColorDecoration(context!!, R.color.divider)
        itemDecoration.setLeftPaddingRes(R.dimen.margin_medium)
        recyclerView.addItemDecoration(itemDecoration)

        // 设置背景色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Needs API 23 for Context.getColor(int). Older devices keep the default list
            // background.
            recyclerView.setBackgroundColor(requireContext().getColor(R.color.background))
        }
    }

    override fun registerBroadcastReceiver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }

    companion object


}
