/*
 * Binds a FormFieldItem to a row of icon, key text and value text inside a RelativeLayout. setItem
 * stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings copies and clears the flags under the lock, reads the title, icon resource and
 * value, hides the icon when its resource is 0, and writes all views. The icon image goes through
 * the binding component, which must be present.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.common.R;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

import app.archives.form.FormFieldItem;

public class SectionCommonKeyValueType1BindingImpl extends SectionCommonKeyValueType1Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The separator has no binding tag, so it is found by id and placed at index 4 of the
        // 5-slot array.
        sViewsWithIds.put(R.id.separator, 4);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout mboundView0;

    public SectionCommonKeyValueType1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SectionCommonKeyValueType1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                );
        // Throws at construction if no binding component is given, because executeBindings calls
        // mBindingComponent for the icon image.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.keyView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Begins fully dirty so the first pass writes all views, even with no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The accepted id is item, matching the field and setter.
        if (BR.item == variableId) {
            setItem((FormFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable FormFieldItem Item) {
        this.item = Item;
        synchronized(this) {
            // Only the item bit is raised; executeBindings reads and clears it under the same
            // lock.
            dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameKey = null;
        String nameValue = null;
        int integerDrawableResI = 0;
        boolean integerDrawableResI0 = false;
        FormFieldItem itemItem = item;
        int drawableResIconAndroidGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves key and value null and the resource 0, so the row shows empty
                // text and a hidden icon.
                if (itemItem != null) {
                    // read item.key
                    nameKey = itemItem.getTitle();
                    // read item.drawableResIcon
                    integerDrawableResI = itemItem.getIconRes();
                    // read item.value
                    nameValue = itemItem.getValue();
                }
                // read item.drawableResIcon == 0
                integerDrawableResI0 = (integerDrawableResI) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(integerDrawableResI0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if(integerDrawableResI0) {
                    drawableResIconAndroidGONE = View.GONE;
                }
                else {
                    drawableResIconAndroidGONE = View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setVisibility(drawableResIconAndroidGONE);
            // The resource is passed even when it is 0 and the icon has just been hidden; the
            // component's adapter decides what 0 does.
            mBindingComponent.getImageViewInterface().bindImageResource(this.icon, integerDrawableResI);
            TextViewBindingAdapter.setText(this.keyView, nameKey);
            TextViewBindingAdapter.setText(this.valueView, nameValue);
        }
    }
}
