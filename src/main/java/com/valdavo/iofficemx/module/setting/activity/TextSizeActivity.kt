/*
 * Lets the user pick one of four text sizes and saves the choice in app preferences. On create,
 * the slider is placed at the stored TextSize's value, and the activity itself listens for clicks
 * on the four size buttons. Each click applies a theme, resizes the two sample notes in sp, moves
 * the slider, and writes the matching TextSize back. The back key and the up arrow both navigate
 * to the "/desktop/index" route through ARouter.
 */
package com.valdavo.iofficemx.module.setting.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import app.util.AppPreferences

import com.github.channguyen.rsv.RangeSliderView
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.model.TextSize
import com.valdavo.iofficemx.module.setting.R

import com.alibaba.android.arouter.launcher.ARouter

class TextSizeActivity : BaseActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setTitle(R.string.setting_textSize)
        setContentView(R.layout.activity_setting_textsize)
        initViews()
    }

    fun initViews() {
        val size = AppPreferences.getInstance(this).textSize
        val rangeSliderView: RangeSliderView = findViewById(R.id.rangeSliderView)
        // The stored size's value is used directly as the slider index, so it must fall in the
        // same 0..3 range that onClick assigns to the buttons.
        rangeSliderView.setInitialIndex(size.value)
        val textSizeSmall: TextView = findViewById(R.id.btnTextSizeSmall)
        val textSizeMedium: TextView = findViewById(R.id.btnTextSizeMedium)
        val textSizeLarge: TextView = findViewById(R.id.btnTextSizeLarge)
        val textSizeExtremeLarge: TextView = findViewById(R.id.btnTextSizeExtremeLarge)
        textSizeSmall.setOnClickListener(this)
        textSizeMedium.setOnClickListener(this)
        textSizeLarge.setOnClickListener(this)
        textSizeExtremeLarge.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the four button ids assign values, so any other id keeps these defaults: the notes
        // get size 0 and the first TextSize is saved.
        var index = 0
        var textSize = 0
        when (v.id) {
            R.id.btnTextSizeSmall -> {
                setTheme(R.style.Theme_Text_Size_Small)
                textSize = 14
                index = 0
            }
            R.id.btnTextSizeMedium -> {
                setTheme(R.style.Theme_Text_Size_Medium)
                textSize = 16
                index = 1
            }
            R.id.btnTextSizeLarge -> {
                setTheme(R.style.Theme_Text_Size_Large)
                textSize = 18
                index = 2
            }
            R.id.btnTextSizeExtremeLarge -> {
                setTheme(R.style.Theme_Text_Size_X_Large)
                textSize = 20
                index = 3
            }
        }
        val rangeSliderView: RangeSliderView = findViewById(R.id.rangeSliderView)
        rangeSliderView.setInitialIndex(index)
        val textNote: TextView = findViewById(R.id.textSize_note1)
        textNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        val textNote2: TextView = findViewById(R.id.textSize_note2)
        textNote2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        // Example: tapping Large gives index 2, so both notes become 18sp and TextSize.values()[2]
        // is saved. This depends on the enum's declaration order matching the button order.
        AppPreferences.getInstance(this).textSize = TextSize.values()[index]
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // After navigating, the method still returns the superclass result, so the default
            // back handling also runs.
            ARouter.getInstance().build("/desktop/index").navigation()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Returning true here keeps the superclass from handling the up arrow as well.
            ARouter.getInstance().build("/desktop/index").navigation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
