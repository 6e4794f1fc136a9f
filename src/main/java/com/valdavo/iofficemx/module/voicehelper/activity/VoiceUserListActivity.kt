/*
 * Shows a paged list of employees filtered by name and department, and opens an employee's detail
 * screen when a row is tapped. start() stores both filters as extras, and sendRequest reads them
 * back for every page. It asks the server for ten employees per page and passes the page number,
 * the items and the total count to update(). This class has no injected fields and sets no
 * time-format flag on its items.
 */
package com.valdavo.iofficemx.module.voicehelper.activity

import android.content.Context
import android.content.Intent
import android.view.View
import api.ApiService
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import app.network.AuthAwareObserver
import com.alibaba.android.arouter.launcher.ARouter

class VoiceUserListActivity : DesignListBaseActivity<Employee>() {
    companion object {
        fun start(context: Context, name: String, dep: String) {
            context.startActivity(Intent(context, VoiceUserListActivity::class.java).apply {
                putExtra("name", name)
                putExtra("dep", dep)
            })
        }
    }

    private val employees = ArrayList<Employee>()
    /**
     * The adapter and getListViewData share this employees list instance, so the rows always match
     * what the base class fills in.
     */
    private val listAdapter =
        ListAdapter(this, employees, R.layout.adapter_voice_user_list, cn.rongcloud.sealmeeting.BR.employee)

    override fun initViews() {
        super.initViews()
        setTitle("相关人员")
        val decoration = ColorDecoration(this, R.color.divider).apply {
            setLeftPaddingRes(R.dimen.margin_medium)
        }
        mRecyclerView.addItemDecoration(decoration)
        listAdapter.setOnItemClickListener { view, position ->
            openDetail(view, position)
        }
    }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        return listAdapter
    }

    override fun getListViewData(): List<Employee> = employees
    override fun sendRequest(page: Int) {

        val name = intent.getStringExtra("name")
        val dep = intent.getStringExtra("dep")
        // The page size is fixed at 10 and the page number comes straight from the base class; a
        // missing extra is sent as null.
        ApiService.getEmployeeList(this, page, 10, name, dep)
            .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<Employee>>(this) {
                override fun onNext(t: PagedQueryResponseModel<Employee>) {
                    super.onNext(t)
                    update(page, t.items, t.totalCount)
                }
            })
    }
    private fun openDetail(view: View, position: Int) {
        // EmpId carries the tapped employee's id, so position must be a valid index into
        // employees.
        ARouter.getInstance().build("/employee/detail")
            .withInt("EmpId", employees[position].id)
            .navigation()
    }

}
