/*
 * Shows a list of PositionsOrganize as one section of a sectioned RecyclerView: a header titled
 * with the department string, then one row per entry. The list is kept by reference, so the row
 * count and contents follow whatever the owner does to it, and the owner must notify the adapter
 * after a change. Each row's delete button reports its position within this section to the
 * EmployeeDeleteListener set through setOnItemDeleteListener. Without a listener, clicks do
 * nothing.
 */
package app.employeeselect;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;

import java.util.List;

import callback.EmployeeDeleteListener;

/**
 * Section of already selected departments (SelectedListActivity), the department counterpart of
 * SelectedEmployeeAdapter: header and rows reuse the employee-select layouts, and each row's
 * ibNextLevel button deletes the row.
 */
public class DepartmentAdapterSection extends io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection {

    public final Context context;

    public final List<PositionsOrganize> departments;

    /**
     * May stay null. Clicks read it at click time, so a listener set after binding still takes
     * effect.
     */
    public EmployeeDeleteListener deleteListener;

    public DepartmentAdapterSection(Context context, List<PositionsOrganize> departments) {
        super(R.layout.layout_select_widget_header, R.layout.layout_select_emp_dep_list_item);
        this.context = context;
        this.departments = departments;
    }

    public void setOnItemDeleteListener(EmployeeDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getContentItemsTotal() {
        // Read from the live list on each call; for example, three departments give three rows
        // below the header.
        return departments.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SelectedEmployeeAdapter.SelectedHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new SelectedDepartmentViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        SelectedEmployeeAdapter.SelectedHeaderViewHolder holder = (SelectedEmployeeAdapter.SelectedHeaderViewHolder) viewHolder;
        holder.titleView.setText(R.string.department);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int sectionPosition) {
        SelectedDepartmentViewHolder holder = (SelectedDepartmentViewHolder) viewHolder;
        PositionsOrganize department = departments.get(sectionPosition);
        holder.nameView.setText(department.getName());
        // sectionPosition is captured when the row is bound, so the index reported is the one from
        // this row's last bind, not necessarily its current place in the list.
        holder.deleteButton.setOnClickListener(view -> {
            if (deleteListener != null) {
                deleteListener.onOrganizeItemDelete(sectionPosition);
            }
        });
    }

    public static class SelectedDepartmentViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageButton deleteButton;

        public SelectedDepartmentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvDepName);
            deleteButton = itemView.findViewById(R.id.ibNextLevel);
            // These two views are looked up only to hide them. The layout must contain all four
            // ids, or findViewById returns null and the setVisibility calls below throw a
            // NullPointerException.
            Button nextLevelButton = itemView.findViewById(R.id.btnNextLevel);
            ImageView selectedTagView = itemView.findViewById(R.id.ivSelectedTag);
            // Only the delete control shows: no drill-down, no selection tag.
            nextLevelButton.setVisibility(View.GONE);
            selectedTagView.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        }
    }
}
