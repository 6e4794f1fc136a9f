/*
 * Hosts the asset review list for one catalog and adds two action-bar actions: one asks the view
 * model to submit, the other opens a search screen for the same catalog. The title and catalog id
 * arrive as intent extras and default to empty strings. The view model reports progress, messages
 * and a success flag as live data. The activity shows or hides a progress dialog, toasts each
 * message, and refreshes the list fragment when success is true.
 */
package com.valdavo.iofficemx.module.flow.assetreview.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.valdavo.iofficemx.module.flow.R
import com.valdavo.iofficemx.module.flow.assetreview.fragment.AssetReviewListFragment
import com.valdavo.iofficemx.module.flow.assetreview.viewmodel.AssetReviewViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssetReviewListActivity : BaseActivity() {

    /**
     * Hosts the same list fragment type created with true as its first argument, while the main
     * screen passes false; the catalog id travels in the start intent.
     */
    class SearchActivity : SearchBaseActivity() {
        companion object {
            fun start(context: Context, catalogId: String) {
                val intent = Intent(context, SearchActivity::class.java)
                intent.putExtra("catalogId", catalogId)
                context.startActivity(intent)
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val catalogId = intent.getStringExtra("catalogId") ?: ""
            init(AssetReviewListFragment.newInstance(true, catalogId), "Cfssgdzc")
        }
    }

    private val screenTitle by lazy {
        intent.getStringExtra("title") ?: ""
    }

    private val catalogId by lazy {
        intent.getStringExtra("catalogId") ?: ""
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(AssetReviewViewModel::class.java)
    }

    /**
     * Lazy, so the instance placed in the container is the same one that later receives refresh()
     * after a successful submit.
     */
    private val listFragment by lazy {
        AssetReviewListFragment.newInstance(false, catalogId)
    }

    @SuppressLint("CommitTransaction")
    private fun initView() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.flContainer, listFragment)
                .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because the fragment is placed into its
        // flContainer view.
        setContentView(R.layout.flow_activity_asset_review_list)
        title = screenTitle
        initView()
        observeViewModel()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean{
        //生成按钮
        menu?.add(Menu.NONE, 15462, 0, "生成")?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        //搜索按钮
        menu?.add(Menu.NONE, 15656, 0, "搜索")?.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // These ids must match the ones given in onCreateOptionsMenu; every item still falls
        // through to the base class afterwards.
        if(item.itemId== 15462){
            viewModel.submit()
        }
        if(item.itemId== 15656){
            SearchActivity.start(this,catalogId)

        }
        return super.onOptionsItemSelected(item)
    }


    private fun observeViewModel() {
        viewModel.loading.observe(this, ::handleLoadingState)
        viewModel.message.observe(this, ::showToastMessage)
        viewModel.success.observe(this, ::handleRefreshSignal)
    }

    /**
     * 处理loading状态
     * @param loading Boolean
     */
    private fun handleLoadingState (loading: Boolean) {
        if (loading) {
            showProgressDialog()
        } else {
            dismissProgressDialog()
        }
    }

    /**
     * 显示Toast消息
     * @param message String
     */
    private fun showToastMessage (message: String?) {
        showShortToast(message)
    }

    /**
     * 处理成功的通知信号
     * @param success Boolean
     */
    private fun handleRefreshSignal(success: Boolean) {
        // A false signal leaves the list as it is, so only a successful submit reloads it.
        if(success){
            listFragment.refresh()
        }
    }


}
