// Stand-in for timehop's StickyRecyclerHeadersDecoration (com.timehop.stickyheadersrecyclerview;
// the served 0.4.3 is built on the support library), vertical lists only: draws each header above
// the first item of its run, and the current run's header pinned at the top of the list.
package com.timehop.stickyheadersrecyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter adapter;
    private final Map<Long, View> headers = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsRun(position)) {
            outRect.top = header(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        boolean pinned = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter.getHeaderId(position) < 0) {
                continue;
            }
            View header = header(parent, position);
            int top;
            if (!pinned) {
                // The first visible item's header sticks to the top until the next run pushes it up.
                top = Math.max(0, child.getTop() - header.getHeight());
                int next = nextRunTop(parent, i, position);
                if (next >= 0) {
                    top = Math.min(top, next - 2 * header.getHeight());
                }
                pinned = true;
            } else if (startsRun(position)) {
                top = child.getTop() - header.getHeight();
            } else {
                continue;
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /** Top of the first visible child after index {@code from} that starts a new run, or -1. */
    private int nextRunTop(RecyclerView parent, int from, int position) {
        long id = adapter.getHeaderId(position);
        for (int i = from + 1; i < parent.getChildCount(); i++) {
            int p = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (p != RecyclerView.NO_POSITION && adapter.getHeaderId(p) != id) {
                return parent.getChildAt(i).getTop();
            }
        }
        return -1;
    }

    private boolean startsRun(int position) {
        long id = adapter.getHeaderId(position);
        return id >= 0 && (position == 0 || adapter.getHeaderId(position - 1) != id);
    }

    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        View header = headers.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // The header is measured at exactly the list's inner width with free height, whatever
            // its own layout params ask, where the library passes those params through
            // ViewGroup.getChildMeasureSpec.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(widthSpec, heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(id, header);
        }
        return header;
    }
}
