/*
 * Binds search result rows, showing each row's first three key/value pairs at most and, in
 * multi-select mode, a checked or unchecked icon. Taps go through ItemViewHolder.handleClick. In
 * single-select mode they reach the OnItemClickListener. In multi-select mode they toggle the row
 * in selectedItems and rebind every row. selectedItems holds positions, not row identities, so it
 * must be cleared whenever the list contents change, as the search screen does on a new query.
 */
package com.valdavo.iofficemx.module.flow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter;
import com.valdavo.iofficemx.module.flow.R;
import com.valdavo.iofficemx.module.flow.bean.KeyValue;
import com.valdavo.iofficemx.module.flow.bean.UdfDataSearchItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UdfDataSourceAdapter extends BaseRecyclerViewAdapter {
    public List<String> displayColumns;
    public boolean multiSelect;

    // 多选时已选中的项目，以位置为键
    public Map<String, UdfDataSearchItem> selectedItems;

    // Listener
    public OnItemClickListener itemClickListener;

    public UdfDataSourceAdapter(Context context, List<?> list, List<String> columns, boolean multiSelect) {
        super(context, list);

        this.displayColumns = columns;
        this.multiSelect = multiSelect;

        selectedItems = new HashMap<>();
    }

    public void clearSelection() {
        selectedItems.clear();
    }

    /**
     * Copies the map values into a new list; the order follows HashMap iteration, so it can differ
     * from the rows' on-screen order.
     */
    public List<UdfDataSearchItem> getSelectedItems() {
        List<UdfDataSearchItem> list = new ArrayList<>();

        for (Map.Entry<String, UdfDataSearchItem> entry : selectedItems.entrySet()) {
            list.add(entry.getValue());
        }

        return list;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);

        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // items is the list given to the constructor, so every entry at a data position must
            // be a UdfDataSearchItem.
            List<KeyValue> keyValueList = ((UdfDataSearchItem) items.get(i)).getKeyValueList();

            String text1, text2, text3;

            // Each slot is set VISIBLE or GONE on every bind because holders are recycled and
            // would otherwise keep the previous row's state. A row with one pair shows only
            // value1Text, formatted as "key：value" with a full-width colon.
            if (keyValueList.size() > 0) {
                text1 = String.format(Locale.getDefault(), "%s：%s", keyValueList.get(0).getKey(), keyValueList.get(0).getValue());
                itemViewHolder.value1Text.setText(text1);
                itemViewHolder.value1Text.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.value1Text.setVisibility(View.GONE);
            }

            if (keyValueList.size() > 1) {
                text2 = String.format(Locale.getDefault(), "%s：%s", keyValueList.get(1).getKey(), keyValueList.get(1).getValue());
                itemViewHolder.value2Text.setText(text2);
                itemViewHolder.value2Text.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.value2Text.setVisibility(View.GONE);
            }

            if (keyValueList.size() > 2) {
                text3 = String.format(Locale.getDefault(), "%s：%s", keyValueList.get(2).getKey(), keyValueList.get(2).getValue());
                itemViewHolder.value3Text.setText(text3);
                itemViewHolder.value3Text.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.value3Text.setVisibility(View.GONE);
            }

            // The icon is refreshed on every bind, since toggling only changes selectedItems and
            // relies on rebinding to show it.
            if (multiSelect) {
                // 多选
                itemViewHolder.statusIcon.setVisibility(View.VISIBLE);
                if (selectedItems.containsKey(i + "")) {
                    itemViewHolder.statusIcon.setImageResource(R.drawable.btn_select_on);
                } else {
                    itemViewHolder.statusIcon.setImageResource(R.drawable.btn_select_off);
                }
            } else {
                itemViewHolder.statusIcon.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is the data row; any other type is built by the base adapter.
        if (viewType == 0) {
            // With a non-null root, inflate attaches the row layout to a new RelativeLayout and
            // returns that wrapper, so itemView is the wrapper and parent is not used.
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_udf_data_source, new RelativeLayout(context));
            return new ItemViewHolder(itemView, itemClickListener);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * This is an inner class so that it reads the adapter's multiSelect, items and selectedItems
     * directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView value1Text;
        public TextView value2Text;
        public TextView value3Text;
        public ImageView statusIcon;

        public ItemViewHolder(View itemView, OnItemClickListener l) {
            super(itemView);

            value1Text = itemView.findViewById(R.id.tvValue1);
            value2Text = itemView.findViewById(R.id.tvValue2);
            value3Text = itemView.findViewById(R.id.tvValue3);
            statusIcon = itemView.findViewById(R.id.ivStatus);
            if (multiSelect) {
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                statusIcon.setVisibility(View.GONE);
            }

            // The listener is captured when the holder is created, so setItemClickListener must
            // run before rows are first created; later calls do not reach existing holders.
            itemView.setOnClickListener(v -> handleClick(l, v));
        }

        // 处理点击事件
        private void handleClick(OnItemClickListener l, View v) {
            // With no listener, taps do nothing at all, including multi-select toggling.
            if (l != null) {
                // The position is read at click time, so it matches the row's current place in
                // items.
                int position = getAdapterPosition();
                UdfDataSearchItem dataSearchItem = (UdfDataSearchItem) items.get(position);
                if (multiSelect) {
                    // 多选
                    if (!selectedItems.containsKey(position + "")) {
                        selectedItems.put(position + "", dataSearchItem);
                    } else {
                        selectedItems.remove(position + "");
                    }
                    // Rebinds every row so the tapped row's icon reflects the toggle.
                    notifyDataSetChanged();
                } else {
                    // 单选
                    l.onItemSelected(dataSearchItem);
                }
            }
        }
    }

    public interface OnItemClickListener {
        void onItemSelected(UdfDataSearchItem dataItem);
    }
}
