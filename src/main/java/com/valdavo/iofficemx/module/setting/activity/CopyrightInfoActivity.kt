package com.valdavo.iofficemx.module.setting.activity

import android.os.Bundle
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.module.setting.R

/**
 * 版权信息
 */
class CopyrightInfoActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs the base class setup before the title and layout are applied.
        super.onCreate(savedInstanceState)
        setTitle(R.string.setting_copyright_information)
        setContentView(R.layout.activity_copyright_information)
    }
}
