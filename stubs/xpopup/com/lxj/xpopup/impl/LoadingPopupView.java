// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup, not served), called members only: a
// spinner with an optional title, from the given layout or a built-in one.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public enum Style {
        Spinner, ProgressBar
    }

    private final int bindLayoutId;
    private CharSequence title;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public LoadingPopupView setTitle(CharSequence title) {
        // Only stores the title, which addInnerContent applies once when the content is built;
        // XPopup's own LoadingPopupView also updates an already shown title here.
        this.title = title;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void addInnerContent() {
        if (bindLayoutId != 0) {
            super.addInnerContent();
        } else {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (20 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.addView(new ProgressBar(getContext()));
            TextView titleView = new TextView(getContext());
            titleView.setId(View.generateViewId());
            titleView.setTag("tv_title");
            box.addView(titleView);
            centerPopupContainer.addView(box);
            contentView = box;
        }
        TextView titleView = findTitleView();
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        }
    }

    private TextView findTitleView() {
        int id = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
        View view = id != 0 ? contentView.findViewById(id) : null;
        if (view == null) {
            view = contentView.findViewWithTag("tv_title");
        }
        return view instanceof TextView ? (TextView) view : null;
    }
}
