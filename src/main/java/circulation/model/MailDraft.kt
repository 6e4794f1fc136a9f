/*
 * Holds a mail being composed: type, priority, flags, text, attachments and three receiver groups.
 * clone yields a copy whose receiver groups and attachment items are cloned rather than shared.
 * The three name getters build short comma-joined summaries for display.
 */
package circulation.model

import attachment.AttachmentItem
import com.valdavo.iofficemx.network.model.privilege.SelectModel

class MailDraft : Cloneable {
    var type: Int = 0
    var priority: Int = 0
    var isUrgent: Boolean = false
    var isReadOnly: Boolean = false
    var receivers: SelectModel = SelectModel(ArrayList(), ArrayList())
    var title: String = ""
    var content: String = ""
    var remark: String = ""
    var attachments: ArrayList<AttachmentItem> = ArrayList<AttachmentItem>()
    var ccReceivers: SelectModel = SelectModel(ArrayList(), ArrayList())

    var bccReceivers: SelectModel = SelectModel(ArrayList(), ArrayList())

    @Throws(CloneNotSupportedException::class)
    public override  fun clone(): MailDraft{
        // Object.clone copies fields shallowly, so the copy still shares receivers and attachments
        // with the original until the lines below replace them.
        val draft = super.clone() as MailDraft

        draft.receivers = receivers.clone()
        draft.ccReceivers = ccReceivers.clone()
        draft.bccReceivers = bccReceivers.clone()

        // Sized to the source list, then filled with a clone of each item, so edits to the copy's
        // attachments leave the original untouched.
        val attachs: ArrayList<AttachmentItem> = ArrayList(attachments.size)

        for (item in attachments) {
            attachs.add(item.clone())
        }

        draft.attachments = attachs

        return draft
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this draft.
     */
    fun getAttachmentList(): ArrayList<AttachmentItem> {
        return attachments
    }

    // Names of the first five bcc receivers, joined with a full-width comma
    fun getBccNames(): String {
        var count: Int = bccReceivers.employees.size
        // Caps the summary at five names. For example, 7 employees give the first five names and
        // four separators.
        if (count > 5) {
            count = 5
        }

        // No bcc employees gives an empty summary instead of an empty builder.
        if (count == 0) {
            return ""
        }

        val builder: StringBuilder = StringBuilder()

        for (i in 0 until count) {
            builder.append(bccReceivers.employees[i].name)
            // The separator goes between names only, never after the last one.
            if (i != count - 1) {
                builder.append("，")
            }
        }

        val result: String = builder.toString()
        return result
    }

    // Names of the first five cc receivers, joined with a full-width comma
    fun getCcNames(): String {
        var count: Int = ccReceivers.employees.size

        if (count > 5) {
            count = 5
        }

        if (count == 0) {
            return ""
        }

        val builder: StringBuilder = StringBuilder()

        for (i in 0 until count) {
            builder.append(ccReceivers.employees[i].name)
            if (i != count - 1) {
                builder.append("，")
            }
        }

        val result: String = builder.toString()
        return result
    }

    // Names of the first five receivers, joined with a full-width comma
    fun getReceiverNames(): String {
        var count: Int = receivers.employees.size

        if (count > 5) {
            count = 5
        }

        if (count == 0) {
            return ""
        }

        val builder: StringBuilder = StringBuilder()

        for (i in 0 until count) {
            builder.append(receivers.employees[i].name)
            if (i != count - 1) {
                builder.append("，")
            }
        }

        val result: String = builder.toString()
        return result
    }
}
