/*
 * Gives typed access to the two views of the rc_activity_web_view layout, a WebView and a
 * CustomTitleBar, and declares no bindable variables. The static factories either inflate that
 * layout or attach to an existing view of it. The overloads without a component supply the default
 * one and delegate to the deprecated overloads, which pass the layout id to ViewDataBinding, and
 * that chooses the concrete subclass.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;

public abstract class RcActivityWebViewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's lookup, and never reassigned.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final CustomTitleBar webViewTitle;

  /**
   * The subclass passes both views already cast from its slot array.
   */
  public RcActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, CustomTitleBar webViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.webViewTitle = webViewTitle;
  }

  /**
   * With attachToRoot false, root only contributes layout parameters.
   */
  @NonNull
  public static RcActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here or in the next overload, which inflates without a parent.
    return ViewDataBinding.<RcActivityWebViewBinding>inflateInternal(inflater, R.layout.rc_activity_web_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RcActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcActivityWebViewBinding>inflateInternal(inflater, R.layout.rc_activity_web_view, null, false, component);
  }

  /**
   * Intended for a view tree already inflated from rc_activity_web_view.
   */
  @NonNull
  public static RcActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RcActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout mapping to a subclass of this type.
    return (RcActivityWebViewBinding)bind(component, view, R.layout.rc_activity_web_view);
  }
}
