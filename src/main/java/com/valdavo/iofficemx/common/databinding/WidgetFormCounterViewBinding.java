/*
 * Declares the three views and the bindable counter model that the implementing binding fills in.
 * The constructor hands root and local field count to the base binding, then stores each view
 * exactly as passed.
 */
package com.valdavo.iofficemx.common.databinding;

public abstract class WidgetFormCounterViewBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final com.valdavo.iofficemx.common.widget.CounterView counterView;

  @androidx.annotation.NonNull
  public final android.view.View separator;

  @androidx.annotation.NonNull
  public final android.widget.TextView label;

  /**
   * A plain field: the implementation's setter writes it and flags a rebind, and the counter
   * listener reads it when the count changes.
   */
  @androidx.databinding.Bindable
  public app.archives.form.TitledIntItem mCounterModel;

  public WidgetFormCounterViewBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, com.valdavo.iofficemx.common.widget.CounterView counterView,
      android.view.View separator, android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterView = counterView;
    this.separator = separator;
    this.label = label;
  }
}
