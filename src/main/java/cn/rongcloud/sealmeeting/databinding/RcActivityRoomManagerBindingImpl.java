/*
 * Concrete binding for the room manager screen that only resolves views. Slot 0 is the root, and
 * slots 1 to 7 are found by id. No listeners are set and no variable is written to any view.
 * invalidateAll and executeBindings still cycle mDirtyFlags under the lock, so hasPendingBindings
 * becomes false after one pass.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class RcActivityRoomManagerBindingImpl extends RcActivityRoomManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every child view is located by id. Only the root, slot 0, is tagged.
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.manager_custom, 1);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.manager_xRecyclerView, 2);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.manager_button_lin, 3);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.member_lock_meeting, 4);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.member_record, 5);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.member_all_be_quite, 6);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.member_progressBar, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RcActivityRoomManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RcActivityRoomManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: button row 3, title bar 1, list 2, then
        // the buttons 6 and 4, progress bar 7 and button 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass. That pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing tests 0x2. It only keeps hasPendingBindings true until executeBindings
                // runs.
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
        if (BR.memberManagerViewModel == variableId) {
            setMemberManagerViewModel((cn.rongcloud.sealmeeting.ui.activity.manager.MemberManagerViewModel) variable);
        }
        else {
            // The view model id is the only one accepted. Any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberManagerViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.manager.MemberManagerViewModel MemberManagerViewModel) {
        // No flag and no notify, because nothing in executeBindings reads the view model.
        this.mMemberManagerViewModel = MemberManagerViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing is watched.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to update in the views, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberManagerViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
