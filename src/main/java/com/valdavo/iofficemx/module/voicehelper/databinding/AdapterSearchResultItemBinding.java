/*
 * Holds the views of a search-result row and the FormattedSearchResult shown in it;
 * AdapterSearchResultItemBindingImpl passes the views in through the constructor and fills them
 * from mSearchResult each time its bindings run.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import voice.FormattedSearchResult;

public abstract class AdapterSearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  /**
   * The subclass setter also marks the row dirty and asks for a rebind, so assigning this field
   * directly only shows up on the next rebind.
   */
  @Bindable
  public FormattedSearchResult mSearchResult;

  @NonNull
  public final TextView titleText;

  public AdapterSearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }

    @Nullable
    public FormattedSearchResult getSearchResult() {
        return mSearchResult;
    }
}
