package com.valdavo.iofficemx.module.forum_kotlin.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AttachmentApi
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.ReplyPostBean
import com.valdavo.iofficemx.module.forum_kotlin.ui.ReplyPostActivity
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import app.archives.form.AttachmentGroup
import app.archives.form.FooterFieldItem
import app.forum.ForumService
import app.network.AttachmentSubscriber
import app.network.ProgressObserver
import app.topic.TopicSummary
import app.util.UiUtils
import java.io.File

class ReplyPostViewModel(context: Application) : AndroidViewModel(context) {
    val app = context
    var replyData = MutableLiveData<TopicSummary>()
    private lateinit var attachment: List<File>
    val message = MutableLiveData<String>()
    private val _sendStatus = MutableLiveData<Boolean>()
    val sendStatus: LiveData<Boolean>
        get() = _sendStatus
    /**
     * The form starts with an empty attachment group, so later code can read replyData's
     * attachment without a null check.
     */
    init {
        val footerFieldItem = FooterFieldItem("主题内容", "")
        val attachment = AttachmentGroup(arrayListOf(), true)
        replyData.value = TopicSummary().apply {
            content = footerFieldItem
            this.attachment = attachment
        }
    }

    fun sendReply(content:String,plateId:Int,plateName:String,subjectId:Int,subjectTitle:String, replyPostActivity: ReplyPostActivity){
        ForumService.replyPost(replyPostActivity,content,plateId,plateName,subjectId,subjectTitle).subscribe(object : ProgressObserver<ReplyPostBean>(replyPostActivity) {
            override fun getLoadingMessage(): String = context.resources.getText(R.string.forum_kotlin_send_ing).toString()

            override fun onNext(t: ReplyPostBean) {
                super.onNext(t)
                // Only status 2000 counts as success; any other status reports false and closes
                // the progress dialog.
                if (t.status == 2000) {
                    // This throws if replyData or its attachment was set to null. Every attachment
                    // must carry a file.
                    val group = replyData.value?.attachment!!
                    val map = group.attachments.map { it.file!! }
                    attachment = map
                    // When there are files, the new reply's id is used to upload them, and success
                    // is reported from the upload callback rather than here.
                    if (attachment.isNotEmpty())
                    uploadFiles(t.datas.iD, attachment, replyPostActivity)
                    else {
                        message.setValue(context.getString(R.string.forum_kotlin_send_ss))
                        _sendStatus.postValue(true)
                        dismissProgress()
                    }
                } else {
                    _sendStatus.postValue(false)
                    dismissProgress()
                }
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                dismissProgress()
            }
        })
    }

    private fun uploadFiles(replyId: String, list: List<File>,activity:ReplyPostActivity){
        // The upload key is "bbs$" plus the reply id. For example, id "42" gives "bbs$42".
        AttachmentApi.uploadAttachments(activity,list,"BPM","bbs$"+replyId).subscribe(object : AttachmentSubscriber<OperationResult>(activity) {
            override fun onNext(t: OperationResult) {
                // A non-empty server message is shown as it is and leaves sendStatus unchanged.
                // Only an empty message shows the success text and posts true.
                val txt = if (t.message.isNullOrEmpty()) context.resources.getText(R.string.uploading_success).toString() else t.message
                if (t.message.isNullOrEmpty()) _sendStatus.postValue(true)
                UiUtils.showToastSafe(context, txt)
            }

            override fun onError(e: ApiException?) {
                super.onError(e)
                message.value = e?.errorMessage
            }
        })
    }
}
