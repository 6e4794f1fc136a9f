/*
 * Finds the start-meeting views by id into an array, hands nine of them to the base class in its
 * parameter order and keeps the root layout. Its two variables are stored without marking dirty
 * flags, so no binding pass reacts to them. executeBindings only clears the flags that
 * invalidateAll sets.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of rc_activity_start_meeting: hands its views over by id; its variables are only kept.
 */
public class RcActivityStartMeetingBindingImpl extends RcActivityStartMeetingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and the nine id-only views take slots 1 to 9, so mapBindings is given
        // a size of 10.
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.start_title_bar, 1);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.start_meeting_name, 2);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.start_meeting_code, 3);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.start_meeting_use_self_code, 4);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.top_switch_button_line, 5);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.start_meeting_audio, 6);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.start_meeting_video, 7);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.start_meeting_join, 8);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.start_progress_bar, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RcActivityStartMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private RcActivityStartMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: startMeetingAudio comes first in the base constructor but
        // sits in slot 6, and the title bar, in slot 1, comes eighth.
        super(bindingComponent, root, 0
            , (cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton) bindings[4]
            , (cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar) bindings[1]
            , (android.view.View) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag served to find it, and once the view is held here the tag is dropped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the single full-rebind bit; the initial all-ones value is cut down to it when
            // the constructor calls this.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings run clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (cn.rongcloud.sealmeeting.BR.startMeetingViewModel == variableId) {
            setStartMeetingViewModel((cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingViewModel) variable);
        } else if (cn.rongcloud.sealmeeting.BR.meetingValue == variableId) {
            setMeetingValue((cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingActivity.MeetingValue) variable);
        } else {
            // False tells the caller that this layout has no such variable; the two known ids
            // return true even for a null value.
            return false;
        }
        return true;
    }

    @Override
    public void setStartMeetingViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingViewModel startMeetingViewModel) {
        this.mStartMeetingViewModel = startMeetingViewModel;
    }

    @Override
    public void setMeetingValue(@Nullable cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingActivity.MeetingValue meetingValue) {
        // The value is only stored; no flag is set and no rebind is requested.
        this.mMeetingValue = meetingValue;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock keeps hasPendingBindings in step, and no view is
            // updated because none reads a variable.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
