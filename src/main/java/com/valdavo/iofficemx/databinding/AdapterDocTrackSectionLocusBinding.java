/*
 * Declares the seven located views of a track-locus row and the DocTrackLocusModel they show. The
 * subclass fills them from its slot array and implements setItem. Assigning mItem directly skips
 * the dirty flag, so the views update only through setItem.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of AdapterDocTrackSectionLocusBindingImpl: the views with ids and the bound variable.
 */
public abstract class AdapterDocTrackSectionLocusBinding extends ViewDataBinding {
  @NonNull
  public final com.valdavo.iofficemx.module.doc.ui.DocDashView line;

  @NonNull
  public final android.view.View space;

  @NonNull
  public final android.widget.TextView spot;

  @NonNull
  public final android.widget.TextView tagText;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.view.View underline;

  @Bindable
  @Nullable
  public com.valdavo.iofficemx.module.doc.model.DocTrackLocusModel mItem;

  /**
   * The subclass passes slots 6, 4, 5, 1, 3, 2 and 7 in this order, so reordering these parameters
   * means reordering that call too.
   */
  public AdapterDocTrackSectionLocusBinding(Object _bindingComponent, View _root, int _localFieldCount, com.valdavo.iofficemx.module.doc.ui.DocDashView line, android.view.View space, android.widget.TextView spot, android.widget.TextView tagText, android.widget.TextView timeText, android.widget.TextView titleText, android.view.View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.space = space;
    this.spot = spot;
    this.tagText = tagText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.underline = underline;
  }

  /**
   * Nullable, and a null item empties the three bound texts.
   */
  public abstract void setItem(@Nullable com.valdavo.iofficemx.module.doc.model.DocTrackLocusModel item);

}
