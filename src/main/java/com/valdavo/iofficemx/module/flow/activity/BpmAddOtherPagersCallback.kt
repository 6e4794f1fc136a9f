/*
 * Function that takes a list of IoFileAtt and passes it unchanged to the attachment fragment's
 * updateBpmFiles, so callers can refresh that fragment through a plain lambda type.
 */
package com.valdavo.iofficemx.module.flow.activity

import com.valdavo.iofficemx.module.flow.fragment.BpmAttachmentFragment
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt

class BpmAddOtherPagersCallback(val bpmAttachmentFragment: BpmAttachmentFragment):(List<IoFileAtt>)->Unit {

    override fun invoke(bpmFileList:List<IoFileAtt>) {
        bpmAttachmentFragment.updateBpmFiles(bpmFileList)
    }

}
