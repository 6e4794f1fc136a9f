/*
 * Wires the landscape settings layout to its click handlers. A static table gives each view that
 * has an id a slot in a 29-entry array, and the constructor casts those slots into the
 * superclass's view fields. The constructor then ends with invalidateAll, so the first
 * executeBindings attaches four click listeners. Each listener carries a source id, and a click
 * comes back through _internalCallbackOnClick, which reads the current jump event and calls the
 * matching action on it. Dirty flags, guarded by the instance lock, record pending work, but only
 * the 0x4 bit leads to any view change.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class RcActivitySettingBindingLandImpl extends RcActivitySettingBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are not listed here;
        // the constructor reads them as the root, the two clickable rows, the logout button and
        // the resolution row.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_main, 5);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_custom_bar, 6);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_meeting_gong, 7);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_id, 8);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_name, 9);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_join_name_img, 10);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_user_img, 11);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_user_img_join, 12);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_exclusive_lin, 13);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_exclusive_nember, 14);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_exclusive_check_pwd, 15);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.passwordTopLine, 16);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_exclusive_edit_pwd, 17);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_meeting_manager, 18);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_lock_meeting, 19);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_transcribe, 20);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_close_mic, 21);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_close_video, 22);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.other_setting_meeting, 23);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_rel_beauty, 24);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_tv_beauty, 25);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_join_beauty_img, 26);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_current_resolution, 27);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.setting_resolution_img, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RcActivitySettingBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the size of the bindings array: slots 0 through 28, the highest slot the table
        // uses being 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private RcActivitySettingBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[16]
            , (cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton) bindings[21]
            , (cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar) bindings[6]
            , (cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[28]
            , (cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (cn.rongcloud.sealmeeting.ui.widget.RoundImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        // Tags are cleared on the views held by slot, and setRootTag then tags the root so that
        // the root view leads back to this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.settingOutLogin.setTag(null);
        this.settingRelResolution.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 3);
        mCallback2 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        mCallback5 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 4);
        mCallback3 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 2);
        // The listeners are attached only by a pass that sees bit 0x4, so this first invalidation
        // is what makes the rows clickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so any earlier bits are dropped, including the
                // all-ones starting value, and only the listener bit 0x4 remains.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set. For example, after setSettingJumpEvent sets 0x1, this stays
        // true until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two this layout declares, telling the caller the
        // variable is not part of it.
        boolean variableSet = true;
        if (BR.settingJumpEvent == variableId) {
            setSettingJumpEvent((cn.rongcloud.sealmeeting.ui.activity.setting.SettingActivity.JumpEvent) variable);
        }
        else if (BR.settingViewModel == variableId) {
            setSettingViewModel((cn.rongcloud.sealmeeting.ui.activity.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingJumpEvent(@Nullable cn.rongcloud.sealmeeting.ui.activity.setting.SettingActivity.JumpEvent SettingJumpEvent) {
        this.mSettingJumpEvent = SettingJumpEvent;
        synchronized(this) {
            // Sets bit 0x1 and asks for a rebind, but executeBindings changes nothing for this bit
            // alone: the listeners read the event field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.settingJumpEvent);
        super.requestRebind();
    }
    @Override
    public void setSettingViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.setting.SettingViewModel SettingViewModel) {
        // Only stores the model: no flag is set and no rebind is asked for, and executeBindings
        // never reads this field.
        this.mSettingViewModel = SettingViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a bit set while the views are being bound
        // stays for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. A later change of jump event leaves the listeners in
        // place, and they pick up the new event on the next click.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            this.settingOutLogin.setOnClickListener(mCallback5);
            this.settingRelResolution.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // settingJumpEvent
        cn.rongcloud.sealmeeting.ui.activity.setting.SettingActivity.JumpEvent settingJumpEvent = mSettingJumpEvent;
        // settingJumpEvent != null
        boolean settingJumpEventJavaLangObjectNull = false;



        // The event was copied into a local above, so one click checks and calls the same object
        // even if the setter runs meanwhile. While it is null, a click does nothing. Ids 1 and 2,
        // the two rows, both call jumpInfoAction; 3, the resolution row, calls setResolution; 4,
        // the logout button, calls outLogin.
        switch(sourceId) {
            case 1: {
                // settingJumpEvent != null
                settingJumpEventJavaLangObjectNull = (settingJumpEvent) != (null);
                // Without this check, a click that comes before any jump event is set would throw
                // a NullPointerException.
                if (settingJumpEventJavaLangObjectNull) {


                    settingJumpEvent.jumpInfoAction();
                }
                break;
            }
            case 2: {
                // settingJumpEvent != null
                settingJumpEventJavaLangObjectNull = (settingJumpEvent) != (null);
                if (settingJumpEventJavaLangObjectNull) {


                    settingJumpEvent.jumpInfoAction();
                }
                break;
            }
            case 3: {
                // settingJumpEvent != null
                settingJumpEventJavaLangObjectNull = (settingJumpEvent) != (null);
                if (settingJumpEventJavaLangObjectNull) {


                    // Reached from the resolution row, whose listener mCallback4 carries id 3.
                    settingJumpEvent.setResolution();
                }
                break;
            }
            case 4: {
                // settingJumpEvent != null
                settingJumpEventJavaLangObjectNull = (settingJumpEvent) != (null);
                if (settingJumpEventJavaLangObjectNull) {


                    // Reached from the logout button, whose listener mCallback5 carries id 4.
                    settingJumpEvent.outLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
