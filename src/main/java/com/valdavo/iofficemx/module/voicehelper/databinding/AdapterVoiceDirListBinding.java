/*
 * Holds the views of a folder or document row (date, icon, name, state icon and an info layout)
 * together with the VoiceFolderDocInfo they show. AdapterVoiceDirListBindingImpl fills those views
 * from mFolderInfo each time its bindings run.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.voicehelper.bean.folder.VoiceFolderDocInfo;

public abstract class AdapterVoiceDirListBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  /**
   * The subclass setter also marks the row dirty and requests a rebind, so assigning this field
   * directly only appears on the next rebind.
   */
  @Bindable
  public VoiceFolderDocInfo mFolderInfo;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * The views arrive already located in the inflated layout, and _localFieldCount is passed to the
   * base class unchanged.
   */
  public AdapterVoiceDirListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, ImageView iconView, TextView nameText, ImageView stateIcon,
      LinearLayout infoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.iconView = iconView;
    this.nameText = nameText;
    this.stateIcon = stateIcon;
    this.infoLayout = infoLayout;
  }

    /**
     * Returns the value last set, or null before any folder info is given.
     */
    @Nullable
    public VoiceFolderDocInfo getFolderInfo() {
        return mFolderInfo;
    }
}
