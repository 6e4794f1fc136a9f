/*
 * Writes a DutyAddUpModel's team name, day count and weekend count text into three views of a
 * statistics row. The constructor maps four tagged views and invalidates. setDutyAddUp, also
 * reached through setVariable with BR.item, stores the model and sets flag 0x1, and
 * executeBindings clears the flags under the lock and copies all three strings. The flag word also
 * tells hasPendingBindings whether a pass is still due.
 */
package com.valdavo.iofficemx.module.staffunit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.staffunit.model.DutyAddUpModel;

import cn.rongcloud.sealmeeting.BR;

public class ItemDutyStatisticsBindingImpl extends ItemDutyStatisticsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemDutyStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemDutyStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the day count is slot 2, the weekend count slot
        // 3 and the team name slot 1. Swapping these casts would show each value in the wrong
        // view.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dayCountText.setTag(null);
        this.weekendCountText.setTag(null);
        this.teamNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 marks a full invalidation and lies inside the 0x3 mask, so the next
                // pass writes all three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, whether from a setter or from invalidation, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setDutyAddUp((DutyAddUpModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDutyAddUp(@Nullable DutyAddUpModel DutyAddUp) {
        this.mDutyAddUp = DutyAddUp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was built with zero local fields, so no observable fields are registered and
        // there is never anything to react to here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setDutyAddUp call made during
            // this pass keeps its flag for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dutyAddUpDayCountText = null;
        String dutyAddUpTeamNameText = null;
        String dutyAddUpWeekendCountText = null;
        DutyAddUpModel dutyAddUp = mDutyAddUp;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: a model whose weekend text is null still passes this check, so that
                // view alone is set to null while the other two get their values.
                if (dutyAddUp != null) {
                    // read dutyAddUp.dayCountText
                    dutyAddUpDayCountText = dutyAddUp.getDayCountText();
                    // read dutyAddUp.weekendCountText
                    dutyAddUpWeekendCountText = dutyAddUp.getWeekendCountText();
                    // read dutyAddUp.teamNameText
                    dutyAddUpTeamNameText = dutyAddUp.getTeamNameText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.dayCountText, dutyAddUpDayCountText);
            TextViewBindingAdapter.setText(this.weekendCountText, dutyAddUpWeekendCountText);
            TextViewBindingAdapter.setText(this.teamNameText, dutyAddUpTeamNameText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dutyAddUp
        flag 1 (0x2L): null
    flag mapping end*/
}
