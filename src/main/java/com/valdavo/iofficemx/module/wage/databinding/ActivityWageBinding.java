/*
 * Declares the binding for the activity_wage layout. It exposes the drop-down menu, loading view
 * and root layout as fields, and holds a WagesViewModel that subclasses set through setViewModel.
 * bind attaches to an already inflated view using the default binding component. bindWithComponent
 * lets the caller pass its own component.
 */
package com.valdavo.iofficemx.module.wage.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.module.wage.R;
import com.valdavo.iofficemx.module.wage.WagesViewModel;
import com.yyydjk.library.DropDownMenu;

public abstract class ActivityWageBinding extends ViewDataBinding {
  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rootLayout;

  @Bindable
  public WagesViewModel mViewModel;

  public ActivityWageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DropDownMenu dropDownMenu, LoadingView loadingView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownMenu = dropDownMenu;
    this.loadingView = loadingView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable WagesViewModel viewModel);

  public static ActivityWageBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the binding returned for this view is not an ActivityWageBinding.
    return (ActivityWageBinding) ViewDataBinding.bind(component, view, R.layout.activity_wage);
  }

    @Nullable
    public WagesViewModel getViewModel() {
        return mViewModel;
    }
}
