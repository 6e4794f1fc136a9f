/*
 * Opens a two-tab page for one archive file, with its basic-info fields and its document content.
 * start packs the file ID, record ID and attachment ID into the intent. onCreate unpacks them and
 * hands them to the two tab fragments, which each load their own data.
 */
package com.valdavo.iofficemx.archivesmanage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.valdavo.iofficemx.archivesmanage.R
import dagger.hilt.android.AndroidEntryPoint

/**文档详请-基本信息页、文档内容页*/
@AndroidEntryPoint
class ArchivesFileInfoPagerActivity : Hilt_ArchivesFileInfoPagerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //档案文件数据id
        val id = intent.getIntExtra(EXTRA_ID, 0)
        //档案文件明细数据id
        val recordId = intent.getIntExtra(EXTRA_RECORD_ID, 0)
        //附件id
        val attachmentID = intent.getStringExtra(EXTRA_ATTACHMENT_ID).orEmpty()
        //*档案文件项目显示和文档内容显示两个页面
        initTabBar(
            arrayListOf<Fragment>(
                ArchivesFileInfoFragment.newInstance(id, recordId),
                ArchivesFileWebFragment.newInstance(attachmentID, id, recordId)
            ), arrayListOf(
                getString(R.string.archives_basic_Info), getString(R.string.archives_content)
            )
        )
    }

    /**
     * Nothing here depends on the selected page, unlike the details pager, which uses this hook to
     * refresh its search item.
     */
    override fun onPageChange(position: Int) {
        //nothing
    }

    companion object {
        const val EXTRA_ID = "extraId"
        const val EXTRA_RECORD_ID = "extraRecordId"
        const val EXTRA_ATTACHMENT_ID = "extraAttachmentId"

        /**
         * 启动 ArchivesFileInfoPagerActivity 页面
         * @param context 上下文，页面
         * @param id 文档数据id
         * @param recordId 文档数据详情list id
         * @param attachmentId 附件id
         */
        fun start(context: Context, id: Int, recordId: Int, attachmentId: String) {
            Intent(context, ArchivesFileInfoPagerActivity::class.java).apply {
                putExtra(EXTRA_ID, id)
                putExtra(EXTRA_RECORD_ID, recordId)
                putExtra(EXTRA_ATTACHMENT_ID, attachmentId)
            }.run {
                context.startActivity(this)
            }
        }
    }
}
