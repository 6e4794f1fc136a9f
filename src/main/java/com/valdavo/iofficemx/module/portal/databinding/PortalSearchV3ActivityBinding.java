package com.valdavo.iofficemx.module.portal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.portal.R;
import com.valdavo.widgets.ClearEditText;

/**
 * This class holds all bindings from `portal_search_v3_activity.xml`
 */
public abstract class PortalSearchV3ActivityBinding extends ViewDataBinding {

  /**
   * `@+id/Separator` from `portal_search_v3_activity.xml`
   */
  @NonNull
  public final TextView separator;

  /**
   * `@+id/loSearchBar` from `portal_search_v3_activity.xml`
   */
  @NonNull
  public final RelativeLayout loSearchBar;

  /**
   * `@+id/nameCategory` from `portal_search_v3_activity.xml`
   */
  @NonNull
  public final TextView nameCategory;

  /**
   * `@+id/nameCategoryRight` from `portal_search_v3_activity.xml`
   */
  @NonNull
  public final TextView nameCategoryRight;

  /**
   * `@+id/searchFragment` from `portal_search_v3_activity.xml`
   */
  @NonNull
  public final FrameLayout searchFragment;

  /**
   * `@+id/tvSearchInput` from `portal_search_v3_activity.xml`
   */
  @NonNull
  public final ClearEditText searchInput;

  /**
   * @param bindingComponent
   *     The bindings to bind
   * @param root
   *     The root View for the bindings
   * @param localFieldCount
   *     The number of fields for binding
   */
  public PortalSearchV3ActivityBinding(Object bindingComponent, View root, int localFieldCount,
      TextView separator, RelativeLayout loSearchBar, TextView nameCategory,
      TextView nameCategoryRight, FrameLayout searchFragment, ClearEditText searchInput) {
    // localFieldCount tells the base class how many observable fields this binding tracks. The
    // implementation passes 0.
    super(bindingComponent, root, localFieldCount);
    this.separator = separator;
    this.loSearchBar = loSearchBar;
    this.nameCategory = nameCategory;
    this.nameCategoryRight = nameCategoryRight;
    this.searchFragment = searchFragment;
    this.searchInput = searchInput;
  }

  /**
   * Inflate a view with bindings
   *
   * @param inflater
   *     The [LayoutInflater] to use to inflate the root view
   * @return The root view with bindings
   */
  @NonNull
  public static PortalSearchV3ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which is null if none was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * New callers should use inflate, which supplies the default component.
   */
  @NonNull
  @Deprecated
  public static PortalSearchV3ActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and unattached, so the root gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.portal_search_v3_activity, null, false, component);
  }
}
