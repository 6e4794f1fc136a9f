/*
 * Adapts a TitledNumber menu selection into a function that forwards it to
 * BpmActivity.handleActionRight.
 */
package com.valdavo.iofficemx.module.flow.activity

import app.flow.TitledNumber

class BpmActivityMenuItemCallback(val activity: BpmActivity):(TitledNumber)->Unit {

    override fun invoke(item: TitledNumber) {
        activity.handleActionRight(item)
    }

}
