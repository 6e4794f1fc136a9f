/*
 * Holds the views of a flow list row (title, time, person, status text and icon) together with the
 * VoiceFlowListItem they display. The views are received ready-made through the constructor, and
 * the item is read back with getFlowItem.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.voicehelper.bean.flow.VoiceFlowListItem;

public abstract class AdapterVoiceFlowListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView personView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView iconView;

  /**
   * mFlowItem is the only bindable value; getFlowItem returns it as last set, or null before that.
   */
  @Bindable
  public VoiceFlowListItem mFlowItem;

  /**
   * The five views are stored as given, and _localFieldCount goes to the base class unchanged.
   */
  public AdapterVoiceFlowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView timeView, TextView personView, TextView statusText,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.timeView = timeView;
    this.personView = personView;
    this.statusText = statusText;
    this.iconView = iconView;
  }

    @Nullable
    public VoiceFlowListItem getFlowItem() {
        return mFlowItem;
    }
}
