/*
 * Hosts SelectGroupFragment and closes once any ConfirmEvent arrives on the main thread. start
 * posts the caller's selected-employee map as a sticky EventBus event, then launches the activity.
 * The map is thus already waiting when a subscriber registers. onDestroy unregisters and removes
 * that sticky map. The edit menu item appears only while the fragment's groupType equals the
 * Personal value.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.widget.empSelectWidget.model.SelectGroupType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.organize.ConfirmEvent
import java.util.HashMap

class SelectGroupActivity : BaseActivity() {

    /**
     * One instance is created with the activity, so the menu code reads the same fragment that is
     * shown.
     */
    val fragment = SelectGroupFragment()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConfirm(confirmEvent: ConfirmEvent){
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_layout)
        val bundle = Bundle().apply {
            // A missing extra gives 0.
            putInt("maxCount",intent.getIntExtra("maxCount",0))
        }
        fragment.arguments = bundle

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_body,fragment)
        fragmentTransaction.commit()

        EventBus.getDefault().register(this)
    }

    /** Personal groups can be edited; the fragment rebuilds this menu when its filter changes. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_select_group, menu)
        menu.findItem(R.id.action_group_edit).isVisible = fragment.groupType == SelectGroupType.Personal.value
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_group_edit) {
            // Editing opens on top; this activity stays until a ConfirmEvent finishes it.
            startActivity(Intent(this, SelectGroupEditActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The class literal has its generics erased, so whatever sticky java.util.HashMap is held
        // gets removed, not only this map type.
        EventBus.getDefault().removeStickyEvent(HashMap<String, Employee>()::class.java)
    }

    companion object{
        fun start(context: Context,maxCount : Int,selectEmp: HashMap<String, Employee>){
            val intent = Intent(context,SelectGroupActivity::class.java)
            intent.putExtra("maxCount",maxCount)
            // Posted before launch so the sticky map exists when the new screen subscribes.
            EventBus.getDefault().postSticky(selectEmp)
            context.startActivity(intent)
        }
    }
}
