/*
 * Gives callers the views of the debug info panel: its container, the receive bitrate, send
 * bitrate and send round-trip texts, and a list. It has no variables, so it only holds views.
 * inflate and bind create the concrete subclass through the default binding component.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public abstract class RcDebugInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout debugInfo;

  @NonNull
  public final TextView debugInfoBitrateRcv;

  @NonNull
  public final TextView debugInfoBitrateSend;

  @NonNull
  public final ListView debugInfoList;

  @NonNull
  public final TextView debugInfoRttSend;

  /**
   * Views arrive in field-name order. The receive bitrate, send bitrate and round-trip views are
   * all TextViews, so a swapped argument would compile and put values in the wrong place.
   */
  protected RcDebugInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout debugInfo,
      TextView debugInfoBitrateRcv,
      TextView debugInfoBitrateSend,
      ListView debugInfoList,
      TextView debugInfoRttSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugInfo = debugInfo;
    this.debugInfoBitrateRcv = debugInfoBitrateRcv;
    this.debugInfoBitrateSend = debugInfoBitrateSend;
    this.debugInfoList = debugInfoList;
    this.debugInfoRttSend = debugInfoRttSend;
  }

  @NonNull
  public static RcDebugInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RcDebugInfoLayoutBinding>inflateInternal(inflater, R.layout.rc_debug_info_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcDebugInfoLayoutBinding bind(@NonNull View view) {
    return (RcDebugInfoLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.rc_debug_info_layout);
  }
}
