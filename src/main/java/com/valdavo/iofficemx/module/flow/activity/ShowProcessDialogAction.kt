/*
 * Builds and shows the flow process dialog for an action right. It picks the starting remark from
 * the activity's pending remark or from the only transition's description, and passes along the
 * activity's approval handwriting and the token name.
 */
package com.valdavo.iofficemx.module.flow.activity

import com.valdavo.iofficemx.module.flow.bean.ActionRight
import com.valdavo.iofficemx.module.flow.bean.TaskDetailModel
import com.valdavo.iofficemx.module.flow.fragment.ProcessDialogFragment

class ShowProcessDialogAction(val model: TaskDetailModel,
                              val activity: BpmActivity,
                              val actionRight: ActionRight,
                              val tokenName: String): () -> Unit {

    override fun invoke() {
        val transitionList=model.flowActionModel.uiModel.transitionList
        val tempRemark=activity.tempRemark
        // With no remark yet and a single transition, prefill the comment from that transition
        var mRemark: String=if(tempRemark.isEmpty()&&transitionList.size==1&&actionRight.isFillComment){
            transitionList[0].description
        } else{
            tempRemark
        }
        val approveHandwriting=activity.approveHandwriting
        val processDialogFragment=ProcessDialogFragment(transitionList,
                mRemark,
                activity,
                tokenName,
                approveHandwriting,
                actionRight)
        // The dialog is shown through the activity's support fragment manager under the tag
        // flowProcess.
        processDialogFragment.show(activity.supportFragmentManager,
                "flowProcess")
    }

}
