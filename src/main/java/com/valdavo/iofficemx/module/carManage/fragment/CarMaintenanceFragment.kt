/*
 * Shows the car maintenance menu as a vertical list of five rows (fault, upkeep, pay cost, repair,
 * scrap), each opening its own activity when tapped. initView builds the rows once into items, and
 * the adapter displays that same list, so later count changes only need a redraw. Each onResume
 * calls loadTodoCounts, which fetches pending counts, writes them into the rows from the second
 * one on, redraws the list and posts the response on EventBus.
 */
package com.valdavo.iofficemx.module.carManage.fragment

import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import app.carmanage.network.CarManageRepository
import app.carmanage.model.CarRecordItem
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.common.widget.LazyLoadFragment
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.activity.CarAddUpTabActivity
import com.valdavo.iofficemx.module.carManage.activity.CarMaintainTabActivity
import com.valdavo.iofficemx.module.carManage.activity.CarManageFaultActivity
import com.valdavo.iofficemx.module.carManage.activity.CarManagePayActivity
import com.valdavo.iofficemx.module.carManage.activity.CarManageRepairTabActivity
import com.valdavo.iofficemx.module.carManage.activity.CarScrapTabActivity
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import kotlinx.android.synthetic.main.fragment_car_maintenance.*
import app.network.AuthAwareObserver
import org.greenrobot.eventbus.EventBus

class CarMaintenanceFragment : LazyLoadFragment() {
    private var adapter: SimpleDataBindingAdapter<CarRecordItem>? = null
    /**
     * Each CarRecordItem is created with its row index as the third argument and a count of 0
     * until loadTodoCounts fills it in.
     */
    private val items = ArrayList<CarRecordItem>()
    override fun getLayoutId(): Int = R.layout.fragment_car_maintenance

    override fun initView() {
        val titleArr =
            intArrayOf(
                R.string.main_tab_maintenance_fault,
                R.string.main_tab_maintenance_upkeep,
                R.string.main_tab_maintenance_pay_cost,
                R.string.main_tab_maintenance_repair,
                R.string.main_tab_maintenance_scrap
            )
        // Rows are added in titleArr order, so a row's position equals its titleArr index, and
        // that position selects the branch in the click handler below.
        repeat(titleArr.size) {
            items.add(CarRecordItem(getString(titleArr[it]), 0, it))
        }
        adapter = SimpleDataBindingAdapter(items, R.layout.item_car_maintenance, BR.itemModel)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mRecyclerView.adapter = adapter
        adapter!!.setItemClickListener({ _, position ->
            when (position) {
                0 -> startActivity(CarManageFaultActivity::class.java)
                //保养
                1 -> CarMaintainTabActivity.start(requireContext())
                //缴费
                2 -> CarManagePayActivity.launch(requireContext())
                //维修
                3 -> CarManageRepairTabActivity.launch(requireContext())
                //折旧
                4 -> CarScrapTabActivity.launch(requireContext())
                else -> CarAddUpTabActivity.start(requireContext(), position, getString(titleArr[position]))
            }

        })
        mRecyclerView.addItemDecoration(ColorDecoration(context!!, R.color.divider))
        adapter!!.notifyDataSetChanged()

        // Context.getColor(int) exists only from API 23, so on older devices the list keeps the
        // background from its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRecyclerView.setBackgroundColor(requireContext().getColor(R.color.background))
        }
    }

    override fun loadData() {
    }

    /**
     * The fault row is never given a fetched count and keeps its initial 0.
     */
    fun loadTodoCounts() {
        val observable = CarManageRepository.fetchCarTodo(requireContext())
        observable.subscribe(object :
            AuthAwareObserver<PagedQueryResponseModel<Int>>(requireContext()) {
            override fun onNext(response: PagedQueryResponseModel<Int>) {
                super.onNext(response)
                // counts are applied from the second tab onward
                response.items.forEachIndexed { index, result ->
                    items[index + 1].count = result
                }
                // Counts are written into the shared items in place, so the adapter must be
                // notified; e.g. response items [3, 0, 7] give upkeep 3, pay cost 0 and repair 7,
                // leaving scrap as it was. The response must hold at most four counts, since index
                // + 1 has to stay within the five rows.
                adapter?.notifyDataSetChanged()
                // Posted after the redraw, so subscribers receive the same response whose counts
                // are already on screen.
                EventBus.getDefault().post(response)
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                showShortToast(ex.message)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // Counts are fetched again each time the fragment returns to the foreground, e.g. after an
        // activity opened from a row closes.
        loadTodoCounts()
    }

    companion object
}
