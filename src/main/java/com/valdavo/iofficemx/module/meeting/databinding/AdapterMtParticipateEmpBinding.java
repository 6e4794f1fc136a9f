/*
 * Declares the views and variable for a swipeable employee participant row: a SwipeRevealLayout
 * root, a main linear layout, a delete text revealed by swiping, and a bindable Participant read
 * by the implementing class. The views are assigned once at construction and never replaced.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.valdavo.iofficemx.module.meeting.network.model.Participant;

public abstract class AdapterMtParticipateEmpBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout mainLayout;
  @NonNull
  public final SwipeRevealLayout swipeLayout;
  @NonNull
  public final TextView deleteText;
  // variables
  @Bindable
  public Participant participant;

  public AdapterMtParticipateEmpBinding(Object _bindingComponent, View _root,
      int _localFieldCount,   LinearLayout mainLayout,
       SwipeRevealLayout swipeLayout,  TextView deleteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.swipeLayout = swipeLayout;
    this.deleteText = deleteText;
  }
}
