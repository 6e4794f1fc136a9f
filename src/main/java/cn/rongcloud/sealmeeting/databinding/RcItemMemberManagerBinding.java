/*
 * Typed holder for the eight views of rc_item_member_manager: five ImageViews, two TextViews and
 * one plain View. inflate makes a new tree and bind wraps an existing one through the default
 * binding component. The fields are set once by the subclass in the protected constructor, which
 * receives them alphabetically.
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
import android.widget.TextView;

public abstract class RcItemMemberManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView memberCamera;

  /**
   * A plain View, so its own class isn't known here; only View methods apply without a cast.
   */
  @NonNull
  public final View memberDivision;

  @NonNull
  public final ImageView memberHeadImg;

  @NonNull
  public final ImageView memberMore;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberSetTop;

  @NonNull
  public final ImageView memberSpeak;

  @NonNull
  public final TextView memberType;

  protected RcItemMemberManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView memberCamera,
      View memberDivision,
      ImageView memberHeadImg,
      ImageView memberMore,
      TextView memberName,
      ImageView memberSetTop,
      ImageView memberSpeak,
      TextView memberType) {
    // The subclass passes 0 for _localFieldCount, as nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.memberCamera = memberCamera;
    this.memberDivision = memberDivision;
    this.memberHeadImg = memberHeadImg;
    this.memberMore = memberMore;
    this.memberName = memberName;
    this.memberSetTop = memberSetTop;
    this.memberSpeak = memberSpeak;
    this.memberType = memberType;
  }

  @NonNull
  public static RcItemMemberManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RcItemMemberManagerBinding>inflateInternal(inflater, R.layout.rc_item_member_manager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcItemMemberManagerBinding bind(@NonNull View view) {
    // The view should be the root of rc_item_member_manager; the result is cast to this type.
    return (RcItemMemberManagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rc_item_member_manager);
  }
}
