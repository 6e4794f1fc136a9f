/*
 * Makes a span of text clickable so that a tap opens RongAgreeActivity from the stored context,
 * drawn without the usual underline.
 */
package cn.rongcloud.sealmeeting.ui.widget.spannable;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.rongcloud.sealmeeting.ui.activity.web.RongAgreeActivity;

public class AgreeClickableSpan extends ClickableSpan {

    private Context context;

    public AgreeClickableSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Intent intent = new Intent(context, RongAgreeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Only the underline is switched off; color and other paint settings stay as the text view
        // set them.
        ds.setUnderlineText(false);
    }
}
