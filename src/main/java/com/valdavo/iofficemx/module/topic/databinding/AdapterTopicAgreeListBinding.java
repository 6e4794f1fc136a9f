/*
 * Declares the four text views of a topic row and the bindable TopicListModel.
 * AdapterTopicAgreeListBindingImpl supplies setItem and the code that copies the model's text into
 * the views.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.module.topic.model.TopicListModel;

/**
 * Binding for a topic row of every list but the meeting one: title, number, leader or creator, date; the model goes in mItem.
 */
public abstract class AdapterTopicAgreeListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView peopleText;

  @NonNull
  public final TextView dateText;

  @Bindable
  protected TopicListModel mItem;

  protected AdapterTopicAgreeListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView numberText, TextView peopleText, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.numberText = numberText;
    this.peopleText = peopleText;
    this.dateText = dateText;
  }

  /**
   * The implementation stores the item, marks it dirty and requests a rebind, so the views update
   * on the next binding pass rather than at once.
   */
  public abstract void setItem(@Nullable TopicListModel item);

  @Nullable
  public TopicListModel getItem() {
    return mItem;
  }
}
