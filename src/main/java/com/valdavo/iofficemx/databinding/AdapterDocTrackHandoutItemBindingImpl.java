/*
 * Binds a DocTrackHandoutModel to a handout tracking row of five text views under a LinearLayout.
 * setItem stores the model and sets dirty bit 0x1, and requestRebind schedules executeBindings.
 * That pass snapshots and clears mDirtyFlags under the binding's lock, reads five strings from the
 * model and writes them into the views. The base class receives no views, so every view reference
 * is held here, and no binding component is needed because only the standard text adapter is used.
 */
package com.valdavo.iofficemx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.doc.ui.DocFrameTextView;

public class AdapterDocTrackHandoutItemBindingImpl extends AdapterDocTrackHandoutItemBinding  {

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
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView depText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final DocFrameTextView statusText;

    public AdapterDocTrackHandoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 root, then 1 to 5 for the department, remark, user name,
        // time and status text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterDocTrackHandoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the marker tag that mapBindings used to find the view.
        this.rootLayout.setTag(null);
        this.depText = (android.widget.TextView) bindings[1];
        this.depText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[2];
        this.remarkText.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[3];
        this.userNameText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[4];
        this.timeText.setTag(null);
        this.statusText = (com.valdavo.iofficemx.module.doc.ui.DocFrameTextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass fills every text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit remains, whether from setItem or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 35 is accepted; other ids return false and leave the item unchanged.
        if (35 == variableId) {
            setItem((com.valdavo.iofficemx.module.doc.model.DocTrackHandoutModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.valdavo.iofficemx.module.doc.model.DocTrackHandoutModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about id 35 before the rebind is scheduled.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes a local field count of
        // 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock means a setItem during the pass sets a new bit and causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStatus = null;
        com.valdavo.iofficemx.module.doc.model.DocTrackHandoutModel item = mItem;
        java.lang.String itemTime = null;
        java.lang.String itemDepStr = null;
        java.lang.String itemRemarkStr = null;
        java.lang.String itemUserNameStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all five strings null, which blanks every text view on that
                // pass.
                if (item != null) {
                    // read item.status
                    itemStatus = item.getStatus();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.depStr()
                    itemDepStr = item.depStr();
                    // read item.remarkStr()
                    itemRemarkStr = item.remarkStr();
                    // read item.userNameStr()
                    itemUserNameStr = item.userNameStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Department, remark and user name come from the model's formatting methods, while
            // time and status are read straight from getters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.depText, itemDepStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, itemRemarkStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, itemUserNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemTime);
            // statusText is a DocFrameTextView handed to the standard TextView text adapter, so
            // its text is set like any other text view's.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemStatus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
