/*
 * Fills a my-duty row from a StaffUnitUserDetailModel with the name and team, the type and
 * holiday, and the staff-day text. The constructor maps five views, four by binding tag and the
 * option view by id, then invalidates. setUserDetail, also reached through setVariable with
 * BR.item, stores the model and sets flag 0x1. executeBindings clears the flags under the lock and
 * writes the three strings. The option view gets no text from this binding.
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

import com.valdavo.iofficemx.module.staffunit.R;
import com.valdavo.iofficemx.module.staffunit.model.StaffUnitUserDetailModel;

import cn.rongcloud.sealmeeting.BR;

public class ItemMyDutyBindingImpl extends ItemMyDutyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 4, the option view, is found by id; slots 0 to 3 are found by binding tag.
        sViewsWithIds.put(R.id.tvOption, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView userNameAndTeamText;
    @NonNull
    public final TextView typeAndHolidayText;

    public ItemMyDutyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMyDutyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the staff-day view and bindings[4] the option view, matching the base
        // constructor's order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameAndTeamText = (TextView) bindings[2];
        this.userNameAndTeamText.setTag(null);
        this.typeAndHolidayText = (TextView) bindings[3];
        this.typeAndHolidayText.setTag(null);
        // The option view, found by id, is left out of the tag clearing.
        this.staffDayText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 replaces every pending flag and passes the 0x3 mask, so the next pass
                // rewrites all three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.item == variableId) {
            // Only BR.item is handled; any other id returns false. A value of another type throws
            // ClassCastException on the cast.
            setUserDetail((StaffUnitUserDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserDetail(@Nullable StaffUnitUserDetailModel UserDetail) {
        this.mUserDetail = UserDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // The flag and the notification come before requestRebind, so the pass it schedules sees
        // flag 0x1.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter racing this pass keeps
            // its flag for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userDetailUserNameAndTeam = null;
        String userDetailStaffDayText = null;
        String userDetailTypeAndHoliday = null;
        StaffUnitUserDetailModel userDetail = mUserDetail;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: setUserDetail(null) sets 0x1, and 0x1 & 0x3 = 1, so the getters are
                // skipped and all three views are set to null text.
                if (userDetail != null) {
                    // read userDetail.staffDayText
                    userDetailStaffDayText = userDetail.getStaffDayText();
                    // read userDetail.userNameAndTeam
                    userDetailUserNameAndTeam = userDetail.getUserNameAndTeam();
                    // read userDetail.typeAndHoliday
                    userDetailTypeAndHoliday = userDetail.getTypeAndHoliday();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.userNameAndTeamText, userDetailUserNameAndTeam);
            TextViewBindingAdapter.setText(this.typeAndHolidayText, userDetailTypeAndHoliday);
            TextViewBindingAdapter.setText(this.staffDayText, userDetailStaffDayText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
