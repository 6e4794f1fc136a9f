/*
 * Declares the base binding for the rc_activity_setting layout. It exposes public references to
 * the settings screen's views, and it holds two bindable variables: a SettingActivity.JumpEvent
 * and a SettingViewModel. The static inflate and bind factories go through ViewDataBinding with
 * that layout id and return the concrete subclass that the binding framework chooses. The
 * subclass, RcActivitySettingBindingImpl, implements the two abstract setters and decides how each
 * variable reaches the views.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.setting.SettingActivity;
import cn.rongcloud.sealmeeting.ui.activity.setting.SettingViewModel;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;
import cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton;
import cn.rongcloud.sealmeeting.ui.widget.RoundImageView;

/**
 * Subclasses must pass every view in the exact order of the constructor parameters, since each
 * argument is stored unchanged into the field of the same name.
 */
public abstract class RcActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout otherSettingMeeting;

  @Nullable
  public final View passwordTopLine;

  @NonNull
  public final ListItemSwitchButton settingCloseMic;

  @NonNull
  public final ListItemSwitchButton settingCloseVideo;

  @NonNull
  public final TextView settingCurrentResolution;

  @NonNull
  public final CustomTitleBar settingCustomBar;

  @NonNull
  public final ListItemSwitchButton settingExclusiveCheckPwd;

  @NonNull
  public final EditText settingExclusiveEditPwd;

  @NonNull
  public final LinearLayout settingExclusiveLin;

  @NonNull
  public final TextView settingExclusiveNember;

  @NonNull
  public final TextView settingId;

  @NonNull
  public final ImageView settingJoinBeautyImg;

  @NonNull
  public final ImageView settingJoinNameImg;

  @NonNull
  public final ListItemSwitchButton settingLockMeeting;

  @NonNull
  public final LinearLayout settingMain;

  @NonNull
  public final LinearLayout settingMeetingGong;

  @NonNull
  public final LinearLayout settingMeetingManager;

  @NonNull
  public final TextView settingName;

  @NonNull
  public final Button settingOutLogin;

  @NonNull
  public final RelativeLayout settingRelBeauty;

  @NonNull
  public final RelativeLayout settingRelResolution;

  @NonNull
  public final ImageView settingResolutionImg;

  @NonNull
  public final ListItemSwitchButton settingTranscribe;

  @NonNull
  public final TextView settingTvBeauty;

  @NonNull
  public final RoundImageView settingUserImg;

  @NonNull
  public final ImageView settingUserImgJoin;

  /**
   * RcActivitySettingBindingImpl reads this handler at click time to route taps to its action
   * methods. A null value makes those taps do nothing.
   */
  @Bindable
  public SettingActivity.JumpEvent mSettingJumpEvent;

  /**
   * Held for callers through getSettingViewModel. In RcActivitySettingBindingImpl, assigning it
   * does not trigger a rebind.
   */
  @Bindable
  public SettingViewModel mSettingViewModel;

  public RcActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout otherSettingMeeting, View passwordTopLine,
      ListItemSwitchButton settingCloseMic, ListItemSwitchButton settingCloseVideo,
      TextView settingCurrentResolution, CustomTitleBar settingCustomBar,
      ListItemSwitchButton settingExclusiveCheckPwd, EditText settingExclusiveEditPwd,
      LinearLayout settingExclusiveLin, TextView settingExclusiveNember, TextView settingId,
      ImageView settingJoinBeautyImg, ImageView settingJoinNameImg,
      ListItemSwitchButton settingLockMeeting, LinearLayout settingMain,
      LinearLayout settingMeetingGong, LinearLayout settingMeetingManager, TextView settingName,
      Button settingOutLogin, RelativeLayout settingRelBeauty,
      RelativeLayout settingRelResolution, ImageView settingResolutionImg,
      ListItemSwitchButton settingTranscribe, TextView settingTvBeauty,
      RoundImageView settingUserImg, ImageView settingUserImgJoin) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    // RcActivitySettingBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.otherSettingMeeting = otherSettingMeeting;
    this.passwordTopLine = passwordTopLine;
    this.settingCloseMic = settingCloseMic;
    this.settingCloseVideo = settingCloseVideo;
    this.settingCurrentResolution = settingCurrentResolution;
    this.settingCustomBar = settingCustomBar;
    this.settingExclusiveCheckPwd = settingExclusiveCheckPwd;
    this.settingExclusiveEditPwd = settingExclusiveEditPwd;
    this.settingExclusiveLin = settingExclusiveLin;
    this.settingExclusiveNember = settingExclusiveNember;
    this.settingId = settingId;
    this.settingJoinBeautyImg = settingJoinBeautyImg;
    this.settingJoinNameImg = settingJoinNameImg;
    this.settingLockMeeting = settingLockMeeting;
    this.settingMain = settingMain;
    this.settingMeetingGong = settingMeetingGong;
    this.settingMeetingManager = settingMeetingManager;
    this.settingName = settingName;
    this.settingOutLogin = settingOutLogin;
    this.settingRelBeauty = settingRelBeauty;
    this.settingRelResolution = settingRelResolution;
    this.settingResolutionImg = settingResolutionImg;
    this.settingTranscribe = settingTranscribe;
    this.settingTvBeauty = settingTvBeauty;
    this.settingUserImg = settingUserImg;
    this.settingUserImgJoin = settingUserImgJoin;
  }

  @Nullable
  public SettingActivity.JumpEvent getSettingJumpEvent() {
    return mSettingJumpEvent;
  }

  @Nullable
  public SettingViewModel getSettingViewModel() {
    return mSettingViewModel;
  }

  /**
   * Implementations decide whether the new value marks the binding dirty and schedules a rebind.
   * The getter above only returns the stored field.
   */
  public abstract void setSettingJumpEvent(@Nullable SettingActivity.JumpEvent settingJumpEvent);

  /**
   * Same contract as setSettingJumpEvent: the field is public, but it should be assigned through
   * this setter so the implementation can react.
   */
  public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

  @NonNull
  public static RcActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent set in DataBindingUtil, which may be null if
    // none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view comes back detached and
    // the caller must add it to a window or container.
    return ViewDataBinding.<RcActivitySettingBinding>inflateInternal(inflater, R.layout.rc_activity_setting, null, false, component);
  }

  @NonNull
  public static RcActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Like the single-argument inflate, but the caller chooses the parent, which supplies the
    // layout params, and whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root as part of inflation.
    return ViewDataBinding.<RcActivitySettingBinding>inflateInternal(inflater, R.layout.rc_activity_setting, root, attachToRoot, component);
  }

  public static RcActivitySettingBinding bind(@NonNull View view) {
    // Binds an already inflated view hierarchy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rc_activity_setting, because the lookup uses
    // that layout id.
    return (RcActivitySettingBinding)bind(component, view, R.layout.rc_activity_setting);
  }
}
