/*
 * Declares the name, mobile and delete views of a related-person row and the bindable
 * TopicDetailRePersonModel. A subclass implements setItem and fills the views.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.module.topic.model.TopicDetailRePersonModel;

/**
 * Binding for a related-person row of a topic content item: name, mobile and the delete button.
 */
public abstract class AdapterTopicDetailPersonBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView mobileText;

  /**
   * The only view here that is not a TextView; this class sets no click handling for it.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * Null until setItem runs; getItem returns the field as stored.
   */
  @Bindable
  protected TopicDetailRePersonModel mItem;

  /**
   * nameText and mobileText share a type, so swapping those two arguments compiles silently.
   */
  protected AdapterTopicDetailPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView mobileText, ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.mobileText = mobileText;
    this.ivDelete = ivDelete;
  }

  public abstract void setItem(@Nullable TopicDetailRePersonModel item);

  @Nullable
  public TopicDetailRePersonModel getItem() {
    return mItem;
  }
}
