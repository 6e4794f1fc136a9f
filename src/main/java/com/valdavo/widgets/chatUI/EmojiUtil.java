package com.valdavo.widgets.chatUI;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import com.valdavo.widgets.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The emoticons of ChatUI: each is inserted into the text as its tag "[eNN]" (NN from 01) and
 * shown there as an image.
 */
public class EmojiUtil {

    private static final EmojiUtil INSTANCE = new EmojiUtil();

    public static EmojiUtil getInstance() {
        return INSTANCE;
    }

    /** The first count emoticons, in tag order. */
    public ArrayList<ChatEmoji> getEmojis(Context context, int count) {
        ArrayList<ChatEmoji> list = new ArrayList<>(count);
        for (int i = 1; i <= count; i++) {
            list.add(new ChatEmoji(R.drawable.chatui_emoji, String.format(Locale.US, "[e%02d]", i)));
        }
        return list;
    }

    /** The number of an emoticon tag such as "[e07]" ("07"), or "" when the text is not one. */
    public String getFaceId(String text) {
        return text.matches("\\[e\\d{2}]") ? text.substring(2, 4) : "";
    }

    /** The tag as text that shows the emoticon's image, sized to one line. */
    public SpannableString addFace(Context context, int resourceId, String text) {
        SpannableString span = new SpannableString(text);
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        if (drawable != null) {
            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
            span.setSpan(new ImageSpan(drawable), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
