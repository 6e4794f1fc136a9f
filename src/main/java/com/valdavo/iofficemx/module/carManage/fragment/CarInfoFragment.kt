/*
 * Shows a searchable, paged archive of car records. Tapping a row opens CarInfoFormActivity for
 * the record at that position in items. onCreate binds items to the adapter, loadMore requests
 * each page filtered by searchText and passes the results to onLoadResult, and initViews reads the
 * search text from the arguments. Load errors appear as a short toast.
 */
package com.valdavo.iofficemx.module.carManage.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import cn.rongcloud.sealmeeting.BR
import app.carmanage.network.CarManageRepository
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.DesignListBaseFragment
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.activity.CarInfoFormActivity
import com.valdavo.iofficemx.module.carManage.model.CarInfoModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.network.ProgressObserver

/**
 * 汽车档案信息
 */
class CarInfoFragment : DesignListBaseFragment<CarInfoModel>() {
    /**
     * This one list backs the adapter, getDataList and the click handler. A tap therefore opens
     * whatever record sits at that position when the tap happens.
     */
    private val items = ArrayList<CarInfoModel>()
    private var adapter: ListAdapter<CarInfoModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rows are bound through the carInfoModel variable of item_car_info.
        adapter = ListAdapter(
            requireContext(),
            items,
            R.layout.item_car_info,
            BR.carInfoModel
        )
    }

    override fun getAdapter(): BaseRecyclerViewAdapter? {
        // This throws if it is called before onCreate has assigned adapter.
        return adapter!!
    }

    // 加载更多数据
    override fun loadMore(page: Int) {
        // Requests pages of 10 rows, filtered by searchText.
        CarManageRepository.fetchCarInfos(requireContext(), page, 10, searchText)
            .subscribe(object : ProgressObserver<PagedQueryResponseModel<CarInfoModel>>(requireContext()) {
                // onLoadResult gets the same page number that was requested, along with the page's
                // items and the server's totalCount.
                override fun onNext(response: PagedQueryResponseModel<CarInfoModel>) {
                    super.onNext(response)
                    onLoadResult(page, response.items, response.totalCount)
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showShortToast(ex.message)
                }
            })
    }

    override fun getDataList(): List<CarInfoModel> {
        return items
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // 点击
        adapter!!.setOnItemClickListener { _, position ->
            CarInfoFormActivity.start(requireContext(), items[position])
        }
        // Draws a divider between rows, inset on the left by margin_medium.
        val itemDecoration = ColorDecoration(context!!, R.color.divider)
        itemDecoration.setLeftPaddingRes(R.dimen.margin_medium)
        recyclerView.addItemDecoration(itemDecoration)
        // 设置背景色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Guarded because Context.getColor(int) needs API 23. Below that, no background color
            // is set.
            recyclerView.setBackgroundColor(requireContext().getColor(R.color.background))
        }
        // 搜索文字
        arguments?.let {
            // The search text defaults to "" when the key is missing. Without any arguments,
            // searchText keeps its current value.
            searchText = it.getString("carManageSearchText", "")
        }

    }

    override fun registerBroadcastReceiver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
