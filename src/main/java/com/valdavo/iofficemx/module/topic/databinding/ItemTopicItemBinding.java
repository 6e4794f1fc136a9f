/*
 * Holds the title, report and status TextViews of a topic content row and the TopicDetailsItem
 * they show; the generated subclass implements setItem and performs the updates.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.module.topic.model.TopicDetailsItem;

/**
 * Binding for a topic content item row: title, reporting leaders and status; the model goes in mItem.
 */
public abstract class ItemTopicItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final TextView statusText;

  /**
   * Written only through the subclass's setItem; getItem returns null until the first call.
   */
  @Bindable
  protected TopicDetailsItem mItem;

  /**
   * The three views are located by the subclass; the local field count sizes the base class's
   * observer table.
   */
  protected ItemTopicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView reportText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.reportText = reportText;
    this.statusText = statusText;
  }

  public abstract void setItem(@Nullable TopicDetailsItem item);

  @Nullable
  public TopicDetailsItem getItem() {
    return mItem;
  }
}
