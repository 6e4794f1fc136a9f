/*
 * Binds a DocTrackLocusModel to one step of a document track list under a LinearLayout. Views with
 * ids but no bound values (space, spot, line and underline) are found through sViewsWithIds and
 * passed to the base class along with the bound text views. setItem marks bit 0x1 and schedules a
 * rebind. executeBindings snapshots and clears the flags under the lock, then writes the tag, time
 * and title text when the item changed or everything was invalidated.
 */
package com.valdavo.iofficemx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.R;

public class AdapterDocTrackSectionLocusBindingImpl extends AdapterDocTrackSectionLocusBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry only ids, so mapBindings finds them by id and stores them in slots 4
        // to 7, after the root (0) and the three tagged text views (1 to 3).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.spot, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.underline, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public AdapterDocTrackSectionLocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AdapterDocTrackSectionLocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's own order, not slot order: slot 6 (line) is cast to
        // DocDashView, and slots 4, 5 and 7 are the space, spot and underline.
        super(bindingComponent, root, 0
            , (com.valdavo.iofficemx.module.doc.ui.DocDashView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the three bound text views had marker tags to clear; the id-only views are left as
        // they are.
        this.tagText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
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
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setItem((com.valdavo.iofficemx.module.doc.model.DocTrackLocusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.valdavo.iofficemx.module.doc.model.DocTrackLocusModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about id 37 before the rebind is scheduled.
        notifyPropertyChanged(37);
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
            // Clearing under the lock keeps a concurrent setItem from being lost; its bit survives
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.doc.model.DocTrackLocusModel item = mItem;
        java.lang.CharSequence itemTag = null;
        java.lang.String itemTitle = null;
        java.lang.String itemTime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three texts stay null, and the views are blanked.
                if (item != null) {
                    // read item.tag()
                    itemTag = item.tag();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.title()
                    itemTitle = item.title();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // tag() yields a CharSequence, so styled text reaches tagText as is, while time and
            // title are plain strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, itemTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
