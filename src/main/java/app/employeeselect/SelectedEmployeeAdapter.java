/*
 * Lists already chosen employees as one section of a sectioned RecyclerView, under a header titled
 * with the employee string. Each row shows the employee's name and avatar, hides the department
 * and selection marker, and uses the next-level image button as a delete control. Tapping that
 * button reports the row's index in employees to the optional EmployeeDeleteListener.
 */
package app.employeeselect;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AvatarUtils;
import app.util.UiUtils;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import callback.EmployeeDeleteListener;

public class SelectedEmployeeAdapter extends io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection {

    public List<Employee> employees;

    public Context context;

    /**
     * Avatar key combined with each employee id to build the avatar URL.
     */
    public String key;

    /**
     * Optional; delete taps are dropped while it is null.
     */
    public EmployeeDeleteListener deleteListener;

    public SelectedEmployeeAdapter(Context context, String key, List<Employee> employees) {
        super(R.layout.layout_select_widget_header, R.layout.layout_select_emp_list_item);
        this.context = context;
        this.employees = employees;
        this.key = key;
    }

    public void setOnItemDeleteListener(EmployeeDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getContentItemsTotal() {
        return employees.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new SelectedHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new SelectedEmployeeViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        SelectedHeaderViewHolder selectedHeaderViewHolder = (SelectedHeaderViewHolder) viewHolder;
        selectedHeaderViewHolder.getTitleView(selectedHeaderViewHolder).setText(R.string.employee);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int sectionPosition) {
        SelectedEmployeeViewHolder employeeViewHolder = (SelectedEmployeeViewHolder) viewHolder;
        Employee employee = employees.get(sectionPosition);
        // The delete lambda captures the position at bind time. Rows must be rebound after an item
        // is removed, or later taps report old indexes.
        employeeViewHolder.getNextLevelButton(employeeViewHolder).setOnClickListener(view -> dispatchItemDelete(sectionPosition, view));
        employeeViewHolder.getNameView(employeeViewHolder).setText(employee.getName());
        String avatarUrl = AvatarUtils.getAvatarUrl(this.key, employee.getId());
        UiUtils.loadAvatar(context, employeeViewHolder.getAvatarView(employeeViewHolder), avatarUrl, employee.getName());

    }

    public static class SelectedEmployeeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView departmentView;
        public RoundedImageView avatarView;
        public ImageButton nextLevelView;
        public ImageView selectedTagView;

        /**
         * All layout choices are fixed at creation, since this list has no modes. The selected tag
         * and department are hidden, the name is centered and the image button is shown.
         */
        public SelectedEmployeeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvEmpName);
            departmentView = itemView.findViewById(R.id.tvEmpDepartment);
            selectedTagView = itemView.findViewById(R.id.ivSelectedTag);
            avatarView = itemView.findViewById(cn.rongcloud.sealmeeting.R.id.ivAvatar);
            nextLevelView = itemView.findViewById(R.id.ibNextLevel);

            selectedTagView.setVisibility(View.GONE);
            nextLevelView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
            departmentView.setVisibility(View.GONE);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            nameView.setLayoutParams(lp);
        }

        public static ImageButton getNextLevelButton(SelectedEmployeeViewHolder holder) {
            return holder.nextLevelView;
        }

        public static TextView getNameView(SelectedEmployeeViewHolder holder) {
            return holder.nameView;
        }

        public static RoundedImageView getAvatarView(SelectedEmployeeViewHolder holder) {
            return holder.avatarView;
        }
    }

    public static class SelectedHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public Button selectAllButton;

        public SelectedHeaderViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tvTitle);
            this.selectAllButton = itemView.findViewById(R.id.btnSelectAll);
            // INVISIBLE rather than GONE hides the button in the shared header layout while
            // keeping its space.
            selectAllButton.setVisibility(View.INVISIBLE);
        }

        public static TextView getTitleView(SelectedHeaderViewHolder holder) {
            return holder.titleView;
        }
    }

    /**
     * Only the section index is passed on; the tapped view is not forwarded.
     */
    private void dispatchItemDelete(int sectionPosition, View view) {
        if (deleteListener != null) {
            deleteListener.onEmployeeItemDelete(sectionPosition);
        }
    }
}
