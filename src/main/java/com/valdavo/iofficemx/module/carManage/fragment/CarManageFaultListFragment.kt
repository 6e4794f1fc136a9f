/*
 * Shows a searchable, paged list of car fault records and, on a tap, opens either an edit screen
 * or an approval flow detail for the record. The base fragment calls loadMore, which fetches ten
 * records per page with the current searchText, stamps each with the semantic-time flag and passes
 * them to onLoadResult. The fragment stays registered on EventBus from onCreate to onDestroy, and
 * any FaultUpdateEvent restarts the list through refresh.
 */
package com.valdavo.iofficemx.module.carManage.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import cn.rongcloud.sealmeeting.BR
import app.carmanage.network.CarManageRepository
import app.carmanage.model.FaultUpdateEvent
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.activity.FaultCarAddUpActivity
import com.valdavo.iofficemx.module.carManage.model.CarUpdateFault
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import org.greenrobot.eventbus.ThreadMode
import setting.SettingRepository
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.alibaba.android.arouter.launcher.ARouter
import javax.inject.Inject

class CarManageFaultListFragment : Hilt_CarManageFaultListFragment<CarUpdateFault>() {
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback
    @Inject
    lateinit var settingRepository: SettingRepository
    /**
     * Evaluated once, on first access, from the current approver's MoaSetting entry. A missing
     * setting or an empty value counts as true, so only an explicit value other than "true", e.g.
     * "false", turns it off.
     */
    private val enableSemanticTimeFormat: Boolean by lazy {
        val loginUser = loginInfoRepository.approver
        val setting = settingRepository.getSetting(loginUser.userName, "MoaSetting", "SemanticTimeFormat")
        val settingValue = setting?.value.orEmpty()
        settingValue.isEmpty() || settingValue == "true"
    }
    /**
     * The adapter is built on this same list instance, and getDataList returns it, so whatever is
     * stored here is what the adapter shows.
     */
    private var faults: ArrayList<CarUpdateFault> = arrayListOf()
    private var adapter: ListAdapter<CarUpdateFault>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lives with the fragment rather than its view, so the unregister in
        // onDestroy is needed to keep the bus from holding the fragment.
        EventBus.getDefault().register(this)
        adapter = ListAdapter(
            requireContext(),
            faults,
            R.layout.item_car_management_list_maintenance,
            BR.model
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        return adapter!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upDataCount(event: FaultUpdateEvent) {
        refresh()
    }

    override fun loadMore(page: Int) {
        val observable =
            CarManageRepository.fetchFaultPage(requireContext(), page, 10, searchText)
        observable.subscribe(object :
            AuthAwareObserver<PagedQueryResponseModel<CarUpdateFault>>(requireContext()) {
            override fun onNext(response: PagedQueryResponseModel<CarUpdateFault>) {
                super.onNext(response)
                // The flag is set on every item before onLoadResult, so it is already in place
                // when the page is displayed.
                response.items.forEach { it.enableSemanticTimeFormat = enableSemanticTimeFormat }
                onLoadResult(page, response.items, response.totalCount)
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                showShortToast(ex.message)
            }
        })
    }

    override fun getDataList(): MutableList<CarUpdateFault> {
        return faults
    }

    override fun registerBroadcastReceiver() {

    }

    override fun initViews(view: View) {
        super.initViews(view)
        // A record with status 0 opens for editing by its numeric ID, and a null ID is passed as
        // 0. Any other status opens the approval flow detail using the record's flowID.
        adapter!!.setOnItemClickListener { _, position ->
            faults[position]?.let {
                if (it.status == 0) {
                    FaultCarAddUpActivity.start(requireContext(), it.ID?.toInt() ?: 0)
                } else {
                    ARouter.getInstance()
                        .build("/flow/detail")
                        .withString("flowMod", "taskmyapprove")
                        .withString("taskId", it.flowID)
                        .navigation()
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.setBackgroundColor(view.context.getColor(R.color.background))
        }
        // With newInstance the argument is an empty string, and a missing key also yields an empty
        // string. If there are no arguments at all, searchText becomes null.
        searchText = arguments?.getString("carManageSearchText", "")
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun newInstance(): CarManageFaultListFragment {
            return CarManageFaultListFragment().apply {
                arguments = Bundle().apply {
                    putString("carManageSearchText", "")
                }
            }
        }
    }
}
