/*
 * Holds the three TextViews of a topic list row together with the TopicListModel they display; the
 * generated subclass that overrides setItem owns the dirty flags and the text updates.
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
 * Binding for a row of the on-meeting topic list: title, summary date, meeting time; the model goes in mItem.
 */
public abstract class AdapterTopicMeetingListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView meetingDateText;

  @NonNull
  public final TextView upMeetingDateText;

  /**
   * Changed only through the subclass's setItem; it is null until the first call, and getItem
   * returns it unchanged.
   */
  @Bindable
  protected TopicListModel mItem;

  /**
   * The views arrive already located by the subclass; the local field count sizes the base class's
   * table of observed fields.
   */
  protected AdapterTopicMeetingListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView meetingDateText, TextView upMeetingDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.meetingDateText = meetingDateText;
    this.upMeetingDateText = upMeetingDateText;
  }

  public abstract void setItem(@Nullable TopicListModel item);

  @Nullable
  public TopicListModel getItem() {
    return mItem;
  }
}
