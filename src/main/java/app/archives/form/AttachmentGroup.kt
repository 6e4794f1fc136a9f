/*
 * Groups attachments, with expand and edit flags that both start true.
 */
package app.archives.form

import attachment.AttachmentItem

class AttachmentGroup(
    val attachments: MutableList<AttachmentItem> = mutableListOf(),
    var isExpanded: Boolean = true,
    var isEditable: Boolean = true
)
