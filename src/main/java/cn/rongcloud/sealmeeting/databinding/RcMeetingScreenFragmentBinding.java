/*
 * Typed holder for rc_meeting_screen_fragment: a ProgressBar, a RecyclerView, a WebView and a
 * WhiteboardView, plus a bindable CallMeetingViewModel. inflate creates the tree and bind wraps an
 * existing one through the default binding component. The subclass sets the four views once in the
 * protected constructor and implements setViewModel.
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
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel;
import com.herewhite.sdk.WhiteboardView;

public abstract class RcMeetingScreenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar meetingScreenProgressBar;

  @NonNull
  public final RecyclerView meetingScreenRecycycler;

  @NonNull
  public final WebView meetingScreenWebView;

  @NonNull
  public final WhiteboardView meetingScreenWhite;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was stored last, including null.
   */
  @Bindable
  protected CallMeetingViewModel mViewModel;

  /**
   * Views come in alphabetical field order; the subclass maps each from its own slot.
   */
  protected RcMeetingScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar meetingScreenProgressBar,
      RecyclerView meetingScreenRecycycler,
      WebView meetingScreenWebView,
      WhiteboardView meetingScreenWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meetingScreenProgressBar = meetingScreenProgressBar;
    this.meetingScreenRecycycler = meetingScreenRecycycler;
    this.meetingScreenWebView = meetingScreenWebView;
    this.meetingScreenWhite = meetingScreenWhite;
  }

  public abstract void setViewModel(@Nullable CallMeetingViewModel viewModel);

  @Nullable
  public CallMeetingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RcMeetingScreenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the concrete binding from the layout id; with attachToRoot false the caller
    // attaches the root.
    return ViewDataBinding.<RcMeetingScreenFragmentBinding>inflateInternal(inflater, R.layout.rc_meeting_screen_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcMeetingScreenFragmentBinding bind(@NonNull View view) {
    return (RcMeetingScreenFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rc_meeting_screen_fragment);
  }
}
