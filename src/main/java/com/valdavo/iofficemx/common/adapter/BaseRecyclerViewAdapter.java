/*
 * Base RecyclerView adapter that can show one footer row, with a spinner and a text message, after
 * the data items while more pages are loading. items holds the data, and loadingMore decides
 * whether getItemCount adds the footer row. showLoadingMore and setLoadMoreState switch the footer
 * on or off and redraw the whole list. Subclasses handle view type 0 for data rows, while this
 * class creates and binds LoadMoreViewHolder for the footer. The click listener is only stored
 * here, for subclasses to use.
 */
package com.valdavo.iofficemx.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.iofficemx.common.R;

import java.util.List;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * getItemCount treats a null list as empty.
     */
    public List<?> items;
    public Context context;
    public boolean loadingMore;
    public String loadingTips;

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder
    {
        public ProgressBar progressBar;
        public TextView loadingTipsView;

        public LoadMoreViewHolder(View itemView)
        {
            super(itemView);
            loadingTipsView = itemView.findViewById(R.id.txtLoadingTips);
            loadingTipsView.setTextColor(Color.GRAY);
            progressBar = itemView.findViewById(R.id.pg);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(View view, int position);
    }

    public BaseRecyclerViewAdapter(Context context, List<?> items)
    {
        this.context = context;
        this.items = items;
    }

    public int getDataSize()
    {
        return items.size();
    }

    public void showLoadingMore(boolean loadingMore)
    {
        this.loadingMore = loadingMore;
        // The footer text is reset to this fixed message each time. setLoadMoreState lets the
        // caller choose the text instead.
        loadingTips = "正在加载下一页数据......";
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        if (items == null)
        {
            return 0;
        }
        else
        {
            // Example: 10 items with loadingMore true gives 11 rows, and the footer sits at
            // position 10.
            return items.size() + (loadingMore ? 1 : 0);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // While loading, only the position just past the last item, the footer, gets type 2. Every
        // other position is a data row of type 0.
        if (!loadingMore)
        {
            return 0;
        }
        else
        {
            if (position == items.size())
            {
                if (loadingMore)
                    return 2;
                return 1;
            } else
            {
                return 0;
            }
        }
    }

    public void setLoadMoreState(boolean loadingMore, String message)
    {
        this.loadingMore = loadingMore;
        this.loadingTips = message;
        super.notifyDataSetChanged();
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.itemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener()
    {
        return itemClickListener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
    {

        // Holders for data rows pass through untouched, so subclasses bind those themselves.
        if (viewHolder instanceof LoadMoreViewHolder)
        {
            switch (getItemViewType(position))
            {
                case 2:
                case 1:
                    LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) viewHolder;
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.loadingTipsView.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.loadingTipsView.setText(loadingTips);
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case 1:

                // The two-argument inflate attaches the layout to the new RelativeLayout and
                // returns that RelativeLayout. The holder's view is therefore the wrapper, and
                // findViewById still finds the inner views.
                return new LoadMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.common_layout_lv_more, new RelativeLayout(context)));
            case 2:

                return new LoadMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.common_layout_lv_more, new RelativeLayout(context)));

        }
        // Any other view type yields null here, so subclasses must create the holders for type 0.
        return null;
    }
}
