/*
 * Base binding for a plate list row. It holds five views (icon, title, author, time and count) as
 * final fields, plus the bindable PlateListBean in mPlateList. It declares no setter and only
 * exposes that field through getPlateList.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean;

/**
 * 论坛,板块视图(列表item)
 */
public abstract class ForumKotlinPlateListItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @Bindable
  public PlateListBean mPlateList;

  /**
   * Each view is assigned once here; _localFieldCount goes straight to ViewDataBinding.
   */
  public ForumKotlinPlateListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView titleText, TextView authorText,
      TextView timeText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.timeText = timeText;
    this.countText = countText;
  }

    @Nullable
    public PlateListBean getPlateList() {
        return mPlateList;
    }
}
