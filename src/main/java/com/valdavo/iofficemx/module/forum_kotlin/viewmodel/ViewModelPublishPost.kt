/*
 * Publishes a forum post, then uploads the form's attached files under the new post's id. formData
 * holds the form and its attachment group. publishPost reads the group only after the server
 * accepts the post, and it calls uploadFiles only when the group holds files. The outcome goes out
 * through loading, which is posted true after success and false after failure, and through message
 * for texts shown to the user.
 */
package com.valdavo.iofficemx.module.forum_kotlin.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.AttachmentApi
import app.archives.form.AttachmentGroup
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem
import app.forum.ForumService
import app.network.AttachmentSubscriber
import app.network.AuthAwareObserver
import app.topic.TopicDetail
import app.util.UiUtils
import com.valdavo.iofficemx.module.forum_kotlin.R
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PublishPostAddBean
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PublishPostResponseBean
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import java.io.File

class ViewModelPublishPost (context: Application) : AndroidViewModel(context) {

    /**
     * Set inside publishPost's success branch just before it is read, so it must not be touched
     * before a post succeeds.
     */
    private lateinit var attachment: List<File>

    private val application: Application = context

    val loading = MutableLiveData<Boolean>()

    val message = MutableLiveData<String>()

    fun getLoadingData(): LiveData<Boolean> = loading

    /**
     * Seeded with placeholder field labels and an empty AttachmentGroup so the form can render
     * before the user enters anything.
     */
    var formData = MutableLiveData<TopicDetail>().apply {
        this.value = TopicDetail().apply {
            topicClassification = FormFieldItem("主题分类", "请选择")
            topicTitle = FormFieldItem(0, "主题标题", "", "请输入标题")
            topicContent = FooterFieldItem("任务内容", "", "请输入")
            attachment = AttachmentGroup()
        }
    }



    fun publishPost(body:String,plateId:String,plateName:String,topicTitle:String){
        val request = ForumService.publishPost(application, PublishPostAddBean(body,plateId,plateName,topicTitle))
        request.subscribe(object : AuthAwareObserver<PublishPostResponseBean>(application){
            override fun onNext(t: PublishPostResponseBean) {
                super.onNext(t)
                // Only status 2000 goes on to attachments. Any other status posts false without
                // setting message.
                if(t.status == 2000){
                    // The !! operators throw if formData or its attachment group is null, or if
                    // any attachment has no file.
                    attachment =
                        formData.value?.attachment!!.attachments.map { itx -> itx.file!! }
                    if(attachment.isNotEmpty()){
                        uploadFiles(t.datas.iD, attachment)
                    }else{
                        message.value = context.getString(R.string.forum_kotlin_send_ss)
                        loading.postValue(true)
                    }
                }else{
                    loading.postValue(false)
                }

            }
            override fun onError(e: ApiException) {
                super.onError(e)
                loading.postValue(false)
            }
        })
    }
    fun uploadFiles(id:String,file: List<File>){
        // Ties the upload to the post, for example id "42" gives "bbs$42".
        val replyId = "bbs$"+id
        AttachmentApi.uploadAttachments(application, file, "BPM", replyId).subscribe(object :AttachmentSubscriber<OperationResult>(application){
            override fun onNext(t: OperationResult) {
                // Shows the server's message, or the uploading_success text when that message is
                // null or empty.
                UiUtils.showToastSafe(
                    context,
                    t.message.takeIf { !t.message.isNullOrEmpty() } ?: context.resources.getText(
                        R.string.uploading_success
                    ).toString()
                )
                // Unlike the no-attachment path, this success path shows a toast and leaves
                // message unchanged.
                loading.postValue(true)
            }
            override fun onError(e: ApiException) {
                super.onError(e)
                // The upload error text goes to message; the post itself has already been
                // published at this point.
                message.value = e.errorMessage
                loading.postValue(false)
            }
        })
    }
}
