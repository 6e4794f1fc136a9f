/*
 * Connects the views of the call-meeting layout to fields and sends taps on six of them to the
 * activity's click handler. The constructor maps the inflated tree into a 38-slot array and hands
 * the slots to the base class. It also wraps the included debug layout as a child binding and
 * builds six click proxies numbered 1 to 6. State lives in mDirtyFlags: invalidateAll and
 * setClickEvent set bits and request a rebind, and executeBindings reads and clears them under the
 * lock, attaches the proxies, then runs the child binding. A click reaches
 * _internalCallbackOnClick, which dispatches by proxy number to the current mClickEvent.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;
import cn.rongcloud.sealmeeting.R;

public class RcActivityCallMeetingBindingImpl extends RcActivityCallMeetingBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 38 covers indices 0 to 37. The root at index 0 includes
        // rc_debug_info_layout, whose binding lands in slot 7, and slot 7 is later passed to the
        // base class cast to RcDebugInfoLayoutBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, new String[] {"rc_debug_info_layout"}, new int[] {7}, new int[] {R.layout.rc_debug_info_layout});
        // Maps view ids to slots 8 through 37 so mapBindings can place each view it finds. The
        // numbers must agree with the casts in the private constructor: call_vp2 goes to slot 8,
        // and bindings[8] is cast to ViewPager2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.call_vp2, 8);
        sViewsWithIds.put(R.id.call_top_view, 9);
        sViewsWithIds.put(R.id.call_top_net_state, 10);
        sViewsWithIds.put(R.id.call_top_title, 11);
        sViewsWithIds.put(R.id.call_top_time, 12);
        sViewsWithIds.put(R.id.call_micRadio, 13);
        sViewsWithIds.put(R.id.meeting_radio_group, 14);
        sViewsWithIds.put(R.id.meeting_radio_button_one, 15);
        sViewsWithIds.put(R.id.meeting_radio_button_two, 16);
        sViewsWithIds.put(R.id.meeting_radio_button_three, 17);
        sViewsWithIds.put(R.id.meeting_radio_button_four, 18);
        sViewsWithIds.put(R.id.meeting_radio_button_five, 19);
        sViewsWithIds.put(R.id.call_bottom_view, 20);
        sViewsWithIds.put(R.id.call_bottom_video_img, 21);
        sViewsWithIds.put(R.id.call_bottom_audio_img, 22);
        sViewsWithIds.put(R.id.call_bottom_audio_tv, 23);
        sViewsWithIds.put(R.id.call_bottom_people_lin, 24);
        sViewsWithIds.put(R.id.call_bottom_message_img, 25);
        sViewsWithIds.put(R.id.call_bottom_message_un_read, 26);
        sViewsWithIds.put(R.id.meeting_replace_screen, 27);
        sViewsWithIds.put(R.id.call_speak_lin, 28);
        sViewsWithIds.put(R.id.call_speak_tv, 29);
        sViewsWithIds.put(R.id.meeting_progressBar, 30);
        sViewsWithIds.put(R.id.call_message_list, 31);
        sViewsWithIds.put(R.id.call_list_chat, 32);
        sViewsWithIds.put(R.id.call_input_view, 33);
        sViewsWithIds.put(R.id.call_input_keyboard, 34);
        sViewsWithIds.put(R.id.call_message_close, 35);
        sViewsWithIds.put(R.id.call_net_loading, 36);
        sViewsWithIds.put(R.id.call_net_img, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Lets mapBindings walk the root and fill the 38-slot array, then continues in the private
     * constructor.
     */
    public RcActivityCallMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private RcActivityCallMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included debug binding, which is why
        // onFieldChange handles only case 0. Each slot is cast to the type the base class expects,
        // so moving a view to another slot in the layout breaks these casts.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[3]
            , (cn.rongcloud.sealmeeting.ui.widget.CustomMeetingBottomView) bindings[20]
            , (io.rong.imkit.RongExtension) bindings[34]
            , (android.view.View) bindings[33]
            , (android.widget.ListView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (cn.rongcloud.sealmeeting.ui.widget.CustomMeetingTopView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (cn.rongcloud.sealmeeting.databinding.RcDebugInfoLayoutBinding) bindings[7]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RelativeLayout) bindings[27]
            );
        // Clears the layout tags that were used to find these views during mapping.
        this.callBottomAudioLin.setTag(null);
        this.callBottomCameraLin.setTag(null);
        this.callBottomMoreLin.setTag(null);
        this.callBottomVideoLin.setTag(null);
        this.callMic.setTag(null);
        this.callTopClose.setTag(null);
        // Registers the included debug binding as a child of this one.
        setContainedBinding(this.debugLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback13 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 5);
        // Each proxy carries the number that _internalCallbackOnClick switches on. mCallback13
        // above carries 5, and executeBindings pairs each number with one view.
        mCallback11 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 3);
        mCallback14 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 6);
        mCallback12 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 4);
        mCallback10 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 2);
        mCallback9 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It replaces, rather than adds to, any bits already
                // set, including the all-ones start value.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind refreshes both bindings.
        debugLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included debug binding still has dirty
        // flags.
        if (debugLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the two known variable ids. Any other id leaves state unchanged
        // and returns false.
        boolean variableSet = true;
        if (BR.clickEvent == variableId) {
            setClickEvent((cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingActivity.EventCallClick) variable);
        }
        else if (BR.callViewModel == variableId) {
            setCallViewModel((cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickEvent(@Nullable cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingActivity.EventCallClick ClickEvent) {
        // The proxies read mClickEvent when a click happens, so storing it is enough for taps to
        // reach the new handler. Bit 0x2 and the rebind only schedule a pass, and executeBindings
        // has no work keyed to that bit.
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    @Override
    public void setCallViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel CallViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read it.
        this.mCallViewModel = CallViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included debug binding, the only local field.
        switch (localFieldId) {
            case 0 :
                return onChangeDebugLayout((cn.rongcloud.sealmeeting.databinding.RcDebugInfoLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDebugLayout(cn.rongcloud.sealmeeting.databinding.RcDebugInfoLayoutBinding DebugLayout, int fieldId) {
        // Only a whole-object change of the child sets bit 0x1. Any other field id is reported as
        // not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included debug binding observes with the same lifecycle.
        debugLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by another thread during binding
        // remain for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the full-rebind bit 0x8 is set, and only invalidateAll
        // sets it. A clickEvent change alone (0x2) does not reattach them, because the proxies do
        // not hold the handler.
        if ((dirtyFlags & 0x8L) != 0) {
            this.callBottomAudioLin.setOnClickListener(mCallback12);
            this.callBottomCameraLin.setOnClickListener(mCallback13);
            this.callBottomMoreLin.setOnClickListener(mCallback14);
            this.callBottomVideoLin.setOnClickListener(mCallback11);
            this.callMic.setOnClickListener(mCallback10);
            this.callTopClose.setOnClickListener(mCallback9);
        }
        // Runs the included debug binding's pending work after this binding's own views.
        executeBindingsOn(debugLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingActivity.EventCallClick clickEvent = mClickEvent;
        // clickEvent != null
        boolean clickEventJavaLangObjectNull = false;


        // A null handler turns every click into a no-op, and a sourceId outside 1 to 6 matches no
        // case and is ignored.
        clickEventJavaLangObjectNull = (clickEvent) != (null);
        // Example: callBottomAudioLin has mCallback12, whose number is 4, so a tap there lands in
        // case 4 and calls clickSpeaker.
        switch(sourceId) {
            case 1: {
                if (clickEventJavaLangObjectNull) {
                    clickEvent.quitRoom();
                }
                break;
            }
            case 2: {
                if (clickEventJavaLangObjectNull) {
                    clickEvent.clickMic();
                }
                break;
            }
            case 3: {
                if (clickEventJavaLangObjectNull) {
                    clickEvent.clickVideo();
                }
                break;
            }
            case 4: {
                if (clickEventJavaLangObjectNull) {
                    clickEvent.clickSpeaker();
                }
                break;
            }
            case 5: {
                if (clickEventJavaLangObjectNull) {
                    clickEvent.switchCamera();
                }
                break;
            }
            case 6: {
                if (clickEventJavaLangObjectNull) {
                    clickEvent.clickMore();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
