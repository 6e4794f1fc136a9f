/*
 * Binds one string to a text view inside a relative-layout row. A caller passes the string through
 * setVariable or setTimeText, which stores it, marks dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the dirty flags under the object's lock, and writes the
 * text only if bit 0x1 or 0x2 is set. invalidateAll, called once from the constructor, sets bit
 * 0x2 so that the first pass always runs.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class AdapterMeetingDetailTimesBindingImpl extends AdapterMeetingDetailTimesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView timeView;

    /**
     * Bit 0x1 means the time text changed and bit 0x2 means a full rebind was requested; every
     * read and write of this field goes through a synchronized block on this object.
     */
    public long mDirtyFlags = -1L;

    public AdapterMeetingDetailTimesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views come from mapBindings: index 0 is the root layout and index 1 is the text
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public AdapterMeetingDetailTimesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = ((RelativeLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.timeView = ((TextView)bindings[1]);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it drops any pending 0x1 bit; the text is still
            // written because 0x2 alone passes the 0x3 mask in executeBindings.
            mDirtyFlags = 2L;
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
        if (BR.timeText == variableId) {
            setTimeText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTimeText(@Nullable String TimeText) {
        this.mTimeText = TimeText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.timeText);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeText = mTimeText;
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeText);
        }
    }
}
