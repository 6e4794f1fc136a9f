/*
 * Fills a license form input row from a FormFieldItem. setVariable, under the id BR.itemModel,
 * stores the item in inputBean and sets dirty bit 0x1, and requestRebind schedules
 * executeBindings, which copies the item's title and value into the row. The dirty flags are read
 * and written under the object's lock, and executeBindings clears them before binding, so a change
 * during the pass is not lost.
 */
package com.valdavo.iofficemx.module.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.setting.R;

import cn.rongcloud.sealmeeting.BR;

/**
 * Binds inputBean (FormFieldItem) to the license_form_input row. Bit 0x1: the variable changed.
 */
public class LicenseFormInputBindingImpl extends LicenseFormInputBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }
    /**
     * All bits are set at first, so the row reports pending bindings until the first pass clears
     * them.
     */
    public long mDirtyFlags = -1L;

    public LicenseFormInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root, and slots 1 to 7 hold the seven child views passed to
        // the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LicenseFormInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.hintText.setTag(null);
        this.unitText.setTag(null);
        this.inputEdit.setTag(null);
        this.iconView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id checked is BR.itemModel while the item lands in inputBean; any other id returns
        // false.
        if (BR.itemModel == variableId) {
            this.inputBean = (app.archives.form.FormFieldItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.itemModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.archives.form.FormFieldItem item = this.inputBean;
        // Only labelText and valueText are written; the hint, unit, input, icon and divider keep
        // what the layout gave them. For example, title "Count" and value "42" show as those two
        // texts, and a null item changes nothing.
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            labelText.setText(item.getTitle());
            valueText.setText(item.getValue());
        }
    }
}
