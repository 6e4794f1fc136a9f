/*
 * Shows a paged list of car usage records for one of three filter types, fetched 10 per page
 * through CarManageRepository with the current filterType and searchText. onCreate builds the
 * adapter over the shared records list, and onResume reloads page 0 each time the fragment
 * resumes. Each response gets the semantic time flag copied onto its items before they go to
 * onLoadResult, and its total count is posted on EventBus. A filter dialog lets the user pick one
 * of three types, which sets filterType and calls refresh.
 */
package com.valdavo.iofficemx.module.carManage.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible

import app.carmanage.network.CarManageRepository
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.widget.FilterDialogFragment
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.model.CarMyListModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import dagger.hilt.android.AndroidEntryPoint
import app.carmanage.model.CarIdHolder
import filter.TextFilterItem
import javax.inject.Inject
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import setting.SettingRepository
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 车辆使用记录Fragment
 */
@AndroidEntryPoint
class CarRecordFragment : Hilt_CarRecordFragment<CarMyListModel>() {
    /**
     * The same list instance is given to the adapter in onCreate and returned by getDataList, and
     * the item click handler reads from it by position.
     */
    private val records = ArrayList<CarMyListModel>()
    /**
     * Null until onCreate runs; getAdapter and initViews dereference it with !!, so they must not
     * run before onCreate.
     */
    private var adapter: ListAdapter<CarMyListModel>? = null
    var filterType: Int = 0

    companion object {
        /**
         * Starts with empty search text and sets carRecordSearch to true so the filter view is
         * shown; no carManageType is stored, so filterType starts at 0.
         */
        fun newInstance() = CarRecordFragment().apply {
            arguments = Bundle().apply {
                putString("carManageSearchText", "")
                putBoolean("carRecordSearch", true)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_car_record
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ListAdapter(
            requireContext(),
            records,
            R.layout.item_car_record,
            BR.listModel
        )
    }

    override fun onResume() {
        super.onResume()
        // Loads page 0 again on each resume, not only the first time the fragment is shown.
        loadMore(0)
    }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        return adapter!!
    }

    override fun loadMore(page: Int) {
        // Requests the given page with a page size of 10, filtered by the current filterType and
        // searchText.
        CarManageRepository.fetchCarRecordList(requireContext(), filterType, page, 10, searchText)
            .subscribe(object :
                AuthAwareObserver<PagedQueryResponseModel<CarMyListModel>>(requireContext()) {
                override fun onNext(response: PagedQueryResponseModel<CarMyListModel>) {
                    super.onNext(response)
                    // The flag is copied onto every item before onLoadResult receives them.
                    response.items.forEach { result ->
                        result.enableSemanticTimeFormat = enableSemanticTimeFormat
                    }
                    onLoadResult(page, response.items, response.totalCount)
                    // The total count is wrapped in a CarIdHolder and posted on the default
                    // EventBus for any subscriber.
                    EventBus.getDefault().post(CarIdHolder(response.totalCount))
                }

                override fun onError(ex: ApiException) {
                    super.onError(ex)
                    // On error only a short toast with the message is shown, and onLoadResult is
                    // not called.
                    showShortToast(ex.message)
                }
            })
    }

    override fun getDataList(): List<CarMyListModel> {
        return records
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // Opens the /flow/detail route in taskrequire mode, passing the clicked record's flowID as
        // taskId.
        adapter!!.setOnItemClickListener { view, position ->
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
        // A missing key gives an empty string, and null arguments leave searchText unchanged.
        arguments?.let { searchText = it.getString("carManageSearchText", "") }
        // Reset from arguments each time initViews runs; newInstance stores no such key, so this
        // yields 0.
        filterType = arguments?.getInt("carManageType", 0) ?: 0

        view.findViewById<FrameLayout>(R.id.filterView).apply {
            isVisible = arguments?.getBoolean("carRecordSearch") ?: false
            setOnClickListener {
                // Without a fragment manager the click does nothing.
                val fragmentManager = fragmentManager ?: return@setOnClickListener
                val filters = mutableListOf<TextFilterItem>()
                // Each entry is marked selected only when it matches filterType, so filterType 2
                // marks only the third entry.
                filters.add(TextFilterItem(getString(R.string.car_record_todo), filterType == 0))
                filters.add(TextFilterItem(getString(R.string.car_record_my), filterType == 1))
                filters.add(TextFilterItem(getString(R.string.car_record_done), filterType == 2))
                val fragment = FilterDialogFragment(filters)
                fragment.setOnItemClickListener(object : Function2<View, Int, Unit> {
                    override fun invoke(itemView: View, p2: Int) {
                        requireView().findViewById<TextView>(R.id.filterTextView).apply {
                            text = filters[p2].title
                            // The chosen title is mapped back to a type by comparing it with the
                            // resource strings; picking the second entry gives 1, and any text
                            // matching neither of the first two gives 2.
                            filterType = when {
                                text == getText(R.string.car_record_todo) -> 0
                                text == getText(R.string.car_record_my) -> 1
                                else -> 2
                            }

                            // refresh is called only after filterType is updated, so the reload
                            // uses the new type.
                            refresh()
                        }
                    }

                })
                fragment.show(fragmentManager, "filter")
            }
        }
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
        // Evaluated once per fragment instance, on its first read inside onNext, after the
        // injected fields are set.
        val approver = loginInfoRepository.approver
        val setting = settingRepository.getSetting(approver.userName,"MoaSetting","SemanticTimeFormat")
        // A missing setting yields null and so enables the format, while "false" or any other
        // non-empty value disables it.
        setting?.value.isNullOrEmpty() || setting?.value == "true"
    }
}
