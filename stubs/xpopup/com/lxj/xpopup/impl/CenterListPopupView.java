// Stand-in for XPopup's CenterListPopupView (com.lxj.xpopup, not served), called members only: a
// titled list of texts; tapping one calls the listener with its index and text and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    private final int bindItemLayoutId;
    private CharSequence title;
    private String[] data = new String[0];
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    public CenterListPopupView(Context context, int bindItemLayoutId) {
        super(context);
        this.bindItemLayoutId = bindItemLayoutId;
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data) {
        this.title = title;
        this.data = data;
        return this;
    }

    public CenterListPopupView setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    @Override
    protected void addInnerContent() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            titleView.setPadding(pad, pad, pad, pad);
            box.addView(titleView);
        }
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Builds every item view at once and stacks them in a ScrollView, where XPopup's own
        // CenterListPopupView shows the items through a RecyclerView.
        for (int i = 0; i < data.length; i++) {
            list.addView(item(list, i));
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(list);
        box.addView(scroll);
        centerPopupContainer.addView(box);
        contentView = box;
    }

    private View item(ViewGroup parent, final int position) {
        View view;
        TextView text;
        if (bindItemLayoutId != 0) {
            view = LayoutInflater.from(getContext()).inflate(bindItemLayoutId, parent, false);
            text = firstTextView(view);
        } else {
            text = new TextView(getContext());
            int pad = (int) (14 * getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            view = text;
        }
        if (text != null) {
            text.setText(data[position]);
            if (position == checkedPosition) {
                text.setTextColor(XPopup.getPrimaryColor());
                text.setTypeface(null, Typeface.BOLD);
            }
        }
        view.setOnClickListener(v -> {
            if (selectListener != null) {
                selectListener.onSelect(position, data[position]);
            }
            // Always dismisses after calling the listener; XPopup's own list popup dismisses here
            // only when the popup's autoDismiss option is on, which it is by default.
            dismiss();
        });
        return view;
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstTextView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
