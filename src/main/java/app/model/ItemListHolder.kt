/*
 * Wraps a mutable list of AttachmentItem, starting empty unless one is given.
 */
package app.model

import attachment.AttachmentItem

class ItemListHolder(
    var list: ArrayList<AttachmentItem> = arrayListOf()
)
