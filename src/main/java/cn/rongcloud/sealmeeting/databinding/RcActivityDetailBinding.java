/*
 * Holds typed references to the views of the rc_activity_detail layout and two bindable view-model
 * slots. Its static factories inflate that layout or bind an existing view. Each factory ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.rc_activity_detail. The overloads
 * without a component argument pass DataBindingUtil's default component. A subclass supplies the
 * view-model setters, and the getters here only return what was last stored.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.detail.DetailViewModel;
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;

/**
 * Abstract: a subclass passes the views it found to the constructor and implements both setters.
 */
public abstract class RcActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout detailBt;

  @NonNull
  public final Button detailBtDelete;

  @NonNull
  public final Button detailBtJoin;

  @NonNull
  public final Button detailBtShare;

  @NonNull
  public final CustomTitleBar detailCustomBar;

  @NonNull
  public final RelativeLayout detailLinPwd;

  @NonNull
  public final TextView detailMeetingCode;

  @NonNull
  public final TextView detailMeetingPassword;

  @NonNull
  public final RecyclerView detailMeetingRecycler;

  @NonNull
  public final TextView detailMeetingTime;

  @NonNull
  public final TextView detailMeetingTitle;

  @NonNull
  public final ProgressBar detailProgressBar;

  @NonNull
  public final TextView detailSendUser;

  /**
   * Null until a subclass setter stores a model, and the getter returns it unchanged.
   */
  @Bindable
  public DetailViewModel mDetailViewModel;

  @Bindable
  public StartMeetingViewModel mStartMeetingViewModel;

  public RcActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout detailBt, Button detailBtDelete, Button detailBtJoin, Button detailBtShare,
      CustomTitleBar detailCustomBar, RelativeLayout detailLinPwd, TextView detailMeetingCode,
      TextView detailMeetingPassword, RecyclerView detailMeetingRecycler, TextView detailMeetingTime,
      TextView detailMeetingTitle, ProgressBar detailProgressBar, TextView detailSendUser) {
    // The count of locally observed fields comes from the subclass and is handed to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailBt = detailBt;
    this.detailBtDelete = detailBtDelete;
    this.detailBtJoin = detailBtJoin;
    this.detailBtShare = detailBtShare;
    this.detailCustomBar = detailCustomBar;
    this.detailLinPwd = detailLinPwd;
    this.detailMeetingCode = detailMeetingCode;
    this.detailMeetingPassword = detailMeetingPassword;
    this.detailMeetingRecycler = detailMeetingRecycler;
    this.detailMeetingTime = detailMeetingTime;
    this.detailMeetingTitle = detailMeetingTitle;
    this.detailProgressBar = detailProgressBar;
    this.detailSendUser = detailSendUser;
  }

  public abstract void setDetailViewModel(@Nullable DetailViewModel detailViewModel);

  @Nullable
  public DetailViewModel getDetailViewModel() {
    return mDetailViewModel;
  }

  public abstract void setStartMeetingViewModel(@Nullable StartMeetingViewModel startMeetingViewModel);

  @Nullable
  public StartMeetingViewModel getStartMeetingViewModel() {
    return mStartMeetingViewModel;
  }

  @NonNull
  public static RcActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which the deprecated overload passes on to inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and no
    // parent layout params are applied to it.
    return ViewDataBinding.<RcActivityDetailBinding>inflateInternal(inflater, R.layout.rc_activity_detail, null, false, component);
  }

  @NonNull
  public static RcActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, root supplies the layout params, and attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<RcActivityDetailBinding>inflateInternal(inflater, R.layout.rc_activity_detail, root, attachToRoot, component);
  }

  public static RcActivityDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from rc_activity_detail, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type.
    return (RcActivityDetailBinding)bind(component, view, R.layout.rc_activity_detail);
  }
}
