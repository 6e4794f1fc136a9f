/*
 * Declares the views and variable for a swipeable department row: a SwipeRevealLayout root holding
 * a main layout with an arrow image, a delete text revealed by swiping, and a bindable
 * ParticipateDepAdminModel. These four views are only captured here, and the implementing class
 * writes values to none of them.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel;

public abstract class AdapterMtParticipateDepBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView arrowImage;
  @NonNull
  public final RelativeLayout mainLayout;
  @NonNull
  public final SwipeRevealLayout swipeLayout;
  @NonNull
  public final TextView deleteText;
  // variables
  @Bindable
  public ParticipateDepAdminModel adminModel;

  public AdapterMtParticipateDepBinding(Object _bindingComponent, View _root,
      int _localFieldCount,   ImageView arrowImage,
       RelativeLayout mainLayout,  SwipeRevealLayout swipeLayout,
       TextView deleteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.mainLayout = mainLayout;
    this.swipeLayout = swipeLayout;
    this.deleteText = deleteText;
  }
}
