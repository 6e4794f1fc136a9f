/*
 * Lets the user pick meeting resources and returns the checked ones to the caller. The caller
 * passes its current selection in the intent, and initData copies it into selectedItems. When
 * loadResources gets the full list, it merges in that selection, so items picked earlier come back
 * checked and keep their counts. Tapping a row toggles its checked flag. The confirm menu item
 * refuses to finish while any checked item has a zero count, and otherwise sets the checked items
 * as the result under the same key used for input.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.ResourceListBean
import com.valdavo.iofficemx.module.meeting.network.model.MaterialListModel
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import kotlinx.android.synthetic.main.meeting_simple_recyclerview.*
import app.network.AuthAwareObserver
import app.meeting.network.MeetingRepository
import app.util.UiUtils
import io.reactivex.disposables.Disposable

class MeetingResourceListActivity : BaseActivity() {

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private val resources = arrayListOf<ResourceListBean>()
    /**
     * Used only to seed the checked state and counts when the resource list loads.
     */
    private val selectedItems = arrayListOf<ResourceListBean>()
    private val adapter = SimpleDataBindingAdapter(resources, R.layout.adapter_meeting_material, BR.resource)

    private fun loadResources() {
        MeetingRepository.getResources(this)
                .subscribe(object : AuthAwareObserver<PagedQueryResponseModel<MaterialListModel>>(this) {
                    override fun onNext(t: PagedQueryResponseModel<MaterialListModel>) {
                        super.onNext(t)
                        resources.clear()
                        t.items.forEach {
                            // Items are matched by id. For example, an earlier selection with id 7
                            // and count 3 yields a bean for id 7 that is checked with count 3. A
                            // resource with no match is unchecked with count 0.
                            val item = selectedItems.find { e -> e.id == it.id }
                            val checked = item != null
                            val count = item?.count ?: 0
                            val bean = ResourceListBean(it.id, it.name, count, checked)
                            resources.add(bean)
                        }

                        // recyclerView.adapter is the adapter set in initViews, so this redraws
                        // the rebuilt list.
                        recyclerView.adapter?.notifyDataSetChanged()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // The list is shown again only on completion; onError leaves it invisible
                        // and shows the error state instead.
                        loadingView.setStatus(LoadingView.LoadStatus.Gone)
                        recyclerView.visibility = View.VISIBLE
                    }

                    override fun onError(e: ApiException) {
                        super.onError(e)
                        loadingView.setStatus(LoadingView.LoadStatus.Error)
                    }

                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        loadingView.setStatus(LoadingView.LoadStatus.Loading)
                        // Kept INVISIBLE rather than GONE, so the list keeps its place in the
                        // layout while the loading view shows.
                        recyclerView.visibility = View.INVISIBLE
                    }
                })
    }

    private fun initData() {
        // Null when the caller passed no list, and then nothing is preselected.
        val list: ArrayList<ResourceListBean>? = intent.getParcelableArrayListExtra(INTENT_PARA_ITEMS)
        if (list != null) {
            selectedItems.addAll(list)
        }
    }

    private fun initViews() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        val itemDecoration = UiUtils.createDivider(this)
        itemDecoration.setLeftPaddingRes(R.dimen.mt_resource_margin)
        recyclerView.addItemDecoration(itemDecoration)

        adapter.setOnItemClickListener { _, position ->
            resources[position].checked = !resources[position].checked
            adapter.notifyDataSetChanged()
        }
        recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meeting_simple_recyclerview)
        initViews()
        // initData runs before loadResources subscribes, so the merge in onNext sees the caller's
        // selection.
        initData()
        loadResources()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (item.itemId) {
            R.id.action_confirm -> {
                val checkedItems = resources.filter { it.checked }.toList()
                // The first checked item with a count of 0 blocks the confirm. For example, if a
                // checked item named A has count 0, a toast names A and the activity stays open.
                val checked = checkedItems.find { it.count == 0 }
                if (checked != null) {
                    val message = String.format("请选择%s的数量", checked.name)
                    showShortToast(message)
                    return false
                }
                val data = Intent()
                val bundle = Bundle()
                // Wrapped in an ArrayList because putParcelableArrayList takes an ArrayList, while
                // filter returns a plain List.
                bundle.putParcelableArrayList(INTENT_PARA_ITEMS, ArrayList(checkedItems))
                data.putExtras(bundle)
                setResult(RESULT_OK, data)
                finish()
                return false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * Used both for the incoming selection and for the returned result, so the caller reads
         * the result with the key it sent.
         */
        const val INTENT_PARA_ITEMS = "materials"

        fun createIntent(context: Context, materials: ArrayList<ResourceListBean>): Intent {

            val intent = Intent(context, MeetingResourceListActivity::class.java)
            intent.putParcelableArrayListExtra(INTENT_PARA_ITEMS, materials)
            return intent
        }
    }

}
