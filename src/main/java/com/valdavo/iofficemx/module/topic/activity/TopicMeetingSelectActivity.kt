/*
 * Lets the user pick topics from a list passed in by intent and hands the result back over
 * EventBus rather than as an activity result. createIntent puts the choices under
 * INTENT_PARA_CHOICE, initData copies them into choices, and initViews binds that same list to the
 * adapter, so toggling isChecked on an item changes what the adapter shows. With exactly one
 * choice, a tap returns it at once and the confirm action is hidden. With more, taps toggle
 * selection and confirm posts the checked ones.
 */
package com.valdavo.iofficemx.module.topic.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import cn.rongcloud.sealmeeting.BR
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.topic.R
import com.valdavo.iofficemx.module.topic.model.TopicChoiceBean

class TopicMeetingSelectActivity : BaseActivity() {

    val choices = ArrayList<TopicChoiceBean>()

    private fun initData() {
        // A missing extra leaves choices empty and the list blank.
        intent.getParcelableArrayListExtra<TopicChoiceBean>(INTENT_PARA_CHOICE)?.let {
            choices.addAll(it)
        }
    }

    private fun initViews() {
        setTitle("选择议题")
        findViewById<LoadingView>(R.id.loadingView).visibility = View.INVISIBLE
        findViewById<EmptyRecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(this))
        val adapter = SimpleDataBindingAdapter<TopicChoiceBean>(choices, R.layout.item_topic_meeting_select_item, BR.choice).apply {
            setOnItemClickListener { _, i ->
                if (choices.size > 1) {
                    choices[i].isChecked = !choices[i].isChecked
                    notifyDataSetChanged()
                } else {
                    EventBus.getDefault().post(choices)
                    finish()
                }
            }
        }

        findViewById<EmptyRecyclerView>(R.id.recyclerView).setAdapter(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_addup)
        initData()
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        // Hidden only for exactly one choice, matching the click handler that returns that choice
        // on tap.
        menu.findItem(R.id.action_confirm).isVisible = choices.size != 1
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_confirm) {
            val list = choices.filter { it.isChecked }
            // Posts a new ArrayList of only the checked items, which is empty if none was ticked.
            EventBus.getDefault().post(ArrayList(list))
            finish()
            return false
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val INTENT_PARA_CHOICE = "choices"
        fun createIntent(context: Context, materials: ArrayList<TopicChoiceBean>): Intent {
            val intent = Intent(context, TopicMeetingSelectActivity::class.java)
            intent.putParcelableArrayListExtra(INTENT_PARA_CHOICE, materials)
            return intent
        }
    }
}
