/*
 * Data-binding base that holds the bindable MeetingSignResult and the card view. A subclass copies
 * values from the result into the views when bindings run, and it can hide the card.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.network.model.meeting.MeetingSignResult;

public abstract class ActivityMeetingSignResultBinding extends ViewDataBinding {
  @Bindable
  public MeetingSignResult mSignResult;

  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  public ActivityMeetingSignResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }
}
