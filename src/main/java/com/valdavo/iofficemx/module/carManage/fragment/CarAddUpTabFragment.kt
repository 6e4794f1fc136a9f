/*
 * Shows a paged list of car management tab records, drawn with one of two item layouts chosen by
 * the type argument that newInstance stores. onCreate builds the adapter over items, getAdapter
 * and getDataList hand the adapter and that list to the base class, and loadMore fetches records
 * and passes them to onLoadResult with the requested page. Arguments must be set before onCreate,
 * because getAdapter fails if no adapter was built.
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
import com.valdavo.iofficemx.module.carManage.model.CarManageTabModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.network.AuthAwareObserver

/**
 * 汽车管理-累计
 */
class CarAddUpTabFragment : DesignListBaseFragment<CarManageTabModel>() {

    /**
     * The same list instance backs the adapter and is returned by getDataList, so both always see
     * the same rows.
     */
    private val items = ArrayList<CarManageTabModel>()

    companion object {
        private const val TYPE = "type"
        // Puts type into the arguments under TYPE, where initAdapter reads it back during
        // onCreate.
        fun newInstance(type: Int): CarAddUpTabFragment {
            val fragment = CarAddUpTabFragment()
            val param = Bundle()
            param.putInt(TYPE, type)
            fragment.arguments = param
            return fragment
        }
    }

    private fun initAdapter() {
        val bundle = arguments
        bundle?.let {
            val type = it.getInt(TYPE)
            // A type of 2 picks the payment layout. Any other value picks the fault layout,
            // including 0, which getInt returns when the key is missing.
            val res = if (type == 2) R.layout.item_car_management_list_payment  else R.layout.item_car_management_list_fault
            adapter = ListAdapter(requireContext(), items, res, BR.model)
        }
    }


    private var adapter: ListAdapter<CarManageTabModel>? = null
    /**
     * The adapter is built here from the arguments, so it exists once creation is done.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAdapter()
    }

    /**
     * Throws a NullPointerException if initAdapter found no arguments and left adapter null.
     */
    override fun getAdapter(): BaseRecyclerViewAdapter? {
        return adapter!!
    }

    // 加载更多数据
    override fun loadMore(page: Int) {
        // On success, onLoadResult gets the requested page number with the response's items and
        // totalCount. On failure, the error message is shown in a short toast.
        CarManageRepository.fetchCarManageTabList(requireContext(), 0)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<CarManageTabModel>>(requireContext()) {
                override fun onNext(response: PagedQueryResponseModel<CarManageTabModel>) {
                    super.onNext(response)
                    onLoadResult(page, response.items, response.totalCount)
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    showShortToast(ex.message)
                }
            })

    }

    override fun getDataList(): List<CarManageTabModel> {
        return items
    }

    override fun initViews(view: View) {
        super.initViews(view)

        // Adds a divider in the divider color between rows, inset on the left by margin_medium.
        val itemDecoration = ColorDecoration(context!!, R.color.divider)
        itemDecoration.setLeftPaddingRes(R.dimen.margin_medium)
        recyclerView.addItemDecoration(itemDecoration)

        // 设置背景色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Context.getColor(int) only exists from API 23 (M), so on older devices the list
            // keeps its default background.
            recyclerView.setBackgroundColor(requireContext().getColor(R.color.background))
        }
    }

    override fun registerBroadcastReceiver() {
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }


}
