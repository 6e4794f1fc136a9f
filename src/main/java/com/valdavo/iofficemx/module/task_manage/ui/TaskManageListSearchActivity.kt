/*
 * Opens a task search screen whose embedded list depends on the integer "type" extra set by
 * launch. onCreate fetches a list fragment by ARouter route, forwards the same type to it, and
 * passes it to the base class init with the "Task" label.
 */
package com.valdavo.iofficemx.module.task_manage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity

class TaskManageListSearchActivity : SearchBaseActivity() {

    companion object {
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, TaskManageListSearchActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent once, on first use; a missing extra gives 0.
     */
    private val typeLazy = lazy { intent.getIntExtra("type", 0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageListFragment: PageListFragment<*, *>
        // Type 0 selects the general task list route; every other value selects the "my" list
        // route.
        if (getType() == 0) {
            pageListFragment = ARouter.getInstance().build("/task/listFragment")
                .withInt("type", getType()).navigation() as PageListFragment<*, *>
        } else {
            pageListFragment = ARouter.getInstance().build("/task/listMyFragment")
                .withInt("type", getType()).navigation() as PageListFragment<*, *>
        }

        this.init(pageListFragment,"Task")
    }

    fun getType(): Int {
        return typeLazy.value
    }
}
