/*
 * Gives typed access to the views of the rc_activity_user_info layout and holds one bindable
 * InfoSetViewModel slot. Static factories either inflate that layout or attach to a view tree
 * already built from it. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking overload, and only those overloads
 * hand the layout id to ViewDataBinding. The concrete subclass that ViewDataBinding picks for the
 * layout builds the instance and implements the model setter.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.info.InfoSetViewModel;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;
import cn.rongcloud.sealmeeting.ui.widget.RoundImageView;

public abstract class RcActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar infoCustomTitle;

  @NonNull
  public final ImageView infoEditImg;

  @NonNull
  public final EditText infoEditName;

  @NonNull
  public final RoundImageView infoImg;

  @NonNull
  public final ImageView infoImgEdit;

  @NonNull
  public final RelativeLayout infoMain;

  @NonNull
  public final Button infoSubmit;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView infoVersion;

  /**
   * The subclass's setInfoViewModel writes this slot and getInfoViewModel returns it unchanged, so
   * it stays null until a model is set.
   */
  @Bindable
  public InfoSetViewModel mInfoViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; both Impl classes
   * pass 0.
   */
  public RcActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar infoCustomTitle, ImageView infoEditImg, EditText infoEditName,
      RoundImageView infoImg, ImageView infoImgEdit, RelativeLayout infoMain, Button infoSubmit,
      TextView infoTitle, TextView infoVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoCustomTitle = infoCustomTitle;
    this.infoEditImg = infoEditImg;
    this.infoEditName = infoEditName;
    this.infoImg = infoImg;
    this.infoImgEdit = infoImgEdit;
    this.infoMain = infoMain;
    this.infoSubmit = infoSubmit;
    this.infoTitle = infoTitle;
    this.infoVersion = infoVersion;
  }

  /**
   * Subclasses store the model, set a dirty bit and request a rebind; null is accepted.
   */
  public abstract void setInfoViewModel(@Nullable InfoSetViewModel infoViewModel);

  @Nullable
  public InfoSetViewModel getInfoViewModel() {
    return mInfoViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static RcActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call reaches this overload or the next one, which are the only places that pass
   * the layout id.
   */
  @Deprecated
  @NonNull
  public static RcActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RcActivityUserInfoBinding>inflateInternal(inflater, R.layout.rc_activity_user_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RcActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcActivityUserInfoBinding>inflateInternal(inflater, R.layout.rc_activity_user_info, null, false, component);
  }

  /**
   * Use this on a view tree already inflated from rc_activity_user_info.
   */
  @NonNull
  public static RcActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout maps to a subclass of this type.
    return (RcActivityUserInfoBinding)bind(component, view, R.layout.rc_activity_user_info);
  }
}
