/*
 * Draws a SectionHeader into a header row: a title, an expand icon, a check icon whose visibility
 * follows expanded, a divider shown when enabled, and a background color on the root. setModel or
 * setVariable(BR.model) sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and
 * clears mDirtyFlags under the lock, reads every model property and writes all six targets. Images
 * and background go through the BackgroundBindings component, so the binding needs a non-null
 * DataBindingComponent.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.iofficemx.module.flow.R;

import app.binding.BackgroundBindings;

import cn.rongcloud.sealmeeting.BR;

import app.flow.SectionHeader;

public class FlowPreGroupHeaderBindingImpl extends FlowPreGroupHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // loButtons has no binding expression, so it is found by id and placed in slot 5, which
        // becomes buttonsLayout.
        sViewsWithIds.put(R.id.loButtons, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FlowPreGroupHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root LinearLayout, 1 statusIcon, 2 titleView, 3 iconView, 4 dividerView, 5
        // buttonsLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FlowPreGroupHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // executeBindings calls getImageViewInterface and getViewInterface on the component, so a
        // missing BackgroundBindings component is rejected here instead of on first draw.
        this.ensureBindingComponentIsNotNull(BackgroundBindings.class);
        // buttonsLayout is left out of these calls; it is reached by id through sViewsWithIds.
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dividerView.setTag(null);
        this.statusIcon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the refresh bit 0x2, which the 0x3 mask in
                // executeBindings treats like a model change.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; edits inside a SectionHeader after setModel need
        // another setModel call to show.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((SectionHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies observers of BR.model and schedules a rebind. A null model is
     * allowed.
     */
    public void setModel(@Nullable SectionHeader Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing together under the lock keeps a concurrent setModel from being
            // lost; it sets a new bit and requests another pass.
            mDirtyFlags = 0;
        }
        SectionHeader model = mModel;
        int modelCheckIcon = 0;
        int modelExpandIcon = 0;
        java.lang.String modelTitle = null;
        int backgroundColor = 0;
        boolean modelExpanded = false;
        int statusIconAndroidViewVisibilityView = 0;
        boolean modelIsEnabled = false;
        int dividerViewAndroidViewVisibilityView = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: icons 0, title null, background
                // 0, and both visibilities fall to GONE.
                if (model != null) {
                    // read Model.checkIcon
                    modelCheckIcon = model.getCheckIcon();
                    // read Model.title
                    modelTitle = model.getTitle();
                    // read Model.expandIcon
                    modelExpandIcon = model.getExpandIcon();
                    // read Model.backgroundColor
                    backgroundColor = model.getBackgroundColor();
                    // read Model.expanded
                    modelExpanded = model.isExpanded();
                    // read Model.isEnabled
                    modelIsEnabled = model.isEnabled();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read Model.expanded ? View.VISIBLE : View.GONE
                statusIconAndroidViewVisibilityView = ((modelExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read Model.isEnabled ? View.VISIBLE : View.GONE
                dividerViewAndroidViewVisibilityView = ((modelIsEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All targets are written together whenever bit 0x1 or 0x2 is set. Example: expanded true
        // and isEnabled false gives statusIcon VISIBLE with the check icon and dividerView GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // Resource ids and the color pass to the component's adapters as they are, so the
            // zeros from a null model reach them unchanged.
            this.mBindingComponent.getImageViewInterface().bindImageResource(this.iconView, modelExpandIcon);
            this.mBindingComponent.getViewInterface().bindBackground(this.mboundView0, backgroundColor);
            this.dividerView.setVisibility(dividerViewAndroidViewVisibilityView);
            this.statusIcon.setVisibility(statusIconAndroidViewVisibilityView);
            this.mBindingComponent.getImageViewInterface().bindImageResource(this.statusIcon, modelCheckIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.expanded ? View.VISIBLE : View.GONE
        flag 3 (0x8L): model.expanded ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.isEnabled ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.isEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
