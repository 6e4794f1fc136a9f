/*
 * Fills a grid with one square colour swatch for each row of COLORS. Each swatch is 32 dp on a
 * side. Tapping a swatch passes an IndexedLabel labelled "pencil" with that swatch's RGB triple to
 * room.setMemberState, then dismisses the popup that holds the grid. The room and popup are fixed
 * at construction and shared by every swatch's click handler.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.herewhite.sdk.Room;

import app.model.IndexedLabel;

/**
 * The pencil colours of the whiteboard; a tap selects the pencil with that colour and closes the
 * popup.
 */
public class WhiteBoardGridViewAdapter extends BaseAdapter {
    /**
     * Rows are RGB triples with values 0 to 255. A row's index is the grid position and the item
     * id, and the row count is the item count.
     */
    private static final int[][] COLORS = {
            {252, 58, 63}, {255, 193, 7}, {76, 175, 80}, {33, 150, 243}, {156, 39, 176}, {0, 0, 0}
    };

    private final Context context;
    private final Room room;
    private final PopupWindow popupWindow;

    public WhiteBoardGridViewAdapter(Context context, Room room, PopupWindow popupWindow) {
        this.context = context;
        this.room = room;
        this.popupWindow = popupWindow;
    }

    @Override
    public int getCount() {
        return COLORS.length;
    }

    @Override
    public Object getItem(int position) {
        return COLORS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused. Its size, colour and click handler are all set again below,
        // so nothing from its old position survives.
        View view = convertView != null ? convertView : new View(context);
        // Converts 32 dp to pixels. At density 2.0 this gives 32 * 2.0 = 64 px per side.
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(size, size));
        int[] rgb = COLORS[position];
        view.setBackgroundColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
        // The handler captures this position's rgb array, so a reused view gets a new handler each
        // time it is bound.
        view.setOnClickListener(v -> {
            IndexedLabel memberState = new IndexedLabel();
            memberState.setLabel("pencil");
            memberState.setIndexes(rgb);
            room.setMemberState(memberState);
            popupWindow.dismiss();
        });
        return view;
    }
}
