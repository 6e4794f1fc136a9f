/*
 * Concrete binding for the meeting-order screen. It resolves ten view slots, sends the order
 * button's clicks through one callback, and tracks changes in mDirtyFlags under the object's lock.
 * A click reads the view model and the event values at that moment. When both are present, it
 * passes six values from the event object to orderMeeting. The setters mark flags and request
 * rebinds, but executeBindings only attaches the button listener, guarded by bit 0x4.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class RcActivityOrderMeetingBindingImpl extends RcActivityOrderMeetingBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 are found by id. Slot 0 is the root and slot 1 the tagged order button.
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.order_title_bar, 2);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.order_meeting_title, 3);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.order_choose_start_time, 4);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.order_sustain_time, 5);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.order_meeting_password, 6);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.order_meeting_edit_view, 7);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.order_meeting_edit_pwd, 8);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.order_meeting_live, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public RcActivityOrderMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RcActivityOrderMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example, the start-time
        // TextView comes first from slot 4, and the button second from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[7]
            , (cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton) bindings[9]
            , (cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the button had binding tags to clear. Views in sViewsWithIds were
        // found by id.
        this.orderMeetingBt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x4 set, so the first pass sets the button's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any 0x1 or 0x2 bits. Nothing reads those bits, so no update is lost.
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
        boolean variableSet = true;
        if (BR.orderMeetingViewModel == variableId) {
            setOrderMeetingViewModel((cn.rongcloud.sealmeeting.ui.activity.order.OrderMeetingViewModel) variable);
        }
        else if (BR.eventOrder == variableId) {
            // Both known ids cast their value. Any other id leaves the binding unchanged and
            // returns false.
            setEventOrder((cn.rongcloud.sealmeeting.ui.activity.order.OrderMeetingActivity.OrderEventValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventOrder(@Nullable cn.rongcloud.sealmeeting.ui.activity.order.OrderMeetingActivity.OrderEventValue EventOrder) {
        this.mEventOrder = EventOrder;
        synchronized(this) {
            // Bit 0x2 only records the change. The click path reads mEventOrder directly, so no
            // view update depends on this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.eventOrder);
        super.requestRebind();
    }
    @Override
    public void setOrderMeetingViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.order.OrderMeetingViewModel OrderMeetingViewModel) {
        this.mOrderMeetingViewModel = OrderMeetingViewModel;
        synchronized(this) {
            // Bit 0x1 for the view model. It is likewise never tested in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderMeetingViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so a setter racing with this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4. A setter alone, giving flags 0x1 or 0x2, does not reattach
        // the listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.orderMeetingBt.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // orderMeetingViewModel
        cn.rongcloud.sealmeeting.ui.activity.order.OrderMeetingViewModel orderMeetingViewModel = mOrderMeetingViewModel;
        // orderMeetingViewModel != null
        boolean orderMeetingViewModelJavaLangObjectNull = false;
        // eventOrder != null
        boolean eventOrderJavaLangObjectNull = false;
        // eventOrder
        cn.rongcloud.sealmeeting.ui.activity.order.OrderMeetingActivity.OrderEventValue eventOrder = mEventOrder;

        // sourceId is not checked, because only one callback (id 1) exists. Both fields are copied
        // to locals first, so a concurrent setter cannot null them between check and use.
        orderMeetingViewModelJavaLangObjectNull = (orderMeetingViewModel) != (null);
        if (orderMeetingViewModelJavaLangObjectNull) {

            eventOrderJavaLangObjectNull = (eventOrder) != (null);
            // If either value is null, the click is silently ignored and nothing is ordered.
            if (eventOrderJavaLangObjectNull) {

                // Arguments in order: title, start time, end time, self-meeting-code flag,
                // password, live flag. All come from the event object's getters at click time.
                orderMeetingViewModel.orderMeeting(eventOrder.getMeetingTitle(), eventOrder.getMeetingStartTime(), eventOrder.getMeetingEndTime(), eventOrder.getMeetingIsUserSelfMeetingCodeStatus(), eventOrder.getMeetingPwd(), eventOrder.isEnableLive());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderMeetingViewModel
        flag 1 (0x2L): eventOrder
        flag 2 (0x4L): null
    flag mapping end*/
}
