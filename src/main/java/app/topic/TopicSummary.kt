/*
 * Groups a topic's content field and attachments; assign both before reading.
 */
package app.topic

import app.archives.form.AttachmentGroup
import app.archives.form.FooterFieldItem

class TopicSummary {
    //话题内容
    lateinit var content: FooterFieldItem
    //附件
    lateinit var attachment: AttachmentGroup
}
