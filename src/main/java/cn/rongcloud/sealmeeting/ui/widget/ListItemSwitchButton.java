/*
 * Builds a settings row with a title, an optional number text and a SwitchButton, inflated from a
 * layout and configured from XML attributes. When the show-number attribute is set, the number
 * text is filled with the user's personal meeting number from CacheManager. The setters and
 * getters forward to the child views, so the row's checked state, listeners and texts all live in
 * those views.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.sealmeeting.R;

/**
 * 自定义列表开关控件
 */

public class ListItemSwitchButton extends LinearLayout {
    private SwitchButton switchButton;
    private TextView listItemTitle, listItemNum;
    /**
     * Copied from the attributes and not changed by setListItemNum.
     */
    private boolean showItemNum;

    public String getListItemNum() {
        // Returns the number view's current text, whether or not it is shown.
        return listItemNum.getText().toString();
    }

    public ListItemSwitchButton(Context context) {
        this(context, null);
    }

    public ListItemSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListItemSwitchButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflating with this as root attaches the layout's views to the row, so the lookups below
        // find them.
        inflate(getContext(), R.layout.rc_view_switch_button_list_item, this);
        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        listItemTitle = (TextView) findViewById(R.id.tv_title);
        listItemNum = (TextView) findViewById(R.id.tv_num);

        // Rows created in code pass null attrs, so the title, switch drawable and number
        // visibility stay as the layout defines them.
        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.swb_list_item);
            String title = ta.getString(R.styleable.swb_list_item_swb_item_title);
            Drawable drawable = ta.getDrawable(R.styleable.swb_list_item_swb_item_button_drawable);
            showItemNum = ta.getBoolean(R.styleable.swb_list_item_swb_show_item_num, false);
            if (showItemNum) {
                listItemNum.setVisibility(VISIBLE);
                listItemNum.setText(CacheManager.getInstance().getUserPersonalMeetingNumber());
            }else {
                listItemNum.setVisibility(GONE);
            }
            listItemTitle.setText(title);
            if (null != drawable) {
                // A missing drawable attribute keeps the switch's own default background.
                switchButton.setBackDrawable(drawable);
            }
            ta.recycle();
        }

    }

    public void setListItemNum(String number) {
        // Null or empty input is ignored and does not hide a number already shown.
        if (null != number && !number.isEmpty()) {
            listItemNum.setVisibility(VISIBLE);
            listItemNum.setText(number);
        }
    }

    public TextView getContent() {
        return listItemTitle;
    }

    /**
     * 开关改变监听方法
     *
     * @param listener
     */
    public void setSwitchButtonChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        // Registers on the inner switch; the row itself holds no checked state.
        switchButton.setOnCheckedChangeListener(listener);
    }

    public void setSwitchButtonClickListener(OnClickListener listener) {
        switchButton.setOnClickListener(listener);
    }

    /**
     * 设置开关状态
     *
     * @param isChecked
     */
    public void setChecked(boolean isChecked) {
        switchButton.setChecked(isChecked);
    }

    /**
     * 获取开关状态
     *
     * @return
     */
    public boolean isChecked() {
        return switchButton.isChecked();
    }

    /**
     * 立即改变开关状态，无动画
     *
     * @param isChecked
     */
    public void setCheckedImmediately(boolean isChecked) {
        switchButton.setCheckedImmediately(isChecked);
    }

    /**
     * 标题文字
     *
     * @param content
     */
    public void setContent(String content) {
        listItemTitle.setText(content);
    }

    /**
     * 设置alpha值
     *
     * @param alpha
     */
    public void setListItemSwitchButtonAlpha(float alpha) {
        // Applies to the whole row, title and switch included.
        setAlpha(alpha);
    }

    /**
     * 设置颜色值
     *
     * @param color
     */
    public void setContentColor(@ColorInt int color) {
        listItemTitle.setTextColor(color);
    }
}
