/*
 * Shows a paged list of channel column items for one portlet, with a toolbar title that can open a
 * popup to switch to another portlet from the list passed in the launch intent. The first page
 * request for a portlet is chained after a rights request, which decides whether the floating add
 * button shows, and later pages skip that rights call. Picking another portlet clears the items,
 * resets that flag and refreshes, so the rights are fetched again. Each loaded item gets the
 * semantic-time-format setting before it reaches the shared page list that the adapter renders.
 */
package com.valdavo.iofficemx.module.portal.activity

import com.valdavo.iofficemx.common.base.PageListViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.adapter.ListAdapter
import com.valdavo.iofficemx.common.base.PageListActivity
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo
import com.valdavo.iofficemx.module.portal.network.model.Portlet
import com.valdavo.iofficemx.module.portal.popup.InformationListPopupWindow
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import cn.rongcloud.sealmeeting.BR
import app.network.AuthAwareObserver
import app.notification.network.ChannelApi
import setting.SettingRepository
import app.flow.ui.FlowPageCallback
import app.invoice.model.Subheading
import java.util.ArrayList

@AndroidEntryPoint
class InformationListDetailActivity : Hilt_InformationListDetailActivity<ChannelColumnInfo, PageListViewModel<ChannelColumnInfo>>() {

    private val floatingButton: FloatingActionButton by lazy { findViewById<FloatingActionButton>(R.id.floatingButton) }
    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val tvTitle: TextView by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val imIcon: ImageView by lazy { findViewById<ImageView>(R.id.imIcon) }
    private val titleLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.titleLayout) }
    @Inject
    lateinit var settingRepository: SettingRepository
    // An unset value counts as enabled
    private val enableSemanticTimeFormat: Boolean by lazy {
        // Lazily read on first access, which happens only inside the page response handlers, so
        // the injected repositories are set by then; the value is then fixed for the life of the
        // activity.
        val employee = loginInfoRepository.approver
        val value = settingRepository.getSetting(employee.userName,
            "MoaSetting",
            "SemanticTimeFormat")?.value ?: ""
        // Any non-empty value other than exactly "true" turns the format off.
        if (value.isEmpty()) true else value == "true"
    }
    /**
     * Set to true inside the rights stage of the chained request, before the page itself arrives,
     * so a failed page load still skips rights on the next sendRequest; cleared when another
     * portlet is picked.
     */
    private var dataLoaded: Boolean = false
    private var portletId = 0
    private var typeId = 0
    private var listAdapter: ListAdapter<ChannelColumnInfo>? =
        null
    /**
     * Built in the same order as portlets, so a popup position indexes both lists alike.
     */
    private val filterItems = ArrayList<Subheading>()
    private var portlets: ArrayList<Portlet>? = null
    private var popupWindow: InformationListPopupWindow? = null
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback
    override fun setLayoutView() {
        setContentView(R.layout.portal_activity_information_list_detail)
    }

    fun initToolbar() {
        toolbar.navigationIcon =
            ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        val title = intent.getStringExtra(TITLE) ?: ""
        // A non-empty title extra fixes the title and hides the dropdown icon; otherwise tapping
        // the title opens the portlet filter popup.
        if (title.isNotEmpty()) {
            tvTitle.text = title
            imIcon.visibility = View.GONE
        } else {
            titleLayout.setOnClickListener { onTitleClick(it) }
        }
    }

    override fun initIntentData() {
        super.initIntentData()
        portletId = intent.getIntExtra("id", 0)
        typeId = intent.getIntExtra("typeId", 0)
        // The list is read back under the same key createIntent stores it with; when it is absent,
        // no filter items are built and the title layout's visibility is left unchanged.
        portlets = intent.getParcelableArrayListExtra("Portlet")
        portlets?.let { list ->
            list.forEach {
                // The title takes the name of the portlet whose id matches the launch id; with no
                // match it keeps its current text.
                if (it.id == portletId) {
                    tvTitle.text = it.name
                }
                this.filterItems.add(Subheading(it.name, it.id))
            }
            titleLayout.visibility = View.VISIBLE
        }
    }

    override fun initViews() {
        super.initViews()
        initToolbar()
        initListener()
        with(loadingView) {
            loadingView.setBackgroundResource(R.color.widget_background)
            loadingView.setReloadListener { onReloadClick(it) }
        }
    }


    @SuppressLint("CheckResult")
    override fun sendRequest(start: Int) {

        // Rights are fetched only until one rights response has arrived; after that, paging and
        // refresh() go straight to the page request until another portlet is picked. The reload button always fetches rights
        // again.
        if(dataLoaded){
            loadPortletPage(start)
        }else {
            loadPortletPageWithRights(start)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 3 with RESULT_OK reloads the list from the first page.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            refresh()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val searchItem =
            menu.add(0, R.id.action_search, 0, getString(R.string.search))
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        searchItem.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val intent = InformationSearchActivity.createIntent(this, portletId, typeId)
            startActivity(intent)
            // Returning false after starting the search screen reports the item as not handled.
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadPortletPageWithRights(start: Int) {

         ChannelApi.loadRights(this, id = portletId).flatMap {
             // The add button shows only when the rights allow sorting and the showAdd extra is
             // true; the extra defaults to true when absent, and createIntent does not set it.
             if ((it.data.hasRightOfSort) && intent.getBooleanExtra(SHOW_ADD, true)) {
                 floatingButton.show()
             } else {
                 floatingButton.hide()
             }
             dataLoaded = true

             // Pages hold 10 items; start is passed through to the request and to update so the
             // base class can place the page.
             ChannelApi.loadPortletPage(
                 this,
                 id = portletId,
                 start = start,
                 limit = 10,
                 null
             )

         }
             .subscribe(object :
                AuthAwareObserver<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>>(this) {
                 override fun onError(e: ApiException) {
                     super.onError(e)
                     // An error marks the loading view only for the first page; a failed later
                     // page leaves the items already shown in place.
                     if (start == 0) {
                         loadingView.setStatus(LoadingView.LoadStatus.Error)
                     }
                 }

                 override fun onNext(model: BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>) {
                     super.onNext(model)
                     model.data.items.forEach { it.enableSemanticTimeFormat = enableSemanticTimeFormat }
                     update(start, model.data.items, model.data.totalCount)
                 }
             })
    }

    private fun loadPortletPage(start: Int) {
        ChannelApi.loadPortletPage(
            this,
            id = portletId,
            start = start,
            limit = 10,
            null
        )
            .subscribe(object :
                AuthAwareObserver<BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>>(this) {
                override fun onError(e: ApiException) {
                    super.onError(e)
                    // Same first-page-only error rule as the chained request.
                    if (start == 0)
                        loadingView.setStatus(LoadingView.LoadStatus.Error)
                }

                override fun onNext(model: BaseResponseModel<PagedQueryResponseModel<ChannelColumnInfo>>) {
                    super.onNext(model)
                    model.data.items.forEach { it.enableSemanticTimeFormat = enableSemanticTimeFormat }
                    update(start, model.data.items, model.data.totalCount)
                }
            })
    }

    override fun getAdapter(): BaseRecyclerViewAdapter {
        // The adapter is built once; its item layout is fixed from typeId and the portal style at
        // that moment.
        if (listAdapter == null) {

            // typeId 0 or 4 gives the article layout, any other the illustration layout; for
            // example typeId 2 with style 0 gives the illustration layout.
            val layoutId = if (typeId == 0 || typeId == 4)
                R.layout.portal_section_portlet_article
            else
                R.layout.portal_section_portlet_illustration

            // A PortalStyle setting of 1 overrides either choice with the image item layout.
            val itemLayoutId = if (getPortalStyle() == 1) {
                R.layout.portal_section_information_item_image
            } else {
                layoutId
            }

            listAdapter = ListAdapter<ChannelColumnInfo>(
                this,
                viewModel.pageItems,
                itemLayoutId,
                BR.item
            )
            listAdapter?.setOnItemClickListener { view, position ->
                val item = viewModel.pageItems[position]
                // Clearing the new flag and notifying the whole adapter redraws the tapped item
                // before the next screen opens.
                item.isNew = false
                listAdapter?.notifyDataSetChanged()
                // Items of type 4 with a path open in the web view
                if (typeId == 4 && !TextUtils.isEmpty(item.path)) {
                    ARouter.getInstance().build("/widget/web").withString("url", item.path)
                        .navigation();
                } else {
                    // All other items open the detail screen by their conId.
                    startActivity(
                        PortalDetailActivity.newIntent(this, item.conId)
                    );
                }

            }
        }
        return listAdapter!!
    }

    override val listViewData: List<ChannelColumnInfo>
        get() = viewModel.pageItems

    fun initListener() {
        floatingButton.setOnClickListener { v: View -> openNewArticle(v) };
    }

    private fun openNewArticle(v: View) {
        // Falls back to 0 when the intent carries no channel id.
        val channelId = intent.getIntExtra(CHANEl_ID, 0)
        NewArticleActivity.start(this, channelId, portletId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The popup is dismissed on a configuration change; the next title tap builds a fresh one.
        popupWindow?.dismiss()
    }

    private fun onReloadClick(view: View) {
        loadPortletPageWithRights(0)
    }

    private fun onTitleClick(view: View) {
        showFilterPopup(this.titleLayout)
    }

    private fun showFilterPopup(anchor: View) {
        // A new popup is created on every tap and kept in popupWindow so a configuration change
        // can dismiss it.
        popupWindow = InformationListPopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, 500)
        popupWindow?.addItems(filterItems)
        popupWindow?.setAnimationStyle(R.style.portal_list_filter_popup_animation)
        popupWindow?.setOnItemClickListener { view, position ->
            onFilterItemSelected(
                view,
                position
            )
        }
        popupWindow?.showAt(anchor)
    }

    private fun onFilterItemSelected(view: View, position: Int) {
        // Does nothing when the intent carried no portlet list.
        portlets?.let {
            tvTitle.text = it[position].name
            portletId = it[position].id
            // Resetting dataLoaded makes refresh fetch the new portlet's rights, so the add button
            // follows that portlet.
            dataLoaded = false
            // Clearing before refresh stops the old portlet's items showing under the new title.
            viewModel.pageItems.clear()
            refresh()
        }
    }

    private fun getPortalStyle(): Int {
        val approver = loginInfoRepository.approver
        val setting =
            settingRepository.getSetting(approver.userName, "MoaSetting", "PortalStyle")
        // A missing or empty setting counts as style 0.
        return if (setting == null || setting.value.isNullOrEmpty()) {
            0
        } else {
            Integer.parseInt(setting.value)
        }
    }

    companion object {
        const val CHANEl_ID = "channelId"
        const val SHOW_ADD = "showAdd"
        const val TITLE = "title"

        /**
         * Sets id, typeId, channelId and the portlet list; the title and showAdd extras stay at
         * their defaults unless the caller adds them to the returned intent.
         */
        fun createIntent(
            context: Context,
            id: Int,
            typeId: Int,
            data: ArrayList<Portlet>,
            channelId: Int
        ): Intent {
            return Intent(context, InformationListDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("typeId", typeId)
                putExtra(CHANEl_ID, channelId)
                val bundle = Bundle()
                bundle.putParcelableArrayList("Portlet", data)
                putExtras(bundle)
            }
        }
    }
}
