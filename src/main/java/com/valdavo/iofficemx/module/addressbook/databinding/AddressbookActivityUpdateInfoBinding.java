/*
 * Declares the data-bound update-info form: a loading view, a scroll view and a button widget,
 * plus five bindable variables for visibility, a submit handler, the button's bean, and the left
 * and right counter values. The implementation's setters store each value and trigger a rebind.
 * The getters here only read the stored fields.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;

import app.archives.form.FormFieldItem;

import app.inject.addressbook.OnSubmitListener;

public abstract class AddressbookActivityUpdateInfoBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ButtonWidget buttonWidget;

  /**
   * Boxed so it can be null; the implementation unboxes null as false.
   */
  @Bindable
  public Boolean mVisible;

  @Bindable
  public OnSubmitListener mSubmitHandler;

  @Bindable
  public ButtonBean mButtonBean;

  @Bindable
  public FormFieldItem mRightCounterValue;

  @Bindable
  public FormFieldItem mLeftCounterValue;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it tracks; the
   * implementation passes 0.
   */
  public AddressbookActivityUpdateInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingView loadingView, ScrollView scrollView,
      ButtonWidget buttonWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.buttonWidget = buttonWidget;
  }

  /**
   * Use the setters to change a variable; assigning mVisible or the other fields directly skips
   * the dirty flag and the rebind, so the views would not update.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setSubmitHandler(@Nullable OnSubmitListener submitHandler);

  public abstract void setButtonBean(@Nullable ButtonBean buttonBean);

  public abstract void setRightCounterValue(@Nullable FormFieldItem rightCounterValue);

  public abstract void setLeftCounterValue(@Nullable FormFieldItem leftCounterValue);

    /**
     * Each getter returns the last stored value, which is null before any setter has run.
     */
    @Nullable
    public Boolean getVisible() {
        return mVisible;
    }

    @Nullable
    public OnSubmitListener getSubmitHandler() {
        return mSubmitHandler;
    }

    @Nullable
    public ButtonBean getButtonBean() {
        return mButtonBean;
    }

    @Nullable
    public FormFieldItem getRightCounterValue() {
        return mRightCounterValue;
    }

    @Nullable
    public FormFieldItem getLeftCounterValue() {
        return mLeftCounterValue;
    }
}
