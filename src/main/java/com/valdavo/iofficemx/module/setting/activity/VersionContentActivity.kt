/*
 * Shows one release's notes. start() packs the text and title into intent extras under the
 * companion keys, and onCreate reads them back into the window title and the version_text view.
 */
package com.valdavo.iofficemx.module.setting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.setting.R

/**
 * Version information content
 */
class VersionContentActivity : BaseActivity() {
    companion object {
        const val TITLE = "versionTitle"
        const val Info = "versionInfo"

        /**
         * Launching through this helper makes sure the extras use the TITLE and Info keys that
         * onCreate reads.
         */
        fun start(context: Activity, info: String, title: String) {
            val intent = Intent(context, VersionContentActivity::class.java)
            intent.putExtra(Info, info)
            intent.putExtra(TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_version_content)
        // A missing extra gives null here, which leaves the title or text empty.
        title = intent.getStringExtra(TITLE)

        val textView = findViewById<TextView>(R.id.version_text)
        textView.text = intent.getStringExtra(Info)
    }
}
