package com.valdavo.iofficemx.widget.empSelectWidget.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.network.model.privilege.Employee
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.organize.ConfirmEvent
import java.util.HashMap

class SelectGroupActivity : BaseActivity() {

    /**
     * Created with the activity. Its arguments are set in onCreate before the transaction commits.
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
            putInt("maxCount",intent.getIntExtra("maxCount",0))
        }
        fragment.arguments = bundle

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_body,fragment)
        fragmentTransaction.commit()

        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // The same HashMap class that start passes to EventBus is handed back here.
        EventBus.getDefault().removeStickyEvent(HashMap<String, Employee>()::class.java)
    }

    companion object{
        fun start(context: Context,maxCount : Int,selectEmp: HashMap<String, Employee>){
            val intent = Intent(context,SelectGroupActivity::class.java)
            intent.putExtra("maxCount",maxCount)
            // The selection map travels through EventBus rather than the intent; only maxCount
            // goes in the extras.
            EventBus.getDefault().postSticky(selectEmp)
            context.startActivity(intent)
        }
    }
}
