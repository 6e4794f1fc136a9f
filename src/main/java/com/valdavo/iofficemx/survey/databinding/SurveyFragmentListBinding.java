/*
 * Abstract data-binding base for a list screen. It holds final references to a filter frame and
 * its text, a loading view, a recycler view and a swipe-refresh container.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valdavo.iofficemx.common.widget.LoadingView;

public abstract class SurveyFragmentListBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final FrameLayout filterView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Passes the binding component, the root and the count of observed local fields to
   * ViewDataBinding, then keeps the views exactly as the subclass resolved them.
   */
  public SurveyFragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterTextView, FrameLayout filterView, LoadingView loadingView,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterTextView = filterTextView;
    this.filterView = filterView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
