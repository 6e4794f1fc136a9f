/*
 * Resolves an inflated rc_item_meeting tree into the parent's four view fields. mapBindings
 * collects the root and the four mapped ids into a five-slot array, and the private constructor
 * hands them on and schedules the first pass. There are no expressions, so a pass only resets the
 * dirty flag, and setVariable accepts no id.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of rc_item_meeting: hands its views over by id; its variables are only kept.
 */
public class RcItemMeetingBindingImpl extends RcItemMeetingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of these calls: container 1, title 2, id 3, time 4.
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.item_detail_container, 1);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.item_detail_title, 2);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.item_detail_id, 3);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.item_detail_time, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RcItemMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RcItemMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in alphabetical field order, so itemDetailTitle comes last with slot 2, after id
        // with 3 and time with 4.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]);
        // Slot 0 is the layout root; the cast requires it to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1; any nonzero value
     * makes hasPendingBindings return true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
