/*
 * Hosts InformationFragment in the frame of layout_empty_frame under a fixed title, passing
 * hideHead = true in its arguments. Hilt injection comes through the generated base class.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.os.Bundle

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.fragment.InformationFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InformationActivity : Hilt_InformationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_empty_frame)
        setTitle("门户")
        // After recreation the FragmentManager restores the fragment already in frame, so
        // returning here avoids adding a second copy; the title is set before this point on every
        // create.
        if (savedInstanceState != null) return
        val fragment = InformationFragment()
        val args = Bundle()
        args.putBoolean("hideHead",true)
        fragment.arguments = args
        val trans = supportFragmentManager.beginTransaction()
        trans.add(R.id.frame,fragment)
        trans.commit()
    }
}
