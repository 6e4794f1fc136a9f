package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tree.TreeNode;

/**
 * Binding with no view references, only the article variable, which holds a TreeNode and starts
 * out null.
 */
public abstract class PortalSectionNewArticleBinding extends ViewDataBinding {
  @Bindable
  public TreeNode article;

  public PortalSectionNewArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
