/*
 * Shows a meeting's topics as one list section per leader and lets the user finish every topic of
 * the meeting at once. onCreate only sets the layout, the title and the loading state. onResume
 * calls loadLeaders, so the list is fetched again each time the screen comes back to the
 * foreground, for example after a topic page opened from it closes. The fetched leaders are kept
 * in leaders, which finishMeeting reads to collect topic ids, and a successful finish triggers
 * another load.
 */
package com.valdavo.iofficemx.module.topic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import app.archives.form.FormFieldItem
import app.network.AuthAwareObserver
import app.topic.TopicApiProvider
import app.topic.MeetingDetailsAdapter
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.model.TopicLeadersItem
import com.valdavo.iofficemx.module.topic.model.TopicType
import com.valdavo.iofficemx.network.model.BaseResponseModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import com.alibaba.android.arouter.launcher.ARouter

class TopicMeetingDetailsActivity : BaseActivity() {

    /**
     * Read from the "id" extra that start puts in, or 0 when the extra is absent; lazy, so the
     * intent is read only on first use.
     */
    private val meetingId: Int by lazy { this.intent.getIntExtra("id", 0) }
    var adapter: SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()
    /**
     * Copy of the last loaded list; finishMeeting takes its topic ids from here, so it covers only
     * topics from the last successful load.
     */
    private val leaders = ArrayList<TopicLeadersItem>()
    private fun loadLeaders() {
        // Only onNext is overridden here; each result replaces the whole list through showLeaders.
        TopicApiProvider.instance.getMeetingLeaders(this, meetingId).subscribe(object : AuthAwareObserver<List<TopicLeadersItem>>(this) {
            override fun onNext(t: List<TopicLeadersItem>) {
                showLeaders(t)
            }
        })
    }

    private fun showLeaders(list: List<TopicLeadersItem>) {
        leaders.clear()
        leaders.addAll(list)
        // All sections are dropped and rebuilt, so the repeated loads from onResume don't stack
        // duplicate sections.
        adapter.removeAllSections()
        list.forEach {
            val fieldItemList :ArrayList<FormFieldItem> =ArrayList()
            val textItem = MeetingDetailsAdapter(this, it.details, it.leaderName)
            it.details.forEach { field ->
                val item = FormFieldItem(
                        field.id,
                        field.title ?: "",
                        "",
                        "",
                )
                item.isSelected = false
                fieldItemList.add(item)
            }
            // Each leader becomes one section, tagged by its leaderID as a string.
            adapter.addSection(it.leaderID.toString(), textItem)
            // position indexes the captured leader's own details, not the whole list.
            textItem.setOnItemClickListener { _, position ->
                val itemsBean = it.details[position]
                // Topics without a flow task open the resolution page, others the flow detail
                if(itemsBean.taskId.isNullOrEmpty()){
                    TopicResolutionActivity.start(this, false,it.details[position].topicID,it.details[position].id,true)
                }else{
                    ARouter.getInstance().build("/flow/detail").withString("taskId", itemsBean.taskId).withString("flowMod", "taskTodo").navigation()
                }

            }

        }
        // Layout manager and adapter are set again on every load, while the same adapter instance
        // is reused.
        findViewById<EmptyRecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this))
        findViewById<EmptyRecyclerView>(R.id.recyclerView).setAdapter(adapter)
        adapter.notifyDataSetChanged()
        // An empty response shows the no-data state; otherwise the loading overlay is hidden.
        if (list.isEmpty()) {
            findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.NoData)
        } else {
            findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)
        }
    }

    private fun finishMeeting() {
        // Flattens the topic ids of all leaders: leaders with topics [3, 7] and [9] give "3,7,9",
        // which is sent with the Finish status code in one request.
        val tids=ArrayList<Int>()
        leaders.forEach {
            it.details.forEach { field ->
                tids.add(field.id)
            }
        }
        TopicApiProvider.instance.updateTopicStatus(this, TopicType.Finish.value,tids.joinToString(",")).subscribe(object : AuthAwareObserver<BaseResponseModel<Boolean>>(this) {
            override fun onNext(t: BaseResponseModel<Boolean>) {
                // Reloading shows the topics with their new status.
                loadLeaders()
            }

        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_addup)
        setTitle(intent.getStringExtra("title"))
        // This loading state stays until showLeaders replaces it after the load started in
        // onResume.
        findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Loading)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_topic_mt_details_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishing applies to every topic shown, so it runs only after the user confirms the
        // dialog.
        if (item.itemId == R.id.action_finish) {
            ConfirmDialogBuilder(this).setTitle("确定办结会议的所有议题吗？").setConfirmListener(object : ConfirmListener {
                override fun onConfirm() {
                    finishMeeting()
                }
            }).show()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Passes the meeting id and the title shown in the action bar; both are read back in this
         * activity.
         */
        fun start(context: Context, id: Int, title: String) {
            val intent = Intent(context, TopicMeetingDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        loadLeaders()
    }
}
