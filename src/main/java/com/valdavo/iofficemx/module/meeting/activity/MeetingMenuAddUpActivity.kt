/*
 * Empty screen: onCreate only runs the base setup and sets no layout or content.
 */
package com.valdavo.iofficemx.module.meeting.activity

import android.os.Bundle
import com.valdavo.iofficemx.common.base.BaseActivity

class MeetingMenuAddUpActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
