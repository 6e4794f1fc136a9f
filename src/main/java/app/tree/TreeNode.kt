/*
 * Holds one tree row's display state: position, title, expand and check flags, text fields, and
 * its attachment children.
 */
package app.tree

import android.text.TextUtils
import java.util.ArrayList
import attachment.AttachmentItem

class TreeNode(var position: Int, var title: String?, var isExpanded: Boolean) {

    var isChecked: Boolean = false

    var summary: String = ""

    var remark: String? = ""

    var extra: String? = ""

    var content: String? = ""

    /**
     * A fixed list instance whose contents callers change directly.
     */
    val children = ArrayList<AttachmentItem>()

    // 当前标题是否为空.
    val isTitleEmpty: Boolean
        get() = TextUtils.isEmpty(title)
}
