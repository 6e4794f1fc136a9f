/*
 * Shows the string from the content extra as black 18sp text filling the screen, and offers a Copy
 * action that puts the same string on the clipboard and confirms with a toast.
 */
package com.valdavo.iofficemx.module.login.activity

import android.graphics.Color
import android.os.Bundle
import android.text.ClipboardManager
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.base.BaseActivity

class QrResultActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val textView = TextView(this)
        val content = intent.getStringExtra("content")
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        textView.text = content
        textView.setTextColor(Color.BLACK)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        // addContentView adds the text alongside any layout the base activity has set instead of
        // replacing it.
        addContentView(textView, lp)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Id 1 is the value onOptionsItemSelected matches to run the copy.
        menu.add(0, 1, 0, getString(R.string.copy)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            // This is the deprecated android.text.ClipboardManager, whose text property sets
            // plain-text clipboard content.
            @Suppress("DEPRECATION") val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text
            // The intent is read again, so the copied text matches what onCreate displayed.
            cmb.text = intent.getStringExtra("content")
            showShortToast("复制成功！")
        }
        // The copy item still falls through to super, whose return value decides whether the
        // selection counts as handled.
        return super.onOptionsItemSelected(item)
    }
}
