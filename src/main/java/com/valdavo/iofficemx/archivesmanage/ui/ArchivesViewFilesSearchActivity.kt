/*
 * Search screen for archive files. start() puts an id into the intent, and onCreate asks ARouter
 * for the fragment at "/ArchivesManage/ViewFiles" with that id as the int argument "id". It then
 * hands the fragment to the base class's init together with "ArchivesManage".
 */
package com.valdavo.iofficemx.archivesmanage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.SearchBaseActivity
import com.alibaba.android.arouter.launcher.ARouter

class ArchivesViewFilesSearchActivity : SearchBaseActivity() {
    companion object {
        fun start(context: Context, id: Int) {
            val starter = Intent(context, ArchivesViewFilesSearchActivity::class.java)
            starter.putExtra("id", id)
            context.startActivity(starter)
        }
    }

    /**
     * Read from the intent on first use, and 0 when the intent has no "id".
     */
    val id by lazy {
        intent.getIntExtra("id", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the route gives back anything other than a PageListFragment.
        val fragment : PageListFragment<*, *> =
        ARouter.getInstance().build("/ArchivesManage/ViewFiles")
            .withInt("id", id).navigation() as PageListFragment<*, *>

        init(fragment, "ArchivesManage")
    }
}
