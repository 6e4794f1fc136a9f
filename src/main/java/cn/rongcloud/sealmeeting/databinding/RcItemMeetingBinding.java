/*
 * Typed holder for the four views of rc_item_meeting. inflate builds a new tree and bind wraps one
 * already inflated, both through the default binding component. The subclass built for this layout
 * fills the public fields once, through the protected constructor, so they never change
 * afterwards.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RcItemMeetingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemDetailContainer;

  @NonNull
  public final TextView itemDetailId;

  @NonNull
  public final TextView itemDetailTime;

  @NonNull
  public final TextView itemDetailTitle;

  /**
   * Views arrive in alphabetical order of field name; the subclass picks each from the slot its id
   * was mapped to.
   */
  protected RcItemMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemDetailContainer,
      TextView itemDetailId,
      TextView itemDetailTime,
      TextView itemDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDetailContainer = itemDetailContainer;
    this.itemDetailId = itemDetailId;
    this.itemDetailTime = itemDetailTime;
    this.itemDetailTitle = itemDetailTitle;
  }

  @NonNull
  public static RcItemMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters, and the caller adds the
    // returned root itself.
    return ViewDataBinding.<RcItemMeetingBinding>inflateInternal(inflater, R.layout.rc_item_meeting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcItemMeetingBinding bind(@NonNull View view) {
    return (RcItemMeetingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rc_item_meeting);
  }
}
