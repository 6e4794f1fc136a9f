/*
 * Renders employees as one section of a sectioned RecyclerView, under a header that holds a title,
 * a separator and a select-all button. Each row shows the employee's name and avatar. When
 * selectAll is set, a row also shows the department from the employee's first position. In widget
 * mode, a row shows a selected or unselected icon based on selectedEmployees, keyed by employee id
 * as a string. The header button either selects or deselects this section's employees through the
 * listener, limited by maxSelect. Row taps reach the listener's onItemClick with the index in
 * employees.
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
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;
import com.valdavo.iofficemx.network.model.privilege.Position;
import com.valdavo.iofficemx.widget.empSelectWidget.model.ContentType;
import com.valdavo.iofficemx.widget.empSelectWidget.view.DepEmpListBaseFragment;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.selection.DepEmpListView;

public class EmployeeSelectAdapter extends io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection {

    public List<Employee> employees;

    public List<PositionsOrganize> positions = new ArrayList<>();

    /**
     * Keys are employee ids turned into strings; for example, id 42 is looked up as "42". Both the
     * row icon and allEmployeesSelected use this form. Nothing in this adapter changes the map; it
     * only reads it.
     */
    public HashMap<String, Employee> selectedEmployees;

    public boolean editable;

    public String avatarKey;

    public Context context;

    /**
     * When true, rows show the department line and the name is no longer vertically centered.
     * setSelectAll affects later binds and newly created holders.
     */
    public boolean selectAll;

    public DepEmpListView listener;

    public ContentType contentType;

    /**
     * Upper bound checked by the select-all action; zero or less means no limit.
     */
    public final int maxSelect;

    public EmployeeSelectAdapter(Context context, ContentType contentType, boolean selectAll, List<Employee> employees, HashMap<String, Employee> selectedEmployees, String avatarKey, boolean editable, List<PositionsOrganize> positions, int maxSelect) {
        super(R.layout.layout_select_widget_header, R.layout.layout_select_emp_list_item);
        this.context = context;
        this.contentType = contentType;
        this.selectAll = selectAll;
        this.employees = employees;
        this.selectedEmployees = selectedEmployees;
        this.avatarKey = avatarKey;
        this.editable = editable;
        this.positions = positions;
        this.maxSelect = maxSelect;
    }

    public void setOnItemClickListener(DepEmpListView listener) {
        this.listener = listener;
    }

    public void setSelectedEmployees(HashMap<String, Employee> selectedEmployees) {
        this.selectedEmployees = selectedEmployees;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }
    @Override
    public int getContentItemsTotal() {
        return employees.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view, maxSelect);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new EmployeeViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
        headerViewHolder.titleView.setText(R.string.employee);
        // positions must be non-null, since size() is called on it. The separator shows only when
        // it has entries.
        if (positions.size() == 0) {
            headerViewHolder.separatorView.setVisibility(View.GONE);
        } else {
            headerViewHolder.separatorView.setVisibility(View.VISIBLE);
        }
        // The label follows the current selection: it offers to clear when every employee in this
        // section is selected, and to select all otherwise.
        boolean selectedAll = allEmployeesSelected();
        String text = selectedAll ? "全不选" : "全选";
        headerViewHolder.selectAllButton.setText(text);

        // Select-all is only offered by the employee-select widget when editable
        if (contentType == ContentType.WIDGET_SELECT_EMP && editable) {
            headerViewHolder.selectAllButton.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.selectAllButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int sectionPosition) {
        EmployeeViewHolder employeeViewHolder = (EmployeeViewHolder) viewHolder;
        Employee employee = employees.get(sectionPosition);
        employeeViewHolder.nameView.setText(employee.getName());
        employeeViewHolder.itemView.setOnClickListener(view -> dispatchItemClick(sectionPosition, view));
        // Only the first position's department is used, and only if the employee has at least one
        // position. Otherwise the text is cleared, so a recycled row shows no stale department.
        if (selectAll && employee.getPositions().length > 0) {
            Position dep = employee.getPositions()[0];
            employeeViewHolder.departmentView.setText(dep.getOrganizeFullName());
        } else {
            employeeViewHolder.departmentView.setText("");
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) employeeViewHolder.nameView.getLayoutParams();
        // addRule with 0 removes CENTER_VERTICAL, so the name moves up to make room for the
        // department line. Without the flag the name is centered on its own.
        if (selectAll) {
            employeeViewHolder.departmentView.setVisibility(View.VISIBLE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        } else {
            employeeViewHolder.departmentView.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        employeeViewHolder.nameView.setLayoutParams(layoutParams);

        // Widget selection: show selection status
        // Company address book: do not show selection status
        if (contentType == ContentType.WIDGET_SELECT_EMP) {
            // The id is turned into a string to match the map's keys.
            String id = "" + employee.getId();
            int selectedIconId = selectedEmployees.containsKey(id) ? DepEmpListBaseFragment.Companion.getSelectedIcon() : DepEmpListBaseFragment.Companion.getUnselectedIcon();
            employeeViewHolder.selectedTagView.setImageResource(selectedIconId);
        }

        // The avatar URL is built from avatarKey and the employee id, and the name is passed along
        // to loadAvatar as well.
        String path = AvatarUtils.getAvatarUrl(avatarKey, employee.getId());
        UiUtils.loadAvatar(context, employeeViewHolder.avatarView, path, employee.getName());
    }

    /**
     * Counts employees whose string id is a key in selectedEmployees and compares that count with
     * the list size. With 3 employees and 2 selected it returns false. With an empty list, the
     * count 0 equals the size 0, so it returns true. Map keys for employees outside this list do
     * not affect the result.
     */
    public final boolean allEmployeesSelected() {
        int count = 0;
        for (Employee employee : employees) {
            if (selectedEmployees.containsKey("" + employee.getId())) {
                count++;
            }
        }
        return count == employees.size();
    }

    /**
     * position is the index in employees, passed unchanged to onItemClick.
     */
    private void dispatchItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(view, position);
        }
    }


    public class EmployeeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView departmentView;
        public RoundedImageView avatarView;
        public ImageButton nextLevelButton;
        public ImageView selectedTagView;

        public EmployeeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvEmpName);
            departmentView = itemView.findViewById(R.id.tvEmpDepartment);
            avatarView = itemView.findViewById(cn.rongcloud.sealmeeting.R.id.ivAvatar);
            nextLevelButton = itemView.findViewById(R.id.ibNextLevel);
            selectedTagView = itemView.findViewById(R.id.ivSelectedTag);

            // Initial visibility is set when the holder is created; department visibility and
            // name centering are refreshed on each bind.
            if (getContentType(EmployeeSelectAdapter.this) == ContentType.COMPANY_ADDRESS_BOOK) {
                selectedTagView.setVisibility(View.GONE);
            } else {
                selectedTagView.setVisibility(View.VISIBLE);
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
            if (isSelectAll(EmployeeSelectAdapter.this)) {
                departmentView.setVisibility(View.VISIBLE);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            } else {
                departmentView.setVisibility(View.GONE);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            nameView.setLayoutParams(layoutParams);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public View separatorView;
        public Button selectAllButton;

        public HeaderViewHolder(View itemView, int maxSelect) {
            super(itemView);
            separatorView = itemView.findViewById(R.id.separator);
            titleView = itemView.findViewById(R.id.tvTitle);
            selectAllButton = itemView.findViewById(R.id.btnSelectAll);
            // maxSelect is captured when the header holder is created. It is final on the adapter,
            // so it cannot go stale.
            selectAllButton.setOnClickListener(v ->onSelectAllClick(maxSelect, itemView, v));
        }

        /**
         * Does nothing without a listener. If every employee is selected, it asks the listener to
         * deselect the whole list. Otherwise it checks the limit against this section's size only.
         * For example, maxSelect 5 with 8 employees shows the toast and selects nobody. maxSelect
         * 0, or 8 employees under a limit of 10, passes the full list to onSelectAll.
         */
        private void onSelectAllClick(int maxSelect, View itemView, View view) {
            if (getListener(EmployeeSelectAdapter.this) != null) {
                boolean selectedAll = isAllSelected(EmployeeSelectAdapter.this);
                if (selectedAll) {
                    getListener(EmployeeSelectAdapter.this).onDeselectAll(getEmployees(EmployeeSelectAdapter.this));
                } else {
                    if (maxSelect > 0 && getEmployees(EmployeeSelectAdapter.this).size() > maxSelect) {
                        String text = "最多只能选择" + maxSelect + "个人";
                        UiUtils.showToastSafe(itemView.getContext(), text);
                    } else {
                        getListener(EmployeeSelectAdapter.this).onSelectAll(getEmployees(EmployeeSelectAdapter.this));
                    }

                }
            }
        }
    }

    public static ContentType getContentType(EmployeeSelectAdapter adapter) {
        return adapter.contentType;
    }

    public static boolean isSelectAll(EmployeeSelectAdapter adapter) {
        return adapter.selectAll;
    }

    public static boolean isAllSelected(EmployeeSelectAdapter adapter) {
        return adapter.allEmployeesSelected();
    }

    /**
     * Returns the adapter's own list object as a raw List, so listener calls receive that same
     * list rather than a copy.
     */
    public static List getEmployees(EmployeeSelectAdapter adapter) {
        return adapter.employees;
    }

    public static DepEmpListView getListener(EmployeeSelectAdapter adapter) {
        return adapter.listener;
    }
}
