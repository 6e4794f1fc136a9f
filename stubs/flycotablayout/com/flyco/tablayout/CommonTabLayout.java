// Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout, not served), called members
// only: a row of tabs (icon above title) built from CustomTabEntity items. Child 0 is the row; each
// tab is a RelativeLayout holding the icon/title column and a MsgView badge whose id is the app's
// R.id.rtv_msg_tip, as with the library's merged tab layout.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;

/**
 * Unlike the library's CommonTabLayout, no indicator or underline is drawn and nothing animates
 * between tabs. Only the icon resource and the title colour change when a tab is selected.
 */
public class CommonTabLayout extends FrameLayout {
    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private int currentTab;
    private int textSelectColor;
    private int textUnselectColor = Color.parseColor("#999999");
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // attrs reaches only the FrameLayout. None of the library's tl_* attributes is read, so
        // XML styling of tab colours, sizes and indicator has no effect here.
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TypedValue value = new TypedValue();
        textSelectColor = context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
                ? value.data : Color.parseColor("#1E88E5");
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        this.tabEntities.clear();
        // Null throws a NullPointerException here, and an empty list just leaves an empty row. The
        // library throws IllegalStateException for both.
        this.tabEntities.addAll(tabEntities);
        tabsContainer.removeAllViews();
        for (int i = 0; i < this.tabEntities.size(); i++) {
            tabsContainer.addView(createTab(i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= this.tabEntities.size()) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    private View createTab(final int position) {
        Context context = getContext();
        RelativeLayout tab = new RelativeLayout(context);
        LinearLayout column = new LinearLayout(context);
        column.setId(View.generateViewId());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        column.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(context);
        title.setText(tabEntities.get(position).getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        column.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        columnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(column, columnParams);

        MsgView msg = new MsgView(context);
        int msgId = getResources().getIdentifier("rtv_msg_tip", "id", context.getPackageName());
        if (msgId != 0) {
            msg.setId(msgId);
        }
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        msg.setVisibility(GONE);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgParams.addRule(RelativeLayout.RIGHT_OF, column.getId());
        msgParams.addRule(RelativeLayout.ALIGN_TOP, column.getId());
        tab.addView(msg, msgParams);

        tab.setOnClickListener(v -> {
            if (currentTab != position) {
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            } else if (listener != null) {
                listener.onTabReselect(position);
            }
        });
        return tab;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            LinearLayout column = (LinearLayout) ((ViewGroup) tabsContainer.getChildAt(i)).getChildAt(0);
            CustomTabEntity entity = tabEntities.get(i);
            ((ImageView) column.getChildAt(0)).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            ((TextView) column.getChildAt(1)).setTextColor(selected ? textSelectColor : textUnselectColor);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public int getTabCount() {
        return tabEntities.size();
    }

    /** The icon of a tab. */
    public ImageView getIconView(int position) {
        LinearLayout column = (LinearLayout) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(0);
        return (ImageView) column.getChildAt(0);
    }

    public int getTextSelectColor() {
        return textSelectColor;
    }

    public int getTextUnselectColor() {
        return textUnselectColor;
    }

    /** Shows the badge of a tab: a dot for num <= 0, the number otherwise ("99+" above 99). */
    public void showMsg(int position, int num) {
        MsgView msg = msgView(position);
        if (msg == null) {
            return;
        }
        msg.setVisibility(VISIBLE);
        msg.setText(num <= 0 ? "" : num > 99 ? "99+" : String.valueOf(num));
        ViewGroup.LayoutParams params = msg.getLayoutParams();
        params.width = num <= 0 ? dp(5) : num < 10 ? dp(18) : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = num <= 0 ? dp(5) : dp(18);
        msg.setPadding(num >= 10 ? dp(6) : 0, 0, num >= 10 ? dp(6) : 0, 0);
        msg.setLayoutParams(params);
    }

    public void hideMsg(int position) {
        MsgView msg = msgView(position);
        if (msg != null) {
            msg.setVisibility(GONE);
        }
    }

    /** Moves a tab's badge: leftPadding dp towards the right of the icon/title column, bottomPadding dp up. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = msgView(position);
        if (msg == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        params.leftMargin = dp(leftPadding);
        params.topMargin = -dp(bottomPadding);
        msg.setLayoutParams(params);
    }

    private MsgView msgView(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return (MsgView) ((ViewGroup) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
