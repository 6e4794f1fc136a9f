/*
 * Click handler that copies each material section item's limit, title and count into a new
 * resource bean. It then opens the resource list screen for a result with request code 2.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.view.View
import com.valdavo.iofficemx.module.meeting.bean.ResourceListBean
import app.meeting.section.MaterialSection

internal class ResourceSectionClickHandler(
    private val materialSection: MaterialSection,
    private val activity: MeetingAddUpActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        val resourceList = ArrayList<ResourceListBean>()
        materialSection.items.forEach {
            resourceList.add(ResourceListBean(it.limit, it.title, it.count))
        }
        // The bean list is copied once more into a fresh ArrayList before it goes into the intent.
        val intent = MeetingResourceListActivity.createIntent(
                activity,
                ArrayList(resourceList)
        )
        activity.startActivityForResult(intent, 2)
    }
}
