/*
 * Holds the single title view of an About entry and the bindable item string, which
 * SettingAboutSectionItemBindingImpl writes into titleText.
 */
package com.valdavo.iofficemx.module.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of setting_about_section_item: one entry of the About list (its title).
 */
public abstract class SettingAboutSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Set through setVariable with BR.item; a null value leaves the title unchanged.
   */
  @Bindable
  public String item;

  public SettingAboutSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
