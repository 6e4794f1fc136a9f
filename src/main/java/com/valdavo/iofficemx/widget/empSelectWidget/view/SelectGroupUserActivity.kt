/*
 * Hosts `SelectGroupUserFragment` in the `fragment_body` container. `start` puts the group id and
 * maximum count into intent extras, and `onCreate` copies them into the fragment's arguments under
 * the same keys. Missing extras become 0.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.base.BaseActivity

class SelectGroupUserActivity : BaseActivity() {

    /**
     * This one instance, created with the activity, receives the arguments and is placed in the
     * container.
     */
    val fragment: SelectGroupUserFragment = SelectGroupUserFragment()

    companion object {
        fun start(context: Context, groupId: Int, maxEmpNum: Int) {
            val intent = Intent(context, SelectGroupUserActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("maxCount", maxEmpNum)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_layout)
        val args = Bundle()
        args.putInt("groupId", intent.getIntExtra("groupId", 0))
        args.putInt("maxCount", intent.getIntExtra("maxCount", 0))
        fragment.arguments = args
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_body, fragment)
            commit()
        }
    }
}
