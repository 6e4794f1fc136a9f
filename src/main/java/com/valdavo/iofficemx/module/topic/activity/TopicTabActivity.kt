/*
 * Hosts the topic lists as eight tabs, one TopicListFragment per TopicType, and drives a floating
 * add button whose action depends on the tab. The code compares getCurrentIndex() and page indexes
 * directly with TopicType values and reads the Waiting list as tabFragments[3], so the order of
 * tabFragments must match those values. On Draft or Apply the button opens a new topic form; on
 * Waiting it starts a meeting from that tab's topics when canAdd allows. canAdd and templateId
 * come from two requests started in onCreate, and the button's visibility is updated on page
 * changes and when a topic list arrives over EventBus.
 */
package com.valdavo.iofficemx.module.topic.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.network.AuthAwareObserver
import app.topic.TopicApiProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.fragment.TopicListFragment
import com.valdavo.iofficemx.module.topic.model.TopicListModel
import com.valdavo.iofficemx.module.topic.model.TopicType
import com.valdavo.iofficemx.network.model.BaseResponseModel
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter

open class TopicTabActivity : Hilt_TopicTabActivity() {

    /**
     * Stays false until loadPermission's response arrives, so the Waiting-tab action is
     * unavailable before then.
     */
    var canAdd: Boolean = false
    fun onFabClick(view: View?) {

        if (getCurrentIndex() == TopicType.Draft.value ||
                getCurrentIndex() == TopicType.Apply.value) {
            // A null or empty template id falls back to the built-in add page; otherwise the form
            // is opened by route with that template.
            if(templateId.isNullOrEmpty()){
                TopicAddUpActivity.start(this, "")
            }else{
                ARouter.getInstance().build("/flow/udfAddUp").withString("templateId",templateId).navigation()
            }

        }
        if (getCurrentIndex() == TopicType.Waiting.value && canAdd ) {
            // Index 3 is the Waiting fragment; its current items are copied into a new list for
            // the meeting page.
            val list = tabFragments[3] as TopicListFragment
            TopicMeetingAddActivity.start(this, ArrayList(list.items))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onCreate, so the subscriber is not kept after the
        // activity is gone.
        EventBus.getDefault().unregister(this)
    }

    val tabFragments: ArrayList<Fragment> = ArrayList<Fragment>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabLayout.setTabMode(0)

        tabFragments.add(TopicListFragment.newInstance(TopicType.Draft))
        tabFragments.add(TopicListFragment.newInstance(TopicType.Apply))
        tabFragments.add(TopicListFragment.newInstance(TopicType.Approval))
        tabFragments.add(TopicListFragment.newInstance(TopicType.Waiting))
        tabFragments.add(TopicListFragment.newInstance(TopicType.Meeting))
        tabFragments.add(TopicListFragment.newInstance(TopicType.Agree))
        tabFragments.add(TopicListFragment.newInstance(TopicType.Finish))
        tabFragments.add(TopicListFragment.newInstance(TopicType.Fail))

        // Listed in the same order as tabFragments.
        val tabs = intArrayOf(R.string.tab_draft, R.string.tab_apply,
                R.string.tab_approval, R.string.tab_waiting,
                R.string.tab_meeting, R.string.tab_agree, R.string.tab_finish, R.string.tab_fail
        )
        initTabBar(tabFragments, tabs)
        supportActionBar!!.title = "议题管理"
        initFab()
        registerEventBus()
        loadTemplateId()
        loadPermission()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val item = menu.add(Menu.NONE, R.id.action_search, Menu.NONE, getString(R.string.search))
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setIcon(R.drawable.ic_svg_action_menu_search_white_20dp)

        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {

            // The search page receives the current tab index, which matches a TopicType value.
            TopicListSearchActivity.start(this, getCurrentIndex())
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPageChange(i: Int) {
        val list = tabFragments[3] as TopicListFragment
        // Draft and Apply always show the button; Waiting shows it only when its list has items
        // and canAdd is true, so an empty Waiting tab hides it even with permission.
        if (i == TopicType.Apply.value || i == TopicType.Draft.value) {
            addButton.visibility = View.VISIBLE
        } else if (i==TopicType.Waiting.value && list.items.isNotEmpty() && canAdd){
            addButton.visibility = View.VISIBLE
        }else {
            addButton.visibility = View.INVISIBLE
        }
    }


    companion object {
        /**
         * Held in the companion, so every instance shares it and keeps the last fetched value; it
         * starts as "" and the response may set it to null.
         */
        var templateId:String?=""
    }
    fun loadPermission() {
        TopicApiProvider.instance.getAddPermission(this).subscribe(object : AuthAwareObserver<BaseResponseModel<Boolean>>(this) {
            override fun onNext(t: BaseResponseModel<Boolean>) {
                super.onNext(t)
                canAdd = t.data

            }
        })
    }

    /**
     * Receives topic lists posted over EventBus on the main thread. The button shows only with
     * canAdd on the Waiting tab and a non-empty list; on every other tab, Draft and Apply
     * included, this hides it until the next page change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun upDataFabBtn(listItems: List<TopicListModel>) {
        if (canAdd ) {
            if (getCurrentIndex() == TopicType.Waiting.value && listItems.isNotEmpty()) {
                addButton.visibility = View.VISIBLE
            } else {
                addButton.visibility = View.INVISIBLE
            }
        } else {
            addButton.visibility = View.INVISIBLE
        }
    }

    private fun loadTemplateId() {
        TopicApiProvider.instance.getTemplateId(this).subscribe(object : AuthAwareObserver<BaseResponseModel<String>>(this) {
            override fun onNext(t: BaseResponseModel<String>) {
                super.onNext(t)
                templateId=t.data
            }
        })
    }

    private fun initFab() {
        addButton.setOnClickListener { onFabClick(it) }
        // Visible at start; onPageChange and upDataFabBtn adjust it later.
        addButton.setVisibility(View.VISIBLE)
    }

    private fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

}
