/*
 * Typed holder for the eight views of rc_item_meeting_title: four TextViews, one LinearLayout, one
 * ImageView and two plain Views. inflate creates the tree and bind wraps an existing one, both
 * through the default binding component. The subclass for this layout assigns every field once in
 * the protected constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class RcItemMeetingTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout meetingCnTime;

  @NonNull
  public final TextView meetingDay;

  @NonNull
  public final TextView meetingEnTime;

  @NonNull
  public final TextView meetingMonth;

  @NonNull
  public final ImageView meetingView;

  /**
   * Typed only as View, so it offers only View methods unless cast.
   */
  @NonNull
  public final View meetingViewBottom;

  @NonNull
  public final View meetingViewTop;

  @NonNull
  public final TextView meetingWeek;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields; the views come in
   * alphabetical field order, not the layout's order.
   */
  protected RcItemMeetingTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout meetingCnTime,
      TextView meetingDay,
      TextView meetingEnTime,
      TextView meetingMonth,
      ImageView meetingView,
      View meetingViewBottom,
      View meetingViewTop,
      TextView meetingWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meetingCnTime = meetingCnTime;
    this.meetingDay = meetingDay;
    this.meetingEnTime = meetingEnTime;
    this.meetingMonth = meetingMonth;
    this.meetingView = meetingView;
    this.meetingViewBottom = meetingViewBottom;
    this.meetingViewTop = meetingViewTop;
    this.meetingWeek = meetingWeek;
  }

  @NonNull
  public static RcItemMeetingTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks which binding class is created; with attachToRoot true the new tree is
    // added to root at once.
    return ViewDataBinding.<RcItemMeetingTitleBinding>inflateInternal(inflater, R.layout.rc_item_meeting_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcItemMeetingTitleBinding bind(@NonNull View view) {
    return (RcItemMeetingTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rc_item_meeting_title);
  }
}
