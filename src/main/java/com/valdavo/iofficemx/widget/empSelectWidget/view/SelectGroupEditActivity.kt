/*
 * Shows SelectGroupEditFragment in the shared fragment container and sets a fixed window title.
 */
package com.valdavo.iofficemx.widget.empSelectWidget.view

import android.os.Bundle
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.base.BaseActivity

class SelectGroupEditActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_layout)

        val fragment = SelectGroupEditFragment()

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_body,fragment)
        fragmentTransaction.commit()

        // A fixed string, set after the fragment transaction is committed.
        title = "编辑分组"
    }



    companion object{

    }
}
