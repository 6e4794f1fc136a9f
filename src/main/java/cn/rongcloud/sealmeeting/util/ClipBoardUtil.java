/*
 * Reads text from the system clipboard's primary clip, either the first item as one string or
 * every item as a list. Both methods return an empty result when the clipboard service, the
 * primary clip or its items are absent.
 */
package cn.rongcloud.sealmeeting.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ClipBoardUtil {
    private static final String MEETINGID = "meetingId=";

    /**
     * 通过 ClipboardManager 获取粘贴板中的内容
     */
    public static String paste(Context context) {
        // 从粘贴板取数据
        String pasteContent = "";
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The service, a primary clip and at least one item must all be present before item 0 is
        // read; otherwise the method falls through to the empty string.
        if (null != cm && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
            pasteContent = text == null ? "" : text.toString();
            if (!TextUtils.isEmpty(pasteContent)) {
                return pasteContent;
            }
        }
        return "";
    }

    public static List<String> pasteToList(Context context) {
        List<String> copyList = new ArrayList<>();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (null != cm && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
            for (int i = 0; i < cm.getPrimaryClip().getItemCount(); i++) {
                CharSequence text = cm.getPrimaryClip().getItemAt(i).getText();
                // Items without text are added as empty strings, so the list has one entry per
                // clip item.
                copyList.add(text == null ? "" : text.toString());
            }
        }
        return copyList;
    }
}
