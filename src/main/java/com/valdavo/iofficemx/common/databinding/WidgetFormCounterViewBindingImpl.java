/*
 * Keeps a counter widget and a label in step with one TitledIntItem, in both directions. Setting
 * the model raises dirty bit 0x1 and schedules a rebind, while invalidateAll raises bit 0x2.
 * executeBindings takes and clears those bits under the lock and pushes the title and count to the
 * views when either bit is set. It installs counterListener only on the 0x2 pass. When the counter
 * reports a change, that listener reads the count back into whichever model is current.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.common.R;
import com.valdavo.iofficemx.common.widget.CounterView;

public class WidgetFormCounterViewBindingImpl extends WidgetFormCounterViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the separator is located by resource id, into slot 3; the other views are matched
        // by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener counterListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of counterModel.count
            int counterModelCount = CounterView.getCountValue(counterView);
            // The field is read once into a local, so the null check and the write see the same
            // model; with no model set, the counter's value is dropped.
            app.archives.form.TitledIntItem counterModel = mCounterModel;
            if (counterModel != null) {
                counterModel.setCount(counterModelCount);
            }
        }
    };

    public WidgetFormCounterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: root layout at 0, label at 1, counter at 2 and
        // separator at 3, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WidgetFormCounterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.valdavo.iofficemx.common.widget.CounterView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.counterView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones and replaces that
        // with the single 0x2 bit, so the first pass both binds values and installs
        // counterListener.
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
            // Any other variable id leaves the model untouched and returns false.
            if (BR.counterModel == variableId) {
                setCounterModel((app.archives.form.TitledIntItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setCounterModel(@Nullable app.archives.form.TitledIntItem CounterModel) {
        this.mCounterModel = CounterModel;
        synchronized(this) {
            // Only the model bit is raised, so the next pass refreshes the views but does not
            // reinstall counterListener. A null model is accepted and shows a null title and a
            // count of 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.counterModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets its bit
        // again afterwards and gets its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String counterModelTitle = null;
        app.archives.form.TitledIntItem counterModel = mCounterModel;
        int counterModelCount = 0;

        // Example: after setCounterModel alone, dirtyFlags is 0x1. Since 0x1 & 0x3 is non-zero,
        // the views refresh, while 0x1 & 0x2 is 0, so the listener step below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (counterModel != null) {
                    // read counterModel.title
                    counterModelTitle = counterModel.getTitle();
                    // read counterModel.count
                    counterModelCount = counterModel.getCount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CounterView.setCounterViewValue(this.counterView, counterModelCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, counterModelTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            CounterView.setOnCountAttrChanged(this.counterView, (counterListener));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): counterModel
        flag 1 (0x2L): null
    flag mapping end*/
}
