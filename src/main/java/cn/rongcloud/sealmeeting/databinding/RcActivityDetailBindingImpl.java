/*
 * Binds rc_activity_detail by locating its 14 views and accepting two view models, without pushing
 * any of their data into the views. The constructor maps the tree into slots 0 to 13, passes slots
 * 1 to 13 to the base class and keeps slot 0 as the root layout. Dirty bits are set by
 * invalidateAll and cleared by executeBindings under the object lock. The setters never set them,
 * so a rebind does no view work.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;
import cn.rongcloud.sealmeeting.R;

public class RcActivityDetailBindingImpl extends RcActivityDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so sIncludes is null. The ids map to slots 1 to 13, and
        // slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_custom_bar, 1);
        sViewsWithIds.put(R.id.detail_meeting_title, 2);
        sViewsWithIds.put(R.id.detail_send_user, 3);
        sViewsWithIds.put(R.id.detail_meeting_time, 4);
        sViewsWithIds.put(R.id.detail_meeting_code, 5);
        sViewsWithIds.put(R.id.detail_lin_pwd, 6);
        sViewsWithIds.put(R.id.detail_meeting_password, 7);
        sViewsWithIds.put(R.id.detail_meeting_recycler, 8);
        sViewsWithIds.put(R.id.detail_bt, 9);
        sViewsWithIds.put(R.id.detail_bt_share, 10);
        sViewsWithIds.put(R.id.detail_bt_join, 11);
        sViewsWithIds.put(R.id.detail_bt_delete, 12);
        sViewsWithIds.put(R.id.detail_progressBar, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RcActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots hold the root plus the 13 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RcActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones start value.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the two known variable ids, and false for any other.
        boolean variableSet = true;
        if (BR.startMeetingViewModel == variableId) {
            setStartMeetingViewModel((cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingViewModel) variable);
        }
        else if (BR.detailViewModel == variableId) {
            setDetailViewModel((cn.rongcloud.sealmeeting.ui.activity.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.detail.DetailViewModel DetailViewModel) {
        // Stores only. No dirty bit is set and no rebind is requested, so the views are not
        // updated from the model.
        this.mDetailViewModel = DetailViewModel;
    }
    @Override
    public void setStartMeetingViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingViewModel StartMeetingViewModel) {
        // Same as setDetailViewModel: the model is stored and nothing else changes.
        this.mStartMeetingViewModel = StartMeetingViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated. The pass only clears the flags, so hasPendingBindings reports false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
