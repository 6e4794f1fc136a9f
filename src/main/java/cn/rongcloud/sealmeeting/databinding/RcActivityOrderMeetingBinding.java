/*
 * Abstract binding for the meeting-order layout. It keeps final references to nine views and two
 * bindable variables: the order event values and the order view model. The static inflate and bind
 * factories load or attach the rc_activity_order_meeting layout through ViewDataBinding. When no
 * component is given, they use DataBindingUtil's default component. Subclasses supply the two
 * setters, which decide how a new value marks the binding dirty.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.order.OrderMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.order.OrderMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;
import cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton;

public abstract class RcActivityOrderMeetingBinding extends ViewDataBinding {
    @NonNull
    public final TextView orderChooseStartTime;
    @NonNull
    public final Button orderMeetingBt;
    @NonNull
    public final EditText orderMeetingEditPwd;
    @NonNull
    public final View orderMeetingEditView;
    @NonNull
    public final ListItemSwitchButton orderMeetingLive;
    @NonNull
    public final ListItemSwitchButton orderMeetingPassword;
    @NonNull
    public final EditText orderMeetingTitle;
    @NonNull
    public final TextView orderSustainTime;
    @NonNull
    public final CustomTitleBar orderTitleBar;
    /**
     * Read by the click callback when the order button is pressed. Assign it through setEventOrder
     * so observers are notified.
     */
    @Bindable
    public OrderMeetingActivity.OrderEventValue mEventOrder;
    /**
     * Receives the orderMeeting call on a click, but only while both bindable variables are
     * non-null.
     */
    @Bindable
    public OrderMeetingViewModel mOrderMeetingViewModel;

    /**
     * The subclass passes views already resolved from its slot array. _localFieldCount is the
     * number of observable fields the binding watches.
     */
    public RcActivityOrderMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView orderChooseStartTime,
        Button orderMeetingBt, EditText orderMeetingEditPwd, View orderMeetingEditView,
        ListItemSwitchButton orderMeetingLive, ListItemSwitchButton orderMeetingPassword,
        EditText orderMeetingTitle, TextView orderSustainTime, CustomTitleBar orderTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderChooseStartTime = orderChooseStartTime;
        this.orderMeetingBt = orderMeetingBt;
        this.orderMeetingEditPwd = orderMeetingEditPwd;
        this.orderMeetingEditView = orderMeetingEditView;
        this.orderMeetingLive = orderMeetingLive;
        this.orderMeetingPassword = orderMeetingPassword;
        this.orderMeetingTitle = orderMeetingTitle;
        this.orderSustainTime = orderSustainTime;
        this.orderTitleBar = orderTitleBar;
    }

    /**
     * The implementation stores the value, sets a dirty bit, notifies BR.eventOrder and requests a
     * rebind.
     */
    public abstract void setEventOrder(@Nullable OrderMeetingActivity.OrderEventValue eventOrder);

    @Nullable
    public OrderMeetingActivity.OrderEventValue getEventOrder() {
        return mEventOrder;
    }

    public abstract void setOrderMeetingViewModel(@Nullable OrderMeetingViewModel orderMeetingViewModel);

    @Nullable
    public OrderMeetingViewModel getOrderMeetingViewModel() {
        return mOrderMeetingViewModel;
    }

    @NonNull
    public static RcActivityOrderMeetingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the process-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RcActivityOrderMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false. The caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RcActivityOrderMeetingBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated. It must be the root of an
        // rc_activity_order_meeting layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RcActivityOrderMeetingBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource and returns the binding created for it, typed by the
        // generic argument.
        return ViewDataBinding.<RcActivityOrderMeetingBinding>inflateInternal(inflater, R.layout.rc_activity_order_meeting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RcActivityOrderMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<RcActivityOrderMeetingBinding>inflateInternal(inflater, R.layout.rc_activity_order_meeting, null, false, component);
    }

    @Deprecated
    public static RcActivityOrderMeetingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id matching this binding type.
        return (RcActivityOrderMeetingBinding)bind(component, view, R.layout.rc_activity_order_meeting);
    }
}
