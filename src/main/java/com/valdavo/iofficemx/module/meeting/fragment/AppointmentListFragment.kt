/*
 * Shows a paged list of meeting appointments filtered by a search text taken from the fragment's
 * "searchText" argument. onCreate stores that text in the view model before any page is requested.
 * onPageLoaded asks MeetingRepository for 10 items per page, wraps each result in
 * MeetingAppointment, and passes the page, the items and the total count to update. The adapter is
 * built over viewModel.pageItems, and click positions are looked up in that same list. An item
 * with status 0 opens MeetingAddUpActivity for editing, and any other status opens its flow
 * detail.
 */
package com.valdavo.iofficemx.module.meeting.fragment

import android.os.Bundle
import android.view.View

import cn.rongcloud.sealmeeting.BR
import app.meeting.MeetingAppointment
import app.meeting.network.MeetingRepository
import app.network.AuthAwareObserver
import app.util.FlowRouter
import app.util.UiUtils

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.activity.MeetingAddUpActivity
import com.valdavo.iofficemx.module.meeting.network.model.AppointmentListModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

class AppointmentListFragment :
    PageListFragment<MeetingAppointment, PageListViewModel<MeetingAppointment>>() {

    companion object

    private var adapter: ListAdapter<MeetingAppointment>? = null


    override fun createAdapter(): BaseRecyclerViewAdapter {
        // The adapter is built only on the first call and the same instance is returned after
        // that, so the list and the click listener are never set up twice.
        if (adapter == null) {
            adapter =
                ListAdapter<MeetingAppointment>(
                    context!!,
                    viewModel.pageItems,
                    R.layout.adapter_mt_appointment,
                    BR.appointment
                )
                    .apply {
                        // Position indexes viewModel.pageItems, the list the adapter was built on,
                        // so it points to the item that was clicked.
                        setOnItemClickListener { view, position ->
                            val appointment = viewModel.pageItems[position]
                            // Status 0 opens the edit screen by appointment id; every other status
                            // goes through FlowRouter with the task type and flow id.
                            if (appointment.getStatus() == 0) {
                                startActivity(
                                    MeetingAddUpActivity.newIntentById(
                                        activity!!,
                                        appointment.getId()
                                    )
                                )
                            } else {
                                FlowRouter.openFlowDetail("", appointment.taskType, appointment.getFlowId())
                            }
                        }
                    }
        }

        return adapter!!
    }

    override fun onPageLoaded(page: Int) {
        // The page size is fixed at 10. For example, a totalCount of 25 spans pages holding 10, 10
        // and 5 items.
        MeetingRepository.getAppointmentList(
            context, page, 10, viewModel.searchText
        ).subscribe(object : AuthAwareObserver<PagedQueryResponseModel<AppointmentListModel>>(
            context
        ) {
            override fun onNext(response: PagedQueryResponseModel<AppointmentListModel>) {
                // Calls the base observer first, and only then maps the response and calls update.
                super.onNext(response)
                val list =
                    response.items
                        .map { MeetingAppointment(it) }
                // The total count goes to update together with the page number and the mapped
                // items.
                update(page, list, response.totalCount)
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                // After the base observer has handled the error, refresh is called.
                refresh()
            }
        })
    }

    override fun initViews(view: View) {
        super.initViews(view)
        recyclerView.addItemDecoration(UiUtils.createDivider(context))
    }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // If the argument is missing, the search text is an empty string.
            viewModel.searchText = arguments?.getString("searchText") ?: ""
        }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
