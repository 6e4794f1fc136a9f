/*
 * Abstract binding for the room manager layout. It keeps final references to seven views, among
 * them a list, three buttons and a progress bar, plus one bindable view model variable. The static
 * factories inflate or attach rc_activity_room_manager through ViewDataBinding. When no component
 * is supplied, they substitute DataBindingUtil's default component. The concrete subclass
 * implements the setter.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.manager.MemberManagerViewModel;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;

public abstract class RcActivityRoomManagerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout managerButtonLin;
    @NonNull
    public final CustomTitleBar managerCustom;
    @NonNull
    public final RecyclerView managerXRecyclerView;
    @NonNull
    public final Button memberAllBeQuite;
    @NonNull
    public final Button memberLockMeeting;
    @NonNull
    public final ProgressBar memberProgressBar;
    @NonNull
    public final Button memberRecord;
    /**
     * Public and bindable. Assign it through setMemberManagerViewModel rather than directly.
     */
    @Bindable
    public MemberManagerViewModel mMemberManagerViewModel;

    /**
     * Views arrive already cast by the subclass. Their order here must match the field assignments
     * below.
     */
    public RcActivityRoomManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout managerButtonLin,
        CustomTitleBar managerCustom, RecyclerView managerXRecyclerView, Button memberAllBeQuite,
        Button memberLockMeeting, ProgressBar memberProgressBar, Button memberRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.managerButtonLin = managerButtonLin;
        this.managerCustom = managerCustom;
        this.managerXRecyclerView = managerXRecyclerView;
        this.memberAllBeQuite = memberAllBeQuite;
        this.memberLockMeeting = memberLockMeeting;
        this.memberProgressBar = memberProgressBar;
        this.memberRecord = memberRecord;
    }

    /**
     * The implementation only stores the value. It sets no dirty flag and sends no notification.
     */
    public abstract void setMemberManagerViewModel(@Nullable MemberManagerViewModel memberManagerViewModel);

    @Nullable
    public MemberManagerViewModel getMemberManagerViewModel() {
        return mMemberManagerViewModel;
    }

    @NonNull
    public static RcActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RcActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RcActivityRoomManagerBinding bind(@NonNull View view) {
        // The view must be the root of an inflated rc_activity_room_manager layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RcActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Loads the layout resource and returns its binding, typed by the generic argument.
        return ViewDataBinding.<RcActivityRoomManagerBinding>inflateInternal(inflater, R.layout.rc_activity_room_manager, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static RcActivityRoomManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflate: parent null and attachToRoot false.
        return ViewDataBinding.<RcActivityRoomManagerBinding>inflateInternal(inflater, R.layout.rc_activity_room_manager, null, false, component);
    }

    @Deprecated
    public static RcActivityRoomManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view, then casts it to this type.
        return (RcActivityRoomManagerBinding)bind(component, view, R.layout.rc_activity_room_manager);
    }
}
