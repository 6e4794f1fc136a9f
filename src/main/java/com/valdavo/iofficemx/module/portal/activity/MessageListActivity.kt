/*
 * Shows the notification box screen: onCreate sets the layout and title, then places one
 * MessageListFragment into fragment_body, and that fragment loads and opens the notifications.
 */
package com.valdavo.iofficemx.module.portal.activity

import android.os.Bundle
import com.valdavo.iofficemx.module.portal.R
import com.valdavo.iofficemx.module.portal.fragment.MessageListFragment
import dagger.hilt.android.AndroidEntryPoint
import setting.SettingRepository
import javax.inject.Inject

/**
 * 通知暂存箱: hosts MessageListFragment (the notifications kept in the user's notification box).
 */
@AndroidEntryPoint
class MessageListActivity : Hilt_MessageListActivity() {

    @Inject
    lateinit var settingRepository: SettingRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_all_list)
        setTitle(R.string.portal_message_box)
        // A restored activity gets its fragment back from the fragment manager, so adding it only
        // on first creation avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_body, MessageListFragment())
                .commit()
        }
    }
}
