/*
 * When an upload succeeds, posts an UploadFinishedEvent on the default EventBus and then finishes
 * the fragment's host activity; the finish is skipped if the fragment has no activity.
 */
package com.valdavo.iofficemx.module.flow.fragment

import androidx.fragment.app.FragmentActivity
import event.UploadFinishedEvent
import org.greenrobot.eventbus.EventBus
import app.network.AttachmentSubscriber
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt

/** 上传完成后发出通知并关闭页面 */
class FinishAfterUploadCallback(
    private val fragment: BpmUdfFragment,
    activity: FragmentActivity,
) : AttachmentSubscriber<IoFileAtt>(activity) {
    
    override fun onNext(t: IoFileAtt) {
        EventBus.getDefault().post(UploadFinishedEvent())
        fragment.activity?.finish()
    }
}
