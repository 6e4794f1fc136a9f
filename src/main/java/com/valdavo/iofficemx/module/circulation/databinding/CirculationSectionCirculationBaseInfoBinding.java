/*
 * Holds the views of the section that shows a circulation's subject, sender, department, creation
 * date and web content as public fields, with the bound CirculationDetail. Subclasses implement
 * setDetail to bind a detail to these views.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.network.model.circulation.CirculationDetail;

/**
 * Base of CirculationSectionCirculationBaseInfoBindingImpl: the views with ids and the bound variable.
 */
public abstract class CirculationSectionCirculationBaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llName;

  @NonNull
  public final android.widget.TextView tvCreateDate;

  @NonNull
  public final android.widget.TextView tvFromDep;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSubject;

  /**
   * The content is shown in a WebView rather than a TextView.
   */
  @NonNull
  public final android.webkit.WebView wvContent;

  @NonNull
  public final android.view.View wvContentTopSep;

  @Bindable
  @Nullable
  public CirculationDetail mDetail;

  /**
   * Four arguments are TextViews, so their positions alone decide which field each one fills.
   */
  public CirculationSectionCirculationBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llName, android.widget.TextView tvCreateDate, android.widget.TextView tvFromDep, android.widget.TextView tvName, android.widget.TextView tvSubject, android.webkit.WebView wvContent, android.view.View wvContentTopSep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llName = llName;
    this.tvCreateDate = tvCreateDate;
    this.tvFromDep = tvFromDep;
    this.tvName = tvName;
    this.tvSubject = tvSubject;
    this.wvContent = wvContent;
    this.wvContentTopSep = wvContentTopSep;
  }

  /**
   * Subclasses implement this to bind a detail, which may be null.
   */
  public abstract void setDetail(@Nullable CirculationDetail detail);

}
