/*
 * Confirmation listener that closes the given BpmActivity once the user confirms.
 */
package com.valdavo.iofficemx.module.flow.activity

import com.valdavo.iofficemx.common.dialog.ConfirmListener

class ConfirmFinishListener(val activity: BpmActivity):ConfirmListener {

    override fun onConfirm() {
        activity.finish()
    }

}
