/*
 * Renders a list of departments as one section of a sectioned RecyclerView, used either for
 * picking employees or for browsing a company address book. Each row shows the department name,
 * with an employee count unless selectType is 2. The next-level controls and the selected icon are
 * shown according to contentType and selectType. The view holder sets initial visibility when it
 * is created, and onBindItemViewHolder refreshes each row's selection state from
 * selectedDepartments, which is keyed by department path. Row taps reach the listener's
 * onDepartmentItemClick with the index inside the section, and taps on the text next-level button
 * send the tagged department to onNextLevelClick.
 */
package app.employeeselect;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.common.AppHelper;
import app.util.UiUtils;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;
import com.valdavo.iofficemx.widget.empSelectWidget.model.ContentType;
import com.valdavo.iofficemx.widget.empSelectWidget.view.DepEmpListBaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.selection.DepEmpListView;

public class DepartmentSelectAdapter extends io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection {

    public Context context;

    public List<PositionsOrganize> departments;

    /**
     * Keyed by department path. A row whose path is a key shows the selected icon and a disabled
     * next-level button. setSelectedDepartments only swaps the map; rows change on their next
     * bind.
     */
    public HashMap<String, PositionsOrganize> selectedDepartments;

    /**
     * May be null; dispatchItemClick and onNextLevelClick both check it before calling.
     */
    public DepEmpListView listener;

    public ContentType contentType;

    /**
     * In widget mode, 0 and 2 show the select tag and the text next-level button, while other
     * values show the image button instead. Value 2 also drops the count from the name and hides
     * next-level for departments without children.
     */
    public int selectType;

    public DepartmentSelectAdapter(Context context, ContentType contentType, int selectType, List<PositionsOrganize> departments, HashMap<String, PositionsOrganize> selectedDepartments) {
        super(R.layout.layout_select_emp_dep_list_item);
        this.context = context;
        this.contentType = contentType;
        this.selectType = selectType;
        this.departments = departments;
        this.selectedDepartments = selectedDepartments;
    }

    public void setOnItemClickListener(DepEmpListView listener) {
        this.listener = listener;
    }

    public void setSelectedDepartments(HashMap<String, PositionsOrganize> selectedDepartments) {
        this.selectedDepartments = selectedDepartments;
    }

    @Override
    public int getContentItemsTotal() {
        // The count follows the departments list as it stands at each call.
        return departments.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new TitleViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // The holder keeps the listener that is current at this point, but its next-level clicks
        // call the adapter's current listener.
        return new DepartmentViewHolder(view, this.listener);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
        titleViewHolder.getTitleView(titleViewHolder).setText(R.string.department);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int sectionPosition) {
        DepartmentViewHolder depViewHolder = (DepartmentViewHolder) viewHolder;
        PositionsOrganize departmentItem = departments.get(sectionPosition);
        // The click listener is replaced on every bind, so a recycled holder reports the position
        // it now shows, not the one it was first bound to.
        depViewHolder.itemView.setOnClickListener(view -> dispatchItemClick(sectionPosition, view));
        // selectType 2 shows just the name; the others append the employee count. For example,
        // name Sales with 12 employees gives Sales(12). Locale.getDefault() controls how the count
        // digits are formatted.
        if (selectType == 2) {
            depViewHolder.getNameView(depViewHolder).setText(departmentItem.getName());
        } else {
            depViewHolder.getNameView(depViewHolder).setText(String.format(Locale.getDefault(), "%s(%d)", departmentItem.getName(), departmentItem.getEmployeeCount()));
        }

        // Only widget mode changes visibility here. In address book mode the layout chosen by the
        // holder constructor stays as it was.
        if (contentType == ContentType.WIDGET_SELECT_EMP) {
            if (this.selectType == 0 || this.selectType == 2) {
                depViewHolder.getNextLevelImageButton(depViewHolder).setVisibility(View.GONE);

                depViewHolder.getSelectedTagView(depViewHolder).setVisibility(View.VISIBLE);
                depViewHolder.getNextLevelButton(depViewHolder).setVisibility(View.VISIBLE);
                // The tag carries the department to onNextLevelClick, which ignores clicks while
                // the tag is null.
                depViewHolder.getNextLevelButton(depViewHolder).setTag(departmentItem);
                // A selected department cannot be opened to its next level: the button is disabled
                // and grayed. It is re-enabled with the primary color once the department is
                // deselected.
                if (selectedDepartments.containsKey(departmentItem.getPath())) {
                    depViewHolder.getSelectedTagView(depViewHolder).setImageResource(DepEmpListBaseFragment.Companion.getSelectedIcon());
                    depViewHolder.getNextLevelButton(depViewHolder).setEnabled(false);
                    depViewHolder.getNextLevelButton(depViewHolder).setTextColor(this.context.getResources().getColor(R.color.gray));
                } else {
                    depViewHolder.getSelectedTagView(depViewHolder).setImageResource(DepEmpListBaseFragment.Companion.getUnselectedIcon());
                    depViewHolder.getNextLevelButton(depViewHolder).setEnabled(true);
                    depViewHolder.getNextLevelButton(depViewHolder).setTextColor(UiUtils.getPrimaryColor(this.context));
                }
                // Runs after the selection setup, so for selectType 2 a department without
                // children ends with the button hidden even though it was made visible above.
                if (this.selectType == 2) {
                    if (departmentItem.hasChild()) {
                        depViewHolder.getNextLevelButton(depViewHolder).setVisibility(View.VISIBLE);
                    } else {
                        depViewHolder.getNextLevelButton(depViewHolder).setVisibility(View.GONE);
                    }
                }
            } else {
                // Other select types navigate with the image button and show no selection marker.
                depViewHolder.getNextLevelButton(depViewHolder).setVisibility(View.GONE);

                depViewHolder.getNextLevelImageButton(depViewHolder).setVisibility(View.VISIBLE);
                depViewHolder.getSelectedTagView(depViewHolder).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks up the row's views once and applies the visibility that matches the adapter's
     * contentType and selectType at creation. In widget mode the bind step then overrides this per
     * row.
     */
    public class DepartmentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageButton nextLevelImageButton;
        public Button nextLevelButton;
        public ImageView selectedTagView;

        public DepartmentViewHolder(View itemView, DepEmpListView listener) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvDepName);
            nextLevelImageButton = itemView.findViewById(R.id.ibNextLevel);
            nextLevelButton = itemView.findViewById(R.id.btnNextLevel);
            selectedTagView = itemView.findViewById(R.id.ivSelectedTag);
            Resources resources = getContext(DepartmentSelectAdapter.this).getResources();
            VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(resources, R.drawable.shape_vertical_separator, getContext(DepartmentSelectAdapter.this).getTheme());

            // The separator vector drawable, themed with the context's theme, becomes the text
            // button's background.
            nextLevelButton.setBackground(vectorDrawableCompat);
            nextLevelButton.setOnClickListener(v -> onNextLevelClick(listener, v));
            // In address book mode the text button is hidden but still given a 30dp left drawable,
            // and the image button is the visible next-level control.
            if (getContentType(DepartmentSelectAdapter.this) == ContentType.COMPANY_ADDRESS_BOOK) {
                nextLevelButton.setVisibility(View.GONE);
                Drawable drawable = getContext(DepartmentSelectAdapter.this).getResources().getDrawable(R.mipmap.f_static_045);
                drawable.setBounds(0, 0, UiUtils.dpToPx(30f, getContext(DepartmentSelectAdapter.this)), UiUtils.dpToPx(30f, getContext(DepartmentSelectAdapter.this)));
                nextLevelButton.setCompoundDrawables(drawable, null, null, null);

                nextLevelImageButton.setVisibility(View.VISIBLE);
                selectedTagView.setVisibility(View.GONE);
            }
            if (getContentType(DepartmentSelectAdapter.this) == ContentType.WIDGET_SELECT_EMP) {
                if (getSelectType(DepartmentSelectAdapter.this) == 0 || getSelectType(DepartmentSelectAdapter.this) == 2) {
                    nextLevelButton.setVisibility(View.VISIBLE);

                    nextLevelImageButton.setVisibility(View.GONE);
                    selectedTagView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    nextLevelButton.setVisibility(View.GONE);

                    nextLevelImageButton.setVisibility(View.VISIBLE);
                    selectedTagView.setVisibility(View.GONE);
                    return;
                }
            }
        }

        public static TextView getNameView(DepartmentViewHolder holder) {
            return holder.nameView;
        }

        public static Button getNextLevelButton(DepartmentViewHolder holder) {
            return holder.nextLevelButton;
        }

        public static ImageButton getNextLevelImageButton(DepartmentViewHolder holder) {
            return holder.nextLevelImageButton;
        }

        public static ImageView getSelectedTagView(DepartmentViewHolder holder) {
            return holder.selectedTagView;
        }

        /**
         * Returns early when the button carries no tag. The tag is cast to PositionsOrganize, so
         * only a department may be stored there.
         */
        private void onNextLevelClick(DepEmpListView listener, View view) {
            if (view.getTag() == null) {
                return;
            }
            if (getListener(DepartmentSelectAdapter.this) != null) {
                getListener(DepartmentSelectAdapter.this).onNextLevelClick((PositionsOrganize) view.getTag());
            }
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
        }

        public static TextView getTitleView(TitleViewHolder holder) {
            return holder.titleView;
        }
    }


    /**
     * sectionPosition is the index into departments, not a position across the whole adapter.
     */
    private void dispatchItemClick(int sectionPosition, View view) {
        if (listener != null) {
            listener.onDepartmentItemClick(view, sectionPosition);
        }
    }

    /**
     * Static accessors that the inner view holders use to read the adapter's fields at the moment
     * they need them.
     */
    public static ContentType getContentType(DepartmentSelectAdapter adapter) {
        return adapter.contentType;
    }
    public static Context getContext(DepartmentSelectAdapter adapter) {
        return adapter.context;
    }

    public static DepEmpListView getListener(DepartmentSelectAdapter adapter) {
        return adapter.listener;
    }

    public static int getSelectType(DepartmentSelectAdapter adapter) {
        return adapter.selectType;
    }

}
