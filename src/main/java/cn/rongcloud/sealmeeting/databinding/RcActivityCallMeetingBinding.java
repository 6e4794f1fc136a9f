/*
 * Binds the rc_activity_call_meeting layout. It exposes each view of that layout as a final field
 * and holds two bindable variables, a click handler and a view model. The static inflate overloads
 * build the view tree and the binding together, while bind wraps a view that already exists. The
 * setters are abstract, so a concrete subclass decides how the variables are stored and applied;
 * the getters only read the stored fields.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel;
import cn.rongcloud.sealmeeting.ui.widget.CustomMeetingBottomView;
import cn.rongcloud.sealmeeting.ui.widget.CustomMeetingTopView;

import io.rong.imkit.RongExtension;

public abstract class RcActivityCallMeetingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView callBottomAudioImg;

  @NonNull
  public final LinearLayout callBottomAudioLin;

  @NonNull
  public final TextView callBottomAudioTv;

  @NonNull
  public final LinearLayout callBottomCameraLin;

  @NonNull
  public final ImageView callBottomMessageImg;

  @NonNull
  public final ImageView callBottomMessageUnRead;

  @NonNull
  public final LinearLayout callBottomMoreLin;

  @NonNull
  public final RelativeLayout callBottomPeopleLin;

  @NonNull
  public final ImageView callBottomVideoImg;

  @NonNull
  public final LinearLayout callBottomVideoLin;

  @NonNull
  public final CustomMeetingBottomView callBottomView;

  /**
   * Typed as RongExtension rather than a plain View, so callers can use that component's own API
   * directly through this field.
   */
  @NonNull
  public final RongExtension callInputKeyboard;

  @NonNull
  public final View callInputView;

  @NonNull
  public final ListView callListChat;

  @NonNull
  public final ImageView callMessageClose;

  @NonNull
  public final RelativeLayout callMessageList;

  @NonNull
  public final ImageView callMic;

  @NonNull
  public final RelativeLayout callMicRadio;

  @NonNull
  public final ImageView callNetImg;

  @NonNull
  public final LinearLayout callNetLoading;

  @NonNull
  public final LinearLayout callSpeakLin;

  @NonNull
  public final TextView callSpeakTv;

  @NonNull
  public final TextView callTopClose;

  @NonNull
  public final ImageView callTopNetState;

  @NonNull
  public final TextView callTopTime;

  @NonNull
  public final TextView callTopTitle;

  @NonNull
  public final CustomMeetingTopView callTopView;

  /**
   * No adapter is attached here; code that uses this binding must supply the pager's content.
   */
  @NonNull
  public final ViewPager2 callVp2;

  /**
   * This field is a binding for another layout rather than a view, so the views inside it are
   * reached through debugLayout's own fields.
   */
  @NonNull
  public final RcDebugInfoLayoutBinding debugLayout;

  @NonNull
  public final ProgressBar meetingProgressBar;

  /**
   * The five buttons are separate fields next to meetingRadioGroup, so code can reach one button
   * directly without searching the group.
   */
  @NonNull
  public final RadioButton meetingRadioButtonFive;

  @NonNull
  public final RadioButton meetingRadioButtonFour;

  @NonNull
  public final RadioButton meetingRadioButtonOne;

  @NonNull
  public final RadioButton meetingRadioButtonThree;

  @NonNull
  public final RadioButton meetingRadioButtonTwo;

  @NonNull
  public final RadioGroup meetingRadioGroup;

  @NonNull
  public final RelativeLayout meetingReplaceScreen;

  /**
   * Backs getClickEvent; it stays null until setClickEvent stores a value.
   */
  @Bindable
  public CallMeetingActivity.EventCallClick mClickEvent;

  /**
   * Like mClickEvent, it is null until setCallViewModel runs. The field is public, so it can also
   * be read without the getter.
   */
  @Bindable
  public CallMeetingViewModel mCallViewModel;

  public RcActivityCallMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView callBottomAudioImg, LinearLayout callBottomAudioLin, TextView callBottomAudioTv,
      LinearLayout callBottomCameraLin, ImageView callBottomMessageImg,
      ImageView callBottomMessageUnRead, LinearLayout callBottomMoreLin,
      RelativeLayout callBottomPeopleLin, ImageView callBottomVideoImg,
      LinearLayout callBottomVideoLin, CustomMeetingBottomView callBottomView,
      RongExtension callInputKeyboard, View callInputView, ListView callListChat,
      ImageView callMessageClose, RelativeLayout callMessageList, ImageView callMic,
      RelativeLayout callMicRadio, ImageView callNetImg, LinearLayout callNetLoading,
      LinearLayout callSpeakLin, TextView callSpeakTv, TextView callTopClose,
      ImageView callTopNetState, TextView callTopTime, TextView callTopTitle,
      CustomMeetingTopView callTopView, ViewPager2 callVp2, RcDebugInfoLayoutBinding debugLayout,
      ProgressBar meetingProgressBar, RadioButton meetingRadioButtonFive,
      RadioButton meetingRadioButtonFour, RadioButton meetingRadioButtonOne,
      RadioButton meetingRadioButtonThree, RadioButton meetingRadioButtonTwo,
      RadioGroup meetingRadioGroup, RelativeLayout meetingReplaceScreen) {
    // The base class gets the binding component, the root view and the count of locally observed
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Views arrive in parameter order, so swapping two arguments of the same type, such as two
    // TextViews, would still compile but bind the wrong views.
    this.callBottomAudioImg = callBottomAudioImg;
    this.callBottomAudioLin = callBottomAudioLin;
    this.callBottomAudioTv = callBottomAudioTv;
    this.callBottomCameraLin = callBottomCameraLin;
    this.callBottomMessageImg = callBottomMessageImg;
    this.callBottomMessageUnRead = callBottomMessageUnRead;
    this.callBottomMoreLin = callBottomMoreLin;
    this.callBottomPeopleLin = callBottomPeopleLin;
    this.callBottomVideoImg = callBottomVideoImg;
    this.callBottomVideoLin = callBottomVideoLin;
    this.callBottomView = callBottomView;
    this.callInputKeyboard = callInputKeyboard;
    this.callInputView = callInputView;
    this.callListChat = callListChat;
    this.callMessageClose = callMessageClose;
    this.callMessageList = callMessageList;
    this.callMic = callMic;
    this.callMicRadio = callMicRadio;
    this.callNetImg = callNetImg;
    this.callNetLoading = callNetLoading;
    this.callSpeakLin = callSpeakLin;
    this.callSpeakTv = callSpeakTv;
    this.callTopClose = callTopClose;
    this.callTopNetState = callTopNetState;
    this.callTopTime = callTopTime;
    this.callTopTitle = callTopTitle;
    this.callTopView = callTopView;
    this.callVp2 = callVp2;
    this.debugLayout = debugLayout;
    this.meetingProgressBar = meetingProgressBar;
    this.meetingRadioButtonFive = meetingRadioButtonFive;
    this.meetingRadioButtonFour = meetingRadioButtonFour;
    this.meetingRadioButtonOne = meetingRadioButtonOne;
    this.meetingRadioButtonThree = meetingRadioButtonThree;
    this.meetingRadioButtonTwo = meetingRadioButtonTwo;
    this.meetingRadioGroup = meetingRadioGroup;
    this.meetingReplaceScreen = meetingReplaceScreen;
  }

  /**
   * The concrete subclass decides how the handler is stored and applied to the views; null is
   * allowed, as the annotation shows.
   */
  public abstract void setClickEvent(@Nullable CallMeetingActivity.EventCallClick clickEvent);

  @Nullable
  public CallMeetingActivity.EventCallClick getClickEvent() {
    return mClickEvent;
  }

  /**
   * Same contract as setClickEvent, for the view model variable.
   */
  public abstract void setCallViewModel(@Nullable CallMeetingViewModel callViewModel);

  @Nullable
  public CallMeetingViewModel getCallViewModel() {
    return mCallViewModel;
  }

  /**
   * Adds the default component from DataBindingUtil and defers to the four-argument overload; with
   * attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static RcActivityCallMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload, so the
   * caller must add getRoot() to a view hierarchy.
   */
  @NonNull
  public static RcActivityCallMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcActivityCallMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the root view gets no layout params from a parent at
    // inflation time.
    return ViewDataBinding.<RcActivityCallMeetingBinding>inflateInternal(inflater, R.layout.rc_activity_call_meeting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RcActivityCallMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads call inflateInternal with R.layout.rc_activity_call_meeting; the
    // non-deprecated overloads reach them by adding the default component.
    return ViewDataBinding.<RcActivityCallMeetingBinding>inflateInternal(inflater, R.layout.rc_activity_call_meeting, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view instead of creating one, using the default component.
   */
  public static RcActivityCallMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcActivityCallMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id, and its result is cast to this binding type.
    return (RcActivityCallMeetingBinding)bind(component, view, R.layout.rc_activity_call_meeting);
  }
}
