/*
 * Gives typed access to the fifteen views of the rc_activity_white layout, a drawing surface with
 * a bottom bar of action buttons and images, and declares two bindable slots: a WhiteViewModel and
 * a WhiteActivity.WhiteEvent. The subclass that ViewDataBinding picks for the layout fills the
 * view fields through this constructor and implements both setters. The static factories without a
 * component supply the default one and delegate to the deprecated overloads, which pass the layout
 * id for inflation or binding.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.white.WhiteActivity;
import cn.rongcloud.sealmeeting.ui.activity.white.WhiteViewModel;

import com.herewhite.sdk.WhiteboardView;

public abstract class RcActivityWhiteBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  /**
   * The herewhite SDK's WhiteboardView, the drawing surface.
   */
  @NonNull
  public final WhiteboardView white;

  @NonNull
  public final Button whiteActionAdd;

  @NonNull
  public final Button whiteActionClear;

  @NonNull
  public final ImageView whiteActionClose;

  @NonNull
  public final Button whiteActionDelete;

  @NonNull
  public final Button whiteActionEraser;

  @NonNull
  public final ImageView whiteActionNext;

  @NonNull
  public final Button whiteActionPencil;

  @NonNull
  public final ImageView whiteActionPrevious;

  @NonNull
  public final Button whiteActionText;

  /**
   * The container of the action controls above it, judging by its name; its children are not
   * verified here.
   */
  @NonNull
  public final LinearLayout whiteBottomView;

  @NonNull
  public final RelativeLayout whiteHereWhite;

  @NonNull
  public final ProgressBar whiteProgressBar;

  /**
   * A plain WebView held next to the WhiteboardView in the same layout.
   */
  @NonNull
  public final WebView whiteRongWebView;

  /**
   * Written by the subclass's setWhite and returned unchanged by getWhite, so it stays null until
   * set.
   */
  @Bindable
  public WhiteViewModel mWhite;

  /**
   * The second bindable slot; it is independent of mWhite and can be set or left null separately.
   */
  @Bindable
  public WhiteActivity.WhiteEvent mWhiteEvent;

  /**
   * The parameter order must match how the subclass casts its slots. Swapping two parameters of
   * the same type, such as two Buttons, would bind the wrong view to a field without any error.
   */
  public RcActivityWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, WhiteboardView white, Button whiteActionAdd, Button whiteActionClear,
      ImageView whiteActionClose, Button whiteActionDelete, Button whiteActionEraser,
      ImageView whiteActionNext, Button whiteActionPencil, ImageView whiteActionPrevious,
      Button whiteActionText, LinearLayout whiteBottomView, RelativeLayout whiteHereWhite,
      ProgressBar whiteProgressBar, WebView whiteRongWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.white = white;
    this.whiteActionAdd = whiteActionAdd;
    this.whiteActionClear = whiteActionClear;
    this.whiteActionClose = whiteActionClose;
    this.whiteActionDelete = whiteActionDelete;
    this.whiteActionEraser = whiteActionEraser;
    this.whiteActionNext = whiteActionNext;
    this.whiteActionPencil = whiteActionPencil;
    this.whiteActionPrevious = whiteActionPrevious;
    this.whiteActionText = whiteActionText;
    this.whiteBottomView = whiteBottomView;
    this.whiteHereWhite = whiteHereWhite;
    this.whiteProgressBar = whiteProgressBar;
    this.whiteRongWebView = whiteRongWebView;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setWhite(@Nullable WhiteViewModel white);

  @Nullable
  public WhiteViewModel getWhite() {
    return mWhite;
  }

  /**
   * Like setWhite, this is left to the subclass, which updates mWhiteEvent.
   */
  public abstract void setWhiteEvent(@Nullable WhiteActivity.WhiteEvent whiteEvent);

  @Nullable
  public WhiteActivity.WhiteEvent getWhiteEvent() {
    return mWhiteEvent;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller attaches the
   * returned view.
   */
  @NonNull
  public static RcActivityWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcActivityWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcActivityWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This and the next overload are the only places where the layout id is passed for inflation.
    return ViewDataBinding.<RcActivityWhiteBinding>inflateInternal(inflater, R.layout.rc_activity_white, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RcActivityWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcActivityWhiteBinding>inflateInternal(inflater, R.layout.rc_activity_white, null, false, component);
  }

  /**
   * For a view tree already inflated from rc_activity_white; the default component is supplied.
   */
  @NonNull
  public static RcActivityWhiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcActivityWhiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout maps to a subclass of this type.
    return (RcActivityWhiteBinding)bind(component, view, R.layout.rc_activity_white);
  }
}
