/*
 * Binds a StaffUnitUserDetailModel to the one text view of an all-duty row. The constructor finds
 * the root layout and the text view, marks the binding dirty and requests a rebind. setUserDetail,
 * also reached through setVariable with BR.item, stores the model and sets flag 0x1.
 * executeBindings then takes and clears the flags under the object lock and copies the model's
 * all-duty text into the view. The dirty-flag word is the state every method reads or writes.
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

import com.valdavo.iofficemx.module.staffunit.model.StaffUnitUserDetailModel;

import cn.rongcloud.sealmeeting.BR;

public class ItemAllDutyBindingImpl extends ItemAllDutyBinding  {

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

    public ItemAllDutyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots: slot 0 is the root LinearLayout and slot 1 the text view. With no
        // id table, both are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemAllDutyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.allDutyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, but 0x2 still passes the 0x3
                // mask in executeBindings, so the next pass rewrites the text either way.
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
        // Only BR.item is accepted; any other id returns false and leaves the binding unchanged. A
        // non-null value of another type throws ClassCastException on the cast.
        if (BR.item == variableId) {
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
            // Reading and clearing under the lock means a setter that runs during this pass sets
            // its flag again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String userDetailAllDutyItemText = null;
        StaffUnitUserDetailModel userDetail = mUserDetail;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the text is
        // refreshed; with a null model it is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userDetail != null) {
                    // read userDetail.allDutyItemText
                    userDetailAllDutyItemText = userDetail.getAllDutyItemText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.allDutyText, userDetailAllDutyItemText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
