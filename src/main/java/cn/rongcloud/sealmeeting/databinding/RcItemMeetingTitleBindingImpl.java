/*
 * Resolves an inflated rc_item_meeting_title tree into the parent's eight view fields. The public
 * constructor has mapBindings fill a nine-slot array, and the private one reorders the slots into
 * the parent's constructor, keeps slot 0 as the root and requests a first pass. No expression is
 * bound, so a pass only clears the dirty flag.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of rc_item_meeting_title: hands its views over by id; its variables are only kept.
 */
public class RcItemMeetingTitleBindingImpl extends RcItemMeetingTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of these calls, from meeting_view_top at 1 to meeting_en_time at
        // 8.
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_view_top, 1);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_view, 2);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_view_bottom, 3);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_day, 4);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_month, 5);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_week, 6);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_cn_time, 7);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_en_time, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RcItemMeetingTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids, with 8 the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RcItemMeetingTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow alphabetical field order, so meetingCnTime comes first yet takes slot 7,
        // and meetingViewTop takes slot 1 just before meetingWeek takes 6. Moving a cast would put
        // a view in the wrong field or fail it: the ImageView in slot 2 can't go into a TextView
        // field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 dirty and asks for a rebind, so hasPendingBindings is true until that pass
        // runs.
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
            // Nothing to write to the views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
