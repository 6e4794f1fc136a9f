/*
 * Resizes and fills a tab MsgView badge from a count: zero or negative shows a small dot, 1 to 9
 * an 18dp square, 10 to 99 a padded wrap-content badge, and anything larger the text 99+.
 */
package ui.fragments;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.flyco.tablayout.widget.MsgView;

public class BadgeHelper {
    public static void setBadgeCount(MsgView msgView, int count) {
        if (msgView == null) return;
        // The cast requires the badge to sit in a RelativeLayout; other parents' params throw
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics metrics = msgView.getResources().getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);
        if (count <= 0) {//数量小于等于0时，显示小红点
            msgView.setStrokeWidth(0);
            msgView.setText("");
            // Sizes are dp times density truncated to int; at density 2.75, 5dp becomes 13px and
            // 18dp becomes 49px.
            lp.width = (int) (5 * metrics.density);
            lp.height = (int) (5 * metrics.density);
            msgView.setLayoutParams(lp);
        } else {
            lp.height = (int) (18 * metrics.density);//控件高度
            if (count > 0 && count < 10) {//数量小于10
                lp.width = (int) (18 * metrics.density);//控件宽度
                msgView.setText(count + "");
            } else if (count > 9 && count < 100) {//数量大于等于10 小于 100
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                msgView.setText(count + "");
            } else {//数量大于等于100
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * metrics.density), 0, (int) (6 * metrics.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(lp);
        }
    }
}
