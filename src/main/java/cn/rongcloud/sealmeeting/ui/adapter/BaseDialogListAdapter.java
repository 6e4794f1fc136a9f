/*
 * Base adapter for string lists in dialogs. getView reuses or inflates the row layout, and
 * subclasses fill each row through initView.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * List of a bottom dialog: each row is the given layout, filled by initView.
 */
public abstract class BaseDialogListAdapter extends ArrayAdapter<String> {
    /**
     * Kept here so getView can inflate the same layout that was passed to ArrayAdapter.
     */
    private final int resource;

    public BaseDialogListAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    public abstract void initView(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. A new row is inflated against the parent for its layout
        // params but not attached. initView runs on both, so it must set every view in the row.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        initView(position, view);
        return view;
    }
}
