/*
 * Binds a ClockHeadModel to a header showing an avatar, a name and a job. setModel marks dirty bit
 * 0x1 and schedules a rebind. executeBindings takes and clears the bits under the lock, reads name
 * and job, and hands them to the binding component's avatar binder and to the two text views.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

public class AdapterClockHeadBindingImpl extends AdapterClockHeadBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AdapterClockHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views: the root LinearLayout at bindings[0], and the avatar, name and job views at
        // bindings[1] to bindings[3], which go straight to the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterClockHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Checked in the constructor so that a missing component supplying ImageBindings fails
        // here, instead of at the first executeBindings, which calls
        // mBindingComponent.getImageViewInterface().
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.jobView.setTag(null);
        setRootTag(root);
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
        // Only BR.model is accepted; other ids return false and leave the binding unchanged.
        if (BR.model == variableId) {
            setModel((com.valdavo.iofficemx.module.attendance.model.ClockHeadModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.valdavo.iofficemx.module.attendance.model.ClockHeadModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.valdavo.iofficemx.module.attendance.model.ClockHeadModel model = mModel;
        java.lang.String modelName = null;
        java.lang.String modelJob = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, so the avatar binder receives null and
                // both text views are cleared.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.job
                    modelJob = model.getJob();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The model's name is passed as both the second and the third argument of bindAvatar.
            this.mBindingComponent.getImageViewInterface().bindAvatar(this.avatar, modelName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobView, modelJob);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
