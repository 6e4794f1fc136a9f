/*
 * Binds one FieldsFormatBean to a card that holds a single TextView. setFieldsFormatBean, or
 * setVariable with the matching id, stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes a snapshot of mDirtyFlags, clears it under the lock, and writes the
 * bean's string into mboundView1. Bit 0x2 marks a full invalidation; the constructor sets it
 * through invalidateAll, so the first pass always runs.
 */
package com.valdavo.iofficemx.archivesmanage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.archivesmanage.network.bean.FieldsFormatBean;

import cn.rongcloud.sealmeeting.BR;

public class ArchivesFieldListItemBindingImpl extends ArchivesFieldListItemBinding  {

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
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ArchivesFieldListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views into an array: index 0 is the CardView root and index 1 is
        // the TextView. The second constructor casts them in that same order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ArchivesFieldListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The marker tags on both views are cleared, and setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 bit is replaced. Bit 0x2
                // alone still passes the 0x3 mask in executeBindings, so the text is rewritten.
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
        // Returns false for any other variable id, which tells the caller the variable does not
        // belong to this layout. A value of another type for this id fails at the cast.
        if (BR.fieldsFormatBean == variableId) {
            setFieldsFormatBean((FieldsFormatBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFieldsFormatBean(@Nullable FieldsFormatBean FieldsFormatBean) {
        this.mFieldsFormatBean = FieldsFormatBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fieldsFormatBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and this never reports a
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FieldsFormatBean fieldsFormatBean = mFieldsFormatBean;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxFieldsFormatBeanString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the text null, so the TextView is cleared rather than left
                // showing the previous item's text.
                if (fieldsFormatBean != null) {
                    // read fieldsFormatBean.string
                    androidxDatabindingViewDataBindingSafeUnboxFieldsFormatBeanString = fieldsFormatBean.getString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxFieldsFormatBeanString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldsFormatBean
        flag 1 (0x2L): null
    flag mapping end*/
}
