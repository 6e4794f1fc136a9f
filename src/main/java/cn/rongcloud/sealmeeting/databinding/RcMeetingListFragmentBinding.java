/*
 * Typed holder for rc_meeting_list_fragment: one RecyclerView plus a bindable CallMeetingViewModel
 * variable. inflate and bind create it through the default binding component, and the subclass
 * decides what setViewModel does with the model.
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
import androidx.recyclerview.widget.RecyclerView;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel;

public abstract class RcMeetingListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView meetingListVideo;

  /**
   * Null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected CallMeetingViewModel mViewModel;

  protected RcMeetingListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView meetingListVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; the RecyclerView comes from the subclass's slot 1.
    this.meetingListVideo = meetingListVideo;
  }

  public abstract void setViewModel(@Nullable CallMeetingViewModel viewModel);

  @Nullable
  public CallMeetingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RcMeetingListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RcMeetingListFragmentBinding>inflateInternal(inflater, R.layout.rc_meeting_list_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcMeetingListFragmentBinding bind(@NonNull View view) {
    return (RcMeetingListFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rc_meeting_list_fragment);
  }
}
