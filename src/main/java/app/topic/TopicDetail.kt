package app.topic

import app.archives.form.AttachmentGroup
import app.archives.form.FooterFieldItem
import app.archives.form.FormFieldItem

//话题
class TopicDetail {
    //话题分类
    lateinit var topicClassification: FormFieldItem
    //话题标题
    lateinit var topicTitle: FormFieldItem
    //话题内容
    lateinit var topicContent: FooterFieldItem
    //附件
    lateinit var attachment: AttachmentGroup
}
