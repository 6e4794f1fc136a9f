/*
 * Declares the splash layout's views and variable for callers: the version TextView and a
 * LoginViewModel slot. A subclass fills in the view through the constructor and supplies the
 * setter. inflate and bind build the binding with the default binding component.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;
import android.widget.TextView;
import cn.rongcloud.sealmeeting.ui.activity.login.LoginViewModel;

public abstract class RcActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView splashVersion;

  @Bindable
  protected LoginViewModel mSplashViewModel;

  protected RcActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView splashVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashVersion = splashVersion;
  }

  public abstract void setSplashViewModel(@Nullable LoginViewModel splashViewModel);

  @Nullable
  public LoginViewModel getSplashViewModel() {
    return mSplashViewModel;
  }

  @NonNull
  public static RcActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the view
    // itself.
    return ViewDataBinding.<RcActivitySplashBinding>inflateInternal(inflater, R.layout.rc_activity_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcActivitySplashBinding bind(@NonNull View view) {
    return (RcActivitySplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rc_activity_splash);
  }
}
