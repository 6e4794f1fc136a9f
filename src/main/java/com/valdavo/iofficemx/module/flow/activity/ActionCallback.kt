/*
 * Holds an API model, remark, handwriting data, activity and remark callback as an
 * OnSelectCallback with no members of its own.
 */
package com.valdavo.iofficemx.module.flow.activity

import api.ApiModel
import callback.OnSelectCallback

class ActionCallback(val model: ApiModel,val remark: String,val handWriteData: String,val activity: BpmActivity,val remarkCallback: BpmActivity.RemarkCallback): OnSelectCallback {


}
