/*
 * Hosts `SelectGroupUserEditFragment` for editing a group's members. `start` hands over the
 * `GroupEditEvent` as a sticky EventBus event, not as intent extras, so a subscriber that
 * registers after launch still receives it. When a picker result with request code 2 comes back
 * with RESULT_OK, the chosen employees are passed to the fragment's `addUsers`.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.network.model.privilege.SelectModel
import app.organize.GroupEditEvent

class SelectGroupUserEditActivity : BaseActivity() {
    val fragment: SelectGroupUserEditFragment = SelectGroupUserEditFragment()

    companion object {
        fun start(context: Context, model: GroupEditEvent) {
            val intent = Intent(context, SelectGroupUserEditActivity::class.java)
            // The group being edited is handed over as a sticky event
            EventBus.getDefault().postSticky(model)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The safe cast yields null when the extra is missing or of another type, and then
            // nothing is added.
            val selectModel = data?.getSerializableExtra("SelectedEmployees") as? SelectModel
            selectModel?.let {
                fragment.addUsers(selectModel.employees)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_layout)
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_body, fragment)
            commit()
        }
        // Set after the fragment transaction is committed, so the screen title replaces whatever
        // the base activity set.
        title = "编译分组人员"
    }
}
