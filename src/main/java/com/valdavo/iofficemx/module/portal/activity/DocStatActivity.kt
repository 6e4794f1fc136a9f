/*
 * Shows one statistics page as a fragment inside frameLayout, chosen by the integer "parId" extra
 * that start puts on the launching Intent. Values 1 to 4 each map to their own fragment type,
 * while 5, 6 and 7 all open TaskDelayGridFragment with a different first argument. Every fragment
 * is built with false as its last argument. Any other value, including 0 when the extra is absent,
 * commits no transaction and leaves the frame empty.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.databinding.PortalActivityDocStatBinding
import com.valdavo.iofficemx.module.portal.fragment.DeptAvgStatFragment
import com.valdavo.iofficemx.module.portal.fragment.PPTimeTopStatFragment
import com.valdavo.iofficemx.module.portal.fragment.ReportStatFragment
import com.valdavo.iofficemx.module.portal.fragment.TaskDelayGridFragment
import com.valdavo.iofficemx.module.portal.fragment.TaskStatFragment

class DocStatActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setContentView; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding:PortalActivityDocStatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PortalActivityDocStatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // parId selects which statistics page is shown
        val parId = intent.getIntExtra("parId", 0)
        // The checks are separate ifs, but the values cannot overlap, so at most one transaction
        // commits; for example parId 3 opens PPTimeTopStatFragment, and 8 matches nothing.
        if(parId == 1){
            val fragment = ReportStatFragment.newInstance(false)
            // replace rather than add: there is no savedInstanceState check, so after recreation a
            // fragment restored into frameLayout is swapped for the new one instead of being
            // stacked under it.
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout,fragment).commit()
        }
        if (parId == 2){
            val fragment = TaskStatFragment.newInstance(false)
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout,fragment).commit()
        }
        if (parId == 3){
            val fragment = PPTimeTopStatFragment.newInstance(false)
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout,fragment).commit()
        }
        if (parId == 4){
            val fragment = DeptAvgStatFragment.newInstance(false)
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout,fragment).commit()
        }
        if (parId == 5){
            // parId 5, 6 and 7 map to grid arguments 1, 2 and 3, that is parId minus 4.
            val fragment = TaskDelayGridFragment.newInstance(1,false)
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout,fragment).commit()
        }
        if (parId == 6){
            val fragment = TaskDelayGridFragment.newInstance(2,false)
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout,fragment).commit()
        }
        if (parId == 7){
            val fragment = TaskDelayGridFragment.newInstance(3,false)
            supportFragmentManager.beginTransaction().replace(R.id.frameLayout,fragment).commit()
        }
    }

    companion object{
        /**
         * The key "parId" must match the one onCreate reads with getIntExtra, or the default 0 is
         * used.
         */
        fun start(context:Context, parId:Int, parChannelId:Int){
            val intent = Intent(context,DocStatActivity::class.java)
            intent.putExtra("parId",parId)
            intent.putExtra("parChannelId",parChannelId)
            context.startActivity(intent)
        }
    }
}
