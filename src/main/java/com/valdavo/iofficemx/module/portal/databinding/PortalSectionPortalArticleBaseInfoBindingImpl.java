/*
 * Fills an article-detail section from a Notice and picks one of two body views by the notice's
 * type id. setArticleInfo or setVariable stores the notice, marks it dirty and requests a rebind.
 * executeBindings then sets the title, date and author texts and loads the content into the web
 * view through the binding component's web view interface. A type id of 8 shows containerLayout
 * and hides contentWeb; any other id does the opposite.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.portal.R;

import cn.rongcloud.sealmeeting.BR;

import app.binding.WebContentBindings;

import app.notice.model.Notice;

public class PortalSectionPortalArticleBaseInfoBindingImpl extends PortalSectionPortalArticleBaseInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the separator is found by id, at index 6; the other views fill indices 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewSeparator1, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PortalSectionPortalArticleBaseInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PortalSectionPortalArticleBaseInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order differs from the base parameter order: author text is 1, date 2, title
        // 3, web view 4 and container 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.webkit.WebView) bindings[4]
            );
        // Fails at construction when no binding component is supplied, because executeBindings
        // calls mBindingComponent.getWebViewInterface() on every pass.
        ensureBindingComponentIsNotNull(WebContentBindings.class);
        // Clears the tags of the mapped views; the separator, found by id, keeps its tag.
        this.containerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.authorText.setTag(null);
        this.contentWeb.setTag(null);
        setRootTag(root);
        // Only the full-rebind bit is set, so the first pass runs with a null notice and shows the
        // default state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only BR.articleInfo is accepted; other ids return false.
        if (BR.articleInfo == variableId) {
            setArticleInfo((Notice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null notice is allowed; the next pass shows it as type 0.
     */
    public void setArticleInfo(@Nullable Notice ArticleInfo) {
        this.articleInfo = ArticleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.articleInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults for a null notice: null texts and type id 0, which chooses the non-8
        // arrangement.
        java.lang.String articleInfoContent = null;
        int articleInfoTypeId = 0;
        int articleInfoContentWebVISIBLEContainerLayoutGONE = 0;
        java.lang.String articleInfoAuthorInfo = null;
        int articleInfoContentContainerLayoutVISIBLEContainerLayoutGONEContentWebGONE = 0;
        Notice articleInfo = this.articleInfo;
        java.lang.String articleInfoFormattedDate = null;
        boolean articleInfoContentContainerLayoutVISIBLEContainerLayoutGONE = false;
        java.lang.String articleInfoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // One null check guards all five reads.
                if (articleInfo != null) {
                    // read articleInfo.title
                    articleInfoTitle = articleInfo.getTitle();
                    // read articleInfo.typeId
                    articleInfoTypeId = articleInfo.getTypeId();
                    // read articleInfo.formattedDate
                    articleInfoFormattedDate = articleInfo.getFormattedDate();
                    // read articleInfo.authorInfo
                    articleInfoAuthorInfo = articleInfo.getAuthorInfo();
                    // read articleInfo.content
                    articleInfoContent = articleInfo.getContent();
                }


                // read articleInfo.typeId == 8
                articleInfoContentContainerLayoutVISIBLEContainerLayoutGONE = (articleInfoTypeId == 8);
            if((dirtyFlags & 0x3L) != 0) {
                if(articleInfoContentContainerLayoutVISIBLEContainerLayoutGONE) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read articleInfo.typeId == 8 ? View.VISIBLE : View.GONE
                articleInfoContentContainerLayoutVISIBLEContainerLayoutGONEContentWebGONE = ((articleInfoContentContainerLayoutVISIBLEContainerLayoutGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read articleInfo.typeId == 8 ? View.GONE : View.VISIBLE
                articleInfoContentWebVISIBLEContainerLayoutGONE = ((articleInfoContentContainerLayoutVISIBLEContainerLayoutGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Applies the choice made above. Example: type id 8 gives containerLayout VISIBLE and
        // contentWeb GONE; type id 3, or a null notice read as 0, gives containerLayout GONE and
        // contentWeb VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerLayout.setVisibility(articleInfoContentContainerLayoutVISIBLEContainerLayoutGONEContentWebGONE);
            TextViewBindingAdapter.setText(this.titleText, articleInfoTitle);
            TextViewBindingAdapter.setText(this.dateText, articleInfoFormattedDate);
            TextViewBindingAdapter.setText(this.authorText, articleInfoAuthorInfo);
            this.contentWeb.setVisibility(articleInfoContentWebVISIBLEContainerLayoutGONE);
            // The content is handed to the web view interface on every pass, whichever body view
            // is visible, and is null when no notice is set.
            this.mBindingComponent.getWebViewInterface().loadContent(this.contentWeb, articleInfoContent);
        }
    }
    // 0x1: bound variable changed, 0x2: full rebind pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
