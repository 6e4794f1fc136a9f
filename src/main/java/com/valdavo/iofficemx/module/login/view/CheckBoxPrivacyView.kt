/*
 * Builds a centered horizontal row of a tap-to-toggle check image and a sentence whose matched
 * phrase opens a web route, and stores the agreement state through PrivacyHelper. initViews must
 * create privacyHelper before the check box, because createCheckBox reads the saved state.
 * setChecked then keeps the image, the wrapper's tag and the stored value in step. The view starts
 * checked and hidden (GONE), so callers must make it visible themselves.
 */
package com.valdavo.iofficemx.module.login.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.UiUtils
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.module.privacy.PrivacyHelper
import com.alibaba.android.arouter.launcher.ARouter
import java.util.regex.Pattern

class CheckBoxPrivacyView : FrameLayout {

    private lateinit var checkBox: View
    private lateinit var textView: View
    private lateinit var privacyHelper: PrivacyHelper

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews(context)
    }

    /**
     * Wraps the image in a padded FrameLayout so the tap area is larger than the 14dp icon; this
     * wrapper is what setChecked and toggleChecked later treat as checkBox.
     */
    private fun createCheckBox(context: Context): View {
        val checked = privacyHelper.isAgreedLogin()
        val check = ImageView(context)
        if (checked) {
            check.setImageResource(R.drawable.ic_svg_check_box_checked_theme_20dp)
        } else {
            check.setImageResource(R.drawable.ic_svg_check_box_uncheck_gray_20dp)
        }
        val container = FrameLayout(context)
        container.addView(check)
        container.setPadding(16, 16, 16, 16)
        // The tag holds the checked flag that toggleChecked reads. It starts true here whatever
        // the saved state, and the setChecked call in initViews overwrites it.
        container.tag = true
        // layoutParams is non-null here only because addView above gave the image default
        // FrameLayout params.
        check.layoutParams.width = UiUtils.dpToPx(14f, context)
        check.layoutParams.height = UiUtils.dpToPx(14f, context)

        container.setOnClickListener {
            toggleChecked()
        }

        return container
    }

    private fun buildPrivacyText(): CharSequence {
        val text = "我已阅读并同意隐私条款"
        val builder = SpannableStringBuilder(text)
        val pattern = Pattern.compile("隐私条款")
        val matcher = pattern.matcher(builder)
        // Every match of the pattern gets both a color span and a click span over the same range,
        // so the phrase looks and acts as a link.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val privacyLinkSpan = PrivacyLinkSpan()
            val color = ContextCompat.getColor(context, R.color.theme_blue)
            builder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(privacyLinkSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return builder
    }

    /**
     * Click span that navigates through ARouter to the "/widget/web" route, passing a fixed policy
     * address as the "url" extra.
     */
    private class PrivacyLinkSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            ARouter.getInstance()
                .build("/widget/web")
                .withString("url", "http://www.privacy-policy.example/newsinfo/1849980.html")
                .navigation()
        }

        /**
         * super is not called, so this span sets only the underline; the link color comes from the
         * ForegroundColorSpan added over the same range.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }

    }

    private fun createTextView(context: Context): View {
        val tv = TextView(context)
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = buildPrivacyText()
        tv.setTextColor(ContextCompat.getColor(context, R.color.sub_text_color))
        tv.textSize = 13f
        return tv
    }

    fun initViews(context: Context) {
        this.privacyHelper = PrivacyHelper(context)
        this.checkBox = createCheckBox(context)
        this.textView = createTextView(context)
        val container = LinearLayout(context)
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER
        container.addView(checkBox)
        container.addView(textView)
        this.addView(container)

        val buildTarget = "distribute"
        // 默认隐私条款已勾选
        if ("bjxh" == buildTarget) {
            setChecked(true)
        } else {
            setChecked(true)
        }

        visibility = View.GONE
    }

    fun toggleChecked() {
        // Relies on the tag being a Boolean, which createCheckBox and setChecked both assign.
        val currentChecked = checkBox.tag as Boolean
        setChecked(!currentChecked)
    }

    fun setChecked(checked: Boolean) {
        val container = checkBox as ViewGroup
        val check = container.getChildAt(0) as ImageView
        if (checked) {
            check.setImageResource(R.drawable.ic_svg_check_box_checked_theme_20dp)
        } else {
            check.setImageResource(R.drawable.ic_svg_check_box_uncheck_gray_20dp)
        }
        checkBox.tag = checked
        // Every change, including the initial one made in initViews, is persisted at once.
        privacyHelper.saveAgreedLogin(checked)
    }
}
