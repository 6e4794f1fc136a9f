/*
 * Data-binding base for one calendar list item. It holds the bindable CalendarListModel and three
 * views that the subclass fills in: the card, the sign container and the status text.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.network.model.CalendarListModel;

public abstract class AdapterMeetingCalendarBinding extends ViewDataBinding {
  @Bindable
  public CalendarListModel mCalendarItem;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final android.widget.TextView statusText;

  /**
   * The views are passed in already looked up; _localFieldCount is the number of observed fields,
   * which the subclass passes as 0.
   */
  public AdapterMeetingCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView, android.widget.LinearLayout container,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.statusText = statusText;
  }
}
