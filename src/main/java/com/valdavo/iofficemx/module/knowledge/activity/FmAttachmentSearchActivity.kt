/*
 * Hosts the knowledge attachment fragment, obtained from the ARouter path "/knowledge/Attachment",
 * inside the shared search screen, passing along the "id" intent extra, or 0 when the extra is
 * absent.
 */
package com.valdavo.iofficemx.module.knowledge.activity

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.valdavo.iofficemx.common.widget.LazyLoadFragment

class FmAttachmentSearchActivity : SearchBaseActivity() {
    val id by lazy {
        intent.getIntExtra("id", 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        init(ARouter.getInstance()
                .build("/knowledge/Attachment")
                .withInt("id", id)
                .navigation() as LazyLoadFragment, "Knowledge")
    }

    companion object
}
