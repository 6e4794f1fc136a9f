/*
 * Binds a TaskFilter to a RelativeLayout root holding a title TextView and an icon ImageView.
 * setItem stores the filter and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both request a
 * rebind. executeBindings then takes and clears the flags under the object lock. When either bit
 * is set, it copies the filter's text to the title and its visibility value to the icon.
 */
package com.valdavo.iofficemx.survey.databinding;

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

import app.filter.TaskFilter;

import cn.rongcloud.sealmeeting.BR;

public class SurveyWidgetFilterItemBindingImpl extends SurveyWidgetFilterItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;

    public SurveyWidgetFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three views from root: index 0 is the root layout, 1 the title and 2 the icon, and
        // the constructor below depends on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SurveyWidgetFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        // The first pass runs with item null, so the title starts empty and the icon gets
        // visibility 0, which is View.VISIBLE.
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
        // Unknown ids return false so the caller can tell this layout has no such variable.
        if (BR.item == variableId) {
            setItem((TaskFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable TaskFilter Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property first, then asks for the views to be
        // refreshed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered, with a local field count of 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemText = null;
        int itemIconVisibility = 0;
        TaskFilter item = this.item;
        // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 = 0x2, so both views are set even
        // though no item was given.
        long changedFlags = dirtyFlags & 0x3L;
        if (changedFlags != 0 && item != null) {
            itemText = item.getText();
            itemIconVisibility = item.getVisibility();
        }
        if (changedFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemText);
            // The int from getVisibility is passed straight to setVisibility, so it is expected to
            // be one of View's visibility constants.
            this.iconView.setVisibility(itemIconVisibility);
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
