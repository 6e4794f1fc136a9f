/*
 * Shows a TextItem's text and marks it with an icon that is visible only while the item is
 * checked. The binding is one-way, with no listener back to the model. setSingleSelectModel raises
 * bit 0x1 and invalidateAll raises bit 0x2. executeBindings clears both under the lock and, when
 * either is set, reads the text and checked state and applies them.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class WidgetFormSingleSelectBindingImpl extends WidgetFormSingleSelectBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by resource id; root, text and icon come from layout tags into slots 0,
        // 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.ImageView iconView;

    public WidgetFormSingleSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WidgetFormSingleSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (android.widget.TextView) bindings[1];
        this.valueText.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass applies the model, or
        // the null-model defaults, to both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Other ids return false without touching the model.
            if (BR.singleSelectModel == variableId) {
                setSingleSelectModel((app.archives.form.TextItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setSingleSelectModel(@Nullable app.archives.form.TextItem SingleSelectModel) {
        this.mSingleSelectModel = SingleSelectModel;
        synchronized(this) {
            // Raising bit 0x1 is enough for a full refresh here, since no step depends on bit 0x2
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.singleSelectModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs mid-pass gets a later pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String singleSelectModelText = null;
        boolean singleSelectModelChecked = false;
        int ViewGONEViewVISIBLE = 0;
        app.archives.form.TextItem singleSelectModel = mSingleSelectModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the text null and checked false, which hides the icon.
                if (singleSelectModel != null) {
                    // read singleSelectModel.text
                    singleSelectModelText = singleSelectModel.getText();
                    // read singleSelectModel.checked
                    singleSelectModelChecked = singleSelectModel.isChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(singleSelectModelChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read singleSelectModel.checked ? View.VISIBLE : View.GONE
                ViewGONEViewVISIBLE = ((singleSelectModelChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: checked true gives the icon View.VISIBLE and checked false gives View.GONE, so
        // an unchecked row takes no room for it.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, singleSelectModelText);
            this.iconView.setVisibility(ViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): singleSelectModel
        flag 1 (0x2L): null
    flag mapping end*/
}
