/*
 * Lets the user pick leaders from a list passed in, then returns the whole list with its selection
 * flags. createIntent packs the participants under one key, and onCreate reads them into leaders
 * before binding that list to a RecyclerView. A row tap flips a flag in place. The confirm menu
 * item sends the same list back with RESULT_OK and finishes.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.module.meeting.R
import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean
import java.util.ArrayList

class LeaderListActivity : BaseActivity() {
    companion object {
        /**
         * The same key carries both the incoming extra and the result, so callers read the edited
         * list back under it.
         */
        const val INTENT_PARAM_LEADER = "leaders"

        fun createIntent(
            context: Context,
            leaders: ArrayList<ParticipantBean>
        ): Intent {
            val intent = Intent(context, LeaderListActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelableArrayList(INTENT_PARAM_LEADER, leaders)
            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * Backing list for the adapter; rows are changed in place, so each toggle shows up without
     * rebuilding the adapter.
     */
    val leaders = ArrayList<ParticipantBean>()

    fun loadLeaders() {
        val list = intent.getParcelableArrayListExtra<ParticipantBean>(
            INTENT_PARAM_LEADER
        )
        // A missing extra leaves the list empty instead of failing.
        if (list != null) {
            leaders.addAll(list)
        }
    }

    fun  initViews() {
        // The title is the two strings joined with no separator between them.
        title = String.format("%s%s", getString(R.string.select), getString(R.string.mt_add_up_leaders))
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        val adapter = SimpleDataBindingAdapter(leaders, R.layout.adapter_meeting_leader, BR.leader)
        // Tapping a row toggles that leader's selection
        adapter.setOnItemClickListener { _, position ->
            leaders[position].selected = !leaders[position].selected
            adapter.notifyDataSetChanged()
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.meeting_simple_recyclerview)
        loadLeaders()
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_confirm) {
            val intent = Intent()
            val bundle = Bundle()
            // Every leader goes back, selected or not, so the caller tells them apart by the
            // selected flag.
            bundle.putParcelableArrayList(INTENT_PARAM_LEADER, leaders)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
            // The result is already set, so returning false here does not affect what the caller
            // receives.
            return false
        }

        return super.onOptionsItemSelected(item)
    }
}
