package app.archives.form

import attachment.Attachment2

/**
 * Groups start expanded and editable. The attachments reference is fixed, so the list is changed
 * in place.
 */
class AttachmentGroup(
    val attachments: MutableList<Attachment2> = mutableListOf(),
    var isExpanded: Boolean = true,
    var isEditable: Boolean = true
)
