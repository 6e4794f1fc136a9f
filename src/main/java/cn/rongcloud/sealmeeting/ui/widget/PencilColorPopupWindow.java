/*
 * Shows a grid of pencil colour choices for a whiteboard Room in a popup placed just above an
 * anchor view. The constructor inflates the grid layout and gives the adapter the Room and this
 * popup. It also sizes the popup to wrap its content and lets outside touches reach the popup.
 * show() finds the content's size, measuring it first if it has not been laid out yet, and turns
 * that size into offsets for showAsDropDown.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.adapter.WhiteBoardGridViewAdapter;

import com.herewhite.sdk.Room;

public class PencilColorPopupWindow extends PopupWindow {
    private Context context;
    public PencilColorPopupWindow(Context context, Room handler) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.rc_item_white_board_pencil_popup, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.white_board_pencil_view);
        WhiteBoardGridViewAdapter adapter = new WhiteBoardGridViewAdapter(context, handler, this);
        gridView.setAdapter(adapter);
        setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(true);
    }

    public void show(View mAnchor) {
        View contentView = getContentView();
        int xOffset;
        int yOffset;
        DisplayMetrics displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;
        // Before the first layout the height is 0, so the content is measured with the display
        // size as an upper bound to get a usable size.
        if (contentView.getHeight() == 0) {
            contentView.measure(
                    View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(displayHeight, View.MeasureSpec.AT_MOST));
            xOffset = getXoff(mAnchor, contentView.getMeasuredWidth());
            // showAsDropDown offsets from the anchor's bottom edge, so moving up by the anchor
            // height plus the popup height puts the popup's bottom on the anchor's top.
            yOffset = -(mAnchor.getHeight() + contentView.getMeasuredHeight());
        } else {
            xOffset = getXoff(mAnchor, contentView.getWidth());
            yOffset = -(mAnchor.getHeight() + contentView.getHeight());
        }

        // Adds an eighth of the anchor width to the right, e.g. 10 px for an 80 px anchor.
        showAsDropDown(mAnchor, xOffset + mAnchor.getWidth() / 8, yOffset);
    }

    private int getXoff(View mAnchor, int width) {
        // Centres the popup over the anchor: an 80 px anchor and a 200 px popup give -60.
        int xoff = +(mAnchor.getWidth() - width) / 2;
        xoff += mAnchor.getContext().getResources().getDimensionPixelSize(R.dimen.popup_window_xoff);
        return xoff;
    }
}
