/*
 * Implements ActivityWageBinding by sending the view model's load status to the loading view
 * through the binding component's bindLoadStatus. Dirty bits come from three places: setViewModel
 * sets bit 2, a change to the observed ObservableInt sets bit 1 through onFieldChange, and
 * invalidateAll sets bit 4. executeBindings takes and clears the flags under the lock, registers
 * the current view model's ObservableInt and passes its value to the loading view.
 */
package com.valdavo.iofficemx.module.wage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.wage.R;

import app.binding.LoadStatusBindings;

import cn.rongcloud.sealmeeting.BR;

public class ActivityWageBindingImpl extends ActivityWageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The drop-down menu has an id but no expression, so it is found by id and placed in slot
        // 2. The other two views are found through their tags.
        sViewsWithIds.put(R.id.dropDownMenu, 2);
    }

    public ActivityWageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 view slots: the root layout at 0, the loading view at 1 and the
        // drop-down menu at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityWageBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 1 is the number of observed local fields: the single ObservableInt, registered as field
        // 0.
        super(bindingComponent, root, 1,
                (com.yyydjk.library.DropDownMenu) bindings[2],
                (com.valdavo.iofficemx.common.widget.LoadingView) bindings[1],
                (RelativeLayout) bindings[0]
        );
        // bindLoadStatus is reached through the binding component, so the component must provide
        // LoadStatusBindings. This check fails at construction rather than at the first bind.
        ensureBindingComponentIsNotNull(LoadStatusBindings.class);
        // The tags used to find these views are cleared once the views are bound.
        this.loadingView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 sets only the invalidate-all bit, which the 0x7 mask in executeBindings counts as
            // dirty.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false, so the caller knows
        // the value was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.valdavo.iofficemx.module.wage.WagesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valdavo.iofficemx.module.wage.WagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * A change to the count property, or to all properties, marks the binding dirty. Other property ids are ignored.
     */
    public final boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == BR._all || fieldId == BR.count) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCountGet = 0;
        androidx.databinding.ObservableInt viewModelCount = null;
        com.valdavo.iofficemx.module.wage.WagesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.loadStatus
                viewModelCount = viewModel.getLoadStatus();
            }
            // With no view model, null is registered, which drops the listener on any earlier
            // ObservableInt. An old view model then no longer marks this binding dirty.
            updateRegistration(0, viewModelCount);


            if (viewModelCount != null) {
                // read viewModel.count.get()
                viewModelCountGet = viewModelCount.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no ObservableInt, the status passed is 0.
            this.mBindingComponent.getLoadViewInterface().bindLoadStatus(this.loadingView, viewModelCountGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
