/*
 * Opens screens through ARouter paths. One method opens the flow detail page with three string
 * extras. The others open the employee picker with a select type, and the limited variant also
 * passes a maximum count.
 */
package app.util

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

class FlowRouter {
    companion object {

        fun openFlowDetail(tokenId: String, flowMod: String, taskId:String) {
            // Navigates without a context or request code, so no result comes back to the caller.
            ARouter.getInstance().build("/flow/detail")
                .withString("tokenId", tokenId)
                .withString("flowMod", flowMod)
                .withString("taskId", taskId)
                .navigation()
        }

        fun openSelectEmp(context: Activity, requestCode:Int, selectType:Int) {
            // The picker's result returns to the given Activity's onActivityResult under
            // requestCode.
            ARouter.getInstance().build("/widget/selectEmp")
                .withInt("selectType", selectType)
                .navigation(context,requestCode)
        }

        fun openSelectEmpWithLimit(context: Activity, requestCode:Int, selectType:Int,maxEmpNum:Int) {
            ARouter.getInstance().build("/widget/selectEmp")
                .withInt("selectType", selectType).withInt("maxEmpNum", maxEmpNum)
                .navigation(context,requestCode)
        }
    }
}
