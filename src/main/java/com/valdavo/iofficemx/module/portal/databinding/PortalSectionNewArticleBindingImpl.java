/*
 * Keeps an article-editing row and a TreeNode in step in both directions. Setting the node through
 * setArticle or setVariable marks the binding dirty and asks for a rebind. executeBindings then
 * copies remark, extra, checked, title and content into four edit fields and a switch, shows or
 * hides three views from the expanded flag, and enables the title field only when the node reports
 * an empty title. Five InverseBindingListener fields carry user edits back: each reads its widget
 * and calls the matching setter on mArticle, and does nothing while no node is set. The listeners
 * are attached only on a full rebind, which the constructor requests.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.tree.TreeNode;

import cn.rongcloud.sealmeeting.BR;

/**
 * Owns the nine mapped views; mArticle is inherited, and both executeBindings and every listener
 * read it.
 */
public class PortalSectionNewArticleBindingImpl extends PortalSectionNewArticleBinding  {

    /**
     * Both lookup tables are null: there are no included layouts and no views found by id, so all
     * nine views come from the indices mapped in the constructor.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.EditText mboundView1;
    @NonNull
    public final android.widget.EditText mboundView2;
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.Switch mboundView5;
    @NonNull
    public final android.view.View mboundView6;
    @NonNull
    public final android.widget.EditText mboundView7;
    @NonNull
    public final android.widget.EditText mboundView8;
    /**
     * Copies the text of mboundView1 into the node's remark; it fires on text changes once
     * setTextWatcher attaches it during a full rebind.
     */
    public InverseBindingListener titleEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of article.remark
            //         is article.setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            TreeNode article = mArticle;
            boolean articleIsNull = false;

            // articleIsNull is true when a node is present, so the setter runs only for a non-null
            // node; with none set, the edit is dropped.
            articleIsNull = (article) != (null);
            if (articleIsNull) {


                article.setRemark(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies the text of mboundView2 into the node's extra field.
     */
    public InverseBindingListener summaryEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of article.extra
            //         is article.setExtra((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            TreeNode article = mArticle;
            boolean articleIsNull = false;

            articleIsNull = (article) != (null);
            if (articleIsNull) {


                article.setExtra(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies the state of the switch mboundView5 into article.setChecked, the reverse of the
     * setChecked call in executeBindings.
     */
    public InverseBindingListener enableSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of article.checked
            //         is article.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView5.isChecked();
            // localize variables for thread safety
            TreeNode article = mArticle;
            boolean articleIsNull = false;

            articleIsNull = (article) != (null);
            if (articleIsNull) {


                article.setChecked(((boolean) callbackArg_0));
            }
        }
    };
    /**
     * Copies the text of mboundView7 into the node's title; executeBindings disables that field
     * unless isTitleEmpty held on the last pass, so users can type a title only in that state.
     */
    public InverseBindingListener linkEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of article.title
            //         is article.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            TreeNode article = mArticle;
            boolean articleIsNull = false;

            articleIsNull = (article) != (null);
            if (articleIsNull) {


                article.setTitle(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies the text of mboundView8 into the node's content.
     */
    public InverseBindingListener urlEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of article.content
            //         is article.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            TreeNode article = mArticle;
            boolean articleIsNull = false;

            articleIsNull = (article) != (null);
            if (articleIsNull) {


                article.setContent(((java.lang.String) callbackArg_0));
            }
        }
    };
    // 0x1: bound variable changed, 0x2: full rebind pending
    public long mDirtyFlags = -1L;

    /**
     * Collects the inflated layout's nine views, indices 0 to 8, into an array and hands it to the
     * main constructor.
     */
    public PortalSectionNewArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PortalSectionNewArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields: the binding observes no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        // Each view is cast from its fixed index and its tag cleared once mapped; a cast that does
        // not match the layout's view type throws ClassCastException here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Switch) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        // invalidateAll sets the full-rebind bit, so the first executeBindings both fills the
        // views and attaches the five listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing them, because a full rebind covers any pending
        // variable change. Example: flags 0x1 become 0x2, and executeBindings still enters its 0x3
        // branch.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.article is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (BR.article == variableId) {
            setArticle((TreeNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the node, sets bit 0x1 so the next pass rereads every property, notifies observers of
     * BR.article and schedules the rebind; a null node is allowed and empties the views on that
     * pass.
     */
    public void setArticle(@Nullable TreeNode Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there are no field changes to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags inside the lock, so a change made during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay when the node is null: null texts, switch off, expanded false and
        // isTitleEmpty false, so the three views are hidden and the title field is disabled.
        java.lang.String articleRemark = null;
        boolean articleChecked = false;
        java.lang.String articleContent = null;
        boolean articleExpanded = false;
        int articleIsTitleEmptyViewVISIBLEViewGONE = 0;
        boolean articleIsTitleEmpty = false;
        java.lang.String articleExtra = null;
        java.lang.String articleTitle = null;
        TreeNode article = mArticle;

        // Either a variable change (0x1) or a full rebind (0x2) rereads all seven properties; no
        // single property is tracked on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // One null check guards all seven reads; with no node, the defaults above are what
                // reach the views.
                if (article != null) {
                    // read article.checked
                    articleChecked = article.isChecked();
                    // read article.content
                    articleContent = article.getContent();
                    // read article.isTitleEmpty
                    articleIsTitleEmpty = article.isTitleEmpty();
                    // read article.remark
                    articleRemark = article.getRemark();
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.expanded
                    articleExpanded = article.isExpanded();
                    // read article.extra
                    articleExtra = article.getExtra();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(articleExpanded) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read articleExpanded ? VISIBLE : GONE
                articleIsTitleEmptyViewVISIBLEViewGONE = ((articleExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Pushes the snapshot to the views. Example: expanded true and isTitleEmpty false make
        // views 3, 4 and 6 VISIBLE and leave mboundView7 disabled but showing the title; expanded
        // false makes all three GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, articleRemark);
            TextViewBindingAdapter.setText(this.mboundView2, articleExtra);
            this.mboundView3.setVisibility(articleIsTitleEmptyViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(articleIsTitleEmptyViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.mboundView5, articleChecked);
            this.mboundView6.setVisibility(articleIsTitleEmptyViewVISIBLEViewGONE);
            this.mboundView7.setEnabled(articleIsTitleEmpty);
            TextViewBindingAdapter.setText(this.mboundView7, articleTitle);
            TextViewBindingAdapter.setText(this.mboundView8, articleContent);
        }
        // Listeners are attached only on a full rebind. setArticle sets 0x1 alone, so swapping
        // nodes keeps the listeners, which read mArticle again on every change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, titleEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, summaryEditandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView5, null, enableSwitchandroidCheckedAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, linkEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, urlEditandroidTextAttrChanged);
        }
    }
}
