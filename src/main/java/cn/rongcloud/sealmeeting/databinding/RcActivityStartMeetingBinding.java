/*
 * Declares the start-meeting screen's views for callers: the meeting name and code fields, the
 * own-code, audio and video switches, the join button, the progress bar, the title bar and a
 * divider line. It also holds slots for a StartMeetingViewModel and a MeetingValue, whose setters
 * a subclass supplies. inflate and bind create that subclass through the default binding
 * component.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingActivity.MeetingValue;
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;
import cn.rongcloud.sealmeeting.ui.widget.ListItemSwitchButton;

public abstract class RcActivityStartMeetingBinding extends ViewDataBinding {
  @NonNull
  public final ListItemSwitchButton startMeetingAudio;

  @NonNull
  public final EditText startMeetingCode;

  @NonNull
  public final Button startMeetingJoin;

  @NonNull
  public final EditText startMeetingName;

  @NonNull
  public final ListItemSwitchButton startMeetingUseSelfCode;

  @NonNull
  public final ListItemSwitchButton startMeetingVideo;

  @NonNull
  public final ProgressBar startProgressBar;

  @NonNull
  public final CustomTitleBar startTitleBar;

  @NonNull
  public final View topSwitchButtonLine;

  @Bindable
  protected StartMeetingViewModel mStartMeetingViewModel;

  @Bindable
  protected MeetingValue mMeetingValue;

  /**
   * The parameters run in field-name order, not layout order, and a subclass must pass each view
   * in exactly this sequence. Several parameters share a type, so a swap would still compile.
   */
  protected RcActivityStartMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListItemSwitchButton startMeetingAudio,
      EditText startMeetingCode,
      Button startMeetingJoin,
      EditText startMeetingName,
      ListItemSwitchButton startMeetingUseSelfCode,
      ListItemSwitchButton startMeetingVideo,
      ProgressBar startProgressBar,
      CustomTitleBar startTitleBar,
      View topSwitchButtonLine) {
    // _localFieldCount lets the base class size its table of observed fields; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.startMeetingAudio = startMeetingAudio;
    this.startMeetingCode = startMeetingCode;
    this.startMeetingJoin = startMeetingJoin;
    this.startMeetingName = startMeetingName;
    this.startMeetingUseSelfCode = startMeetingUseSelfCode;
    this.startMeetingVideo = startMeetingVideo;
    this.startProgressBar = startProgressBar;
    this.startTitleBar = startTitleBar;
    this.topSwitchButtonLine = topSwitchButtonLine;
  }

  public abstract void setStartMeetingViewModel(@Nullable StartMeetingViewModel startMeetingViewModel);

  @Nullable
  public StartMeetingViewModel getStartMeetingViewModel() {
    return mStartMeetingViewModel;
  }

  public abstract void setMeetingValue(@Nullable MeetingValue meetingValue);

  @Nullable
  public MeetingValue getMeetingValue() {
    return mMeetingValue;
  }

  @NonNull
  public static RcActivityStartMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root, while false only uses root for layout params.
    return ViewDataBinding.<RcActivityStartMeetingBinding>inflateInternal(inflater, R.layout.rc_activity_start_meeting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcActivityStartMeetingBinding bind(@NonNull View view) {
    return (RcActivityStartMeetingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rc_activity_start_meeting);
  }
}
