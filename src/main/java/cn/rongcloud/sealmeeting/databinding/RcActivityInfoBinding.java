/*
 * Holds typed references to the nine views of the rc_activity_info layout and one bindable
 * InfoSetViewModel slot. Its static factories inflate that layout or bind an existing view. The
 * overloads without a component pass DataBindingUtil's default one, and each factory ends in
 * inflateInternal or bind with R.layout.rc_activity_info. The model setter is left to a subclass.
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

/**
 * Abstract: a subclass passes the views it found to the constructor and implements
 * setInfoViewModel.
 */
public abstract class RcActivityInfoBinding extends ViewDataBinding {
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
   * Null until a subclass setter stores a model, and the getter returns it unchanged.
   */
  @Bindable
  public InfoSetViewModel mInfoViewModel;

  public RcActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar infoCustomTitle, ImageView infoEditImg, EditText infoEditName,
      RoundImageView infoImg, ImageView infoImgEdit, RelativeLayout infoMain, Button infoSubmit,
      TextView infoTitle, TextView infoVersion) {
    // The count of locally observed fields comes from the subclass.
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

  public abstract void setInfoViewModel(@Nullable InfoSetViewModel infoViewModel);

  @Nullable
  public InfoSetViewModel getInfoViewModel() {
    return mInfoViewModel;
  }

  @NonNull
  public static RcActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root is returned detached, without parent layout
    // params.
    return ViewDataBinding.<RcActivityInfoBinding>inflateInternal(inflater, R.layout.rc_activity_info, null, false, component);
  }

  @NonNull
  public static RcActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, root supplies the layout params, and attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<RcActivityInfoBinding>inflateInternal(inflater, R.layout.rc_activity_info, root, attachToRoot, component);
  }

  public static RcActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from rc_activity_info, and the result is cast to this type.
    return (RcActivityInfoBinding)bind(component, view, R.layout.rc_activity_info);
  }
}
