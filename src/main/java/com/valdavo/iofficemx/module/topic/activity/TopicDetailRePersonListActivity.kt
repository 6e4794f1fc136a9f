/*
 * Shows a paged list of people linked to one detail record and lets the user add people through an
 * employee picker or remove one after a confirm dialog. start() puts the record id and the
 * showDelete flag into the intent, and both are read lazily. initViews() begins loading, which
 * leads to sendRequest() fetching pages of 10 and passing them to update(). Picker results come
 * back through onActivityResult() under request code 1. After a successful save or delete call,
 * refresh() reloads the list. showDelete controls both the add button and the adapter's delete
 * option.
 */
package com.valdavo.iofficemx.module.topic.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.util.UiUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListActivity
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.adapter.TopicDetailRePersonAdapter
import com.valdavo.iofficemx.module.topic.model.SaveDetailRePersonModel
import com.valdavo.iofficemx.module.topic.model.TopicDetailRePersonModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.topic.TopicApiProvider
import cn.rongcloud.sealmeeting.BR

class TopicDetailRePersonListActivity : PageListActivity<TopicDetailRePersonModel, PageListViewModel<TopicDetailRePersonModel>>() {

    /**
     * Nullable so getAdapter() can build it once and return the same instance on later calls.
     */
    private var adapter: TopicDetailRePersonAdapter? = null

    /**
     * Read on first access; it is 0 when the intent carries no "detailId" extra.
     */
    private val detailId: Int by lazy {

        intent.getIntExtra("detailId", 0)
    }

    /**
     * Defaults to false, which hides the add button and is passed on to the adapter.
     */
    private val showDelete: Boolean by lazy {

        intent.getBooleanExtra("showDelete", false)
    }

    override fun initViews() {

        super.initViews()

        recyclerView.addItemDecoration(UiUtils.createDivider(this))

        // Starts the first page load, which goes through sendRequest().
        viewModel.startLoading()

        findViewById<FloatingActionButton>(R.id.fabAddUp).setOnClickListener {

            // Request code 1 here must match the check in onActivityResult(), or the picked
            // employees are ignored.
            ARouter.getInstance().build("/widget/selectEmp")
                .withInt("selectType", 1)
                    .withBoolean("showGroup",false)
                    .navigation(this@TopicDetailRePersonListActivity,1)
        }

        // Adding and deleting are gated by the same flag, so a read-only list shows neither.
        if(!showDelete) findViewById<FloatingActionButton>(R.id.fabAddUp).visibility = View.GONE

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker, another request code or a null intent all fall through and do
        // nothing.
        if(requestCode == 1 && resultCode == RESULT_OK && data != null) {

            // The nullable cast means a missing extra skips the rest silently.
            val selectEmp = data.getSerializableExtra("SelectedEmployees") as SelectModel?

            selectEmp?.run {

                this.employees.map{

                    // New rows get id 0 and take name, id, guid and mobile from the employee. For
                    // example, if two employees are picked and one userId is already in the list,
                    // only one row is saved.
                    TopicDetailRePersonModel(

                            0,

                            detailId,

                            it.name,

                            it.id,

                            it.guid,

                            it.mobile
                    )
                }.let {

                    // Keeps only the selected employees that are not yet in the list
                    val newItems = it.filter {

                        // Checks only the items currently held in pageItems.
                        viewModel.pageItems.none { item -> item.userId == it.userId }
                    }

                    // Sends only the employees not already listed, then reloads the list on
                    // success.
                    if (newItems.isNotEmpty()) saveDetailRePersons(newItems)
                }
            }
        }
    }

    /**
     * Wraps the given rows in SaveDetailRePersonModel, sends them to deleteDetailRePersons, and
     * calls refresh() once the call succeeds.
     */
    private fun addDetailRePersons(re:List<TopicDetailRePersonModel>){

        TopicApiProvider.deleteDetailRePersons(this,SaveDetailRePersonModel(re))
            .subscribe(object : ProgressObserver<BaseResponseModel<Boolean>>(this){

                override fun onNext(response: BaseResponseModel<Boolean>) {

                    super.onNext(response)

                    // refresh() runs only in onNext, so a failed call leaves the shown list as it
                    // was.
                    refresh()
                }
            })
    }

    private fun saveDetailRePersons(re:List<TopicDetailRePersonModel>){

        TopicApiProvider.saveDetailRePersons(this,SaveDetailRePersonModel(re))
                .subscribe(object :ProgressObserver<BaseResponseModel<Boolean>>(this){

                    override fun onNext(response: BaseResponseModel<Boolean>) {

                        super.onNext(response)

                        refresh()
                    }
                })
    }


    override fun getAdapter(): BaseRecyclerViewAdapter {

        // The adapter keeps a reference to viewModel.pageItems, so later updates to that list show
        // through this single instance.
        if(adapter == null) {

            adapter = TopicDetailRePersonAdapter(

                    context = this ,

                    items = viewModel.pageItems,

                    layoutId = R.layout.adapter_topic_detail_person,

                    variableId = BR.item,

                    showDelete = showDelete
            )

            // position indexes pageItems directly, and the row's userId is sent as "EmpId".
            adapter?.setOnItemClickListener{ view, position ->

                viewModel.pageItems[position].run{

                    ARouter.getInstance().build("/employee/detail").withInt("EmpId",this.userId).navigation()
                }
            }

            // Deletion asks for confirmation first and removes only this one row.
            adapter?.deleteListener = { _, position ->

                viewModel.pageItems[position].run{

                    ConfirmDialogBuilder(this@TopicDetailRePersonListActivity)

                            .setTitle("是否删除${this.userName}?")

                            .setConfirmListener(object : ConfirmListener {

                                override fun onConfirm() {

                                    // this@run is the row model, not the activity.
                                    addDetailRePersons(mutableListOf(this@run))
                                }

                            }).show()
                }

            }
        }

        // Always non-null here, because the block above assigns it on first call.
        return adapter!!
    }

    override fun sendRequest(b: Int) {

        // Page index b and a fixed page size of 10; a null search text is sent as an empty string.
        TopicApiProvider.getDetailRePersons(this,detailId,b,10,viewModel.searchText.orEmpty())
                .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<TopicDetailRePersonModel>>(this){

                    override fun onNext(response: PagedQueryResponseModel<TopicDetailRePersonModel>) {

                        super.onNext(response)

                        // Passes b through so the base class knows which page these items and the
                        // total belong to.
                        update(b,response.items,response.totalCount)
                    }

                    override fun onError(e: ApiException?) {

                        super.onError(e)

                        // Shows the toast after the base error handling.
                        showLongToast("获取相关人员失败，请联系管理员升级系统")
                    }
                })
    }

    override fun setLayoutView() {

        setTitle("相关人员")

        setContentView(R.layout.activity_detail_re_prrson)
    }

    companion object {

        /**
         * The extra keys must match the ones read by the lazy properties above.
         */
        fun start(context: Context, detailId:Int,showDelete:Boolean) {

            val intent = Intent(context, TopicDetailRePersonListActivity::class.java)

            intent.putExtra("detailId", detailId)

            intent.putExtra("showDelete",showDelete)

            context.startActivity(intent)
        }
    }
}
