package com.valdavo.iofficemx.module.voicehelper.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import voice.InfoCard;

/**
 * Binding for one line of a voice helper answer card: title and content; the card line goes in mItem.
 */
public abstract class AdapterVoicehelperContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @Bindable
  protected InfoCard mItem;

  protected AdapterVoicehelperContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
  }

  public abstract void setItem(@Nullable InfoCard item);

  @Nullable
  public InfoCard getItem() {
    return mItem;
  }
}
