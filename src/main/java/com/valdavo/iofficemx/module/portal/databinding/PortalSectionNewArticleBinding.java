/*
 * Declares a binding around a bindable TreeNode article. setArticle is abstract and left to a
 * subclass, while getArticle returns whatever mArticle holds. No view fields are added.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tree.TreeNode;

public abstract class PortalSectionNewArticleBinding extends ViewDataBinding {
  @Bindable
  protected TreeNode mArticle;

  public PortalSectionNewArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setArticle(TreeNode article);

  public TreeNode getArticle() {
    return mArticle;
  }
}
