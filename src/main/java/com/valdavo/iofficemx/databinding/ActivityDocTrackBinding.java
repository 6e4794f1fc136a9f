/*
 * Holds the tab strip and pager of the document-track layout, and the trackInfo value its two
 * texts show. The constructor passes the binding component, root view and field count to
 * ViewDataBinding, then stores both views.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valdavo.iofficemx.module.doc.model.DocTrackInfoModel;

/**
 * Data binding for the document-track screen. Assigning mTrackInfo directly does not rebind;
 * setTrackInfo in the implementation does.
 */
public abstract class ActivityDocTrackBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public DocTrackInfoModel mTrackInfo;

  /**
   * The subclass passes slots 3 and 4 here, in that order.
   */
  public ActivityDocTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
