/*
 * Holds the view bindings for the landscape member-manager screen. mapBindings fills eight slots.
 * The constructor casts slots 1 to 7 into the superclass view fields and keeps slot 0, the root
 * RelativeLayout, for itself. No view reads the memberManagerViewModel variable, so its setter
 * only stores the reference. executeBindings only clears the dirty flags.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class RcActivityRoomManagerBindingLandImpl extends RcActivityRoomManagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to a slot in the array that mapBindings returns. The private
        // constructor casts by these same numbers, so a slot changed here must also change in the
        // matching cast there.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public RcActivityRoomManagerBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 covers slot 0 for the root plus the seven id slots, 1 to 7, registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RcActivityRoomManagerBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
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
        // Clears the root view's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and schedules a rebind, which replaces the all-ones starting value
        // of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any earlier bits are dropped and only 0x2
                // stays pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the memberManagerViewModel id is accepted. Any other id returns false and leaves
        // the binding unchanged.
        if (BR.memberManagerViewModel == variableId) {
            setMemberManagerViewModel((cn.rongcloud.sealmeeting.ui.activity.manager.MemberManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberManagerViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.manager.MemberManagerViewModel MemberManagerViewModel) {
        // Only stores the reference. It sets no dirty bit and requests no rebind, because no view
        // in this layout reads the variable.
        this.mMemberManagerViewModel = MemberManagerViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values depend on variables, so binding only resets the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
