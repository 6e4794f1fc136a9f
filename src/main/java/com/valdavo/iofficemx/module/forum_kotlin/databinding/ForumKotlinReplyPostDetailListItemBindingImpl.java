/*
 * Binds one reply entry of a post detail list. A PostDetailListBean supplies the content text,
 * reply time string, replier name and an attachment group, which are shown in three TextViews and
 * an AttachmentWidget. setPostDetailBean stores the bean, raises bit 0 and requests a rebind,
 * while invalidateAll raises bit 1. executeBindings takes and clears the mask under the lock and
 * pushes all four values whenever either bit is set, because every view depends on the one bean.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.forum_kotlin.R;

import app.archives.form.AttachmentGroup;

import cn.rongcloud.sealmeeting.BR;

public class ForumKotlinReplyPostDetailListItemBindingImpl extends ForumKotlinReplyPostDetailListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 7 hold a ConstraintLayout, an ImageView and a Guideline that have ids but no
        // bound data. Slots 1 to 4 are the bound text views and attachment widget, and slot 0 is
        // the root, so mapBindings needs 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.consId, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // runtime flag bit positions
    private static final int DIRTY_FLAG_POSTDETAILBEAN = 1 << 0;
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x2. Any nonzero value makes
     * hasPendingBindings return true.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ForumKotlinReplyPostDetailListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ForumKotlinReplyPostDetailListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this layout watches no observable fields, so onFieldChange below
        // always returns false.
        super(bindingComponent, root, 0
            , (com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags on bound views after mapping, then tagging the root with this binding,
        // lets DataBindingUtil look the binding up from the view.
        this.attachmentWidget.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyTimeTextView.setTag(null);
        this.textView.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Forces an initial pass so the four views are set from the current bean, which is null at
        // first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the invalidate-all bit, because only one variable occupies bit 0.
                // With the rebind mask 0x3, either bit refreshes every view.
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
        // Only the postDetailBean id is accepted. Any other id returns false, and a value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        if (BR.postDetailBean == variableId) {
            setPostDetailBean((com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every call marks the bean dirty, even with the same instance, so all four views are set
     * again on the next pass.
     */
    public void setPostDetailBean(@Nullable com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean PostDetailBean) {
        this.mPostDetailBean = PostDetailBean;
        synchronized(this) {
            mDirtyFlags |= DIRTY_FLAG_POSTDETAILBEAN;
        }
        notifyPropertyChanged(BR.postDetailBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the mask together under the lock keeps a setter call made during
            // this pass from being lost.
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean postDetailBean = mPostDetailBean;
        java.lang.String postDetailBeanContent = null;
        java.lang.String postDetailBeanReplyTimeString = null;
        AttachmentGroup postDetailBeanAttachmentBean = null;
        java.lang.String postDetailBeanReplyerName = null;

        // With a single variable, any dirty state rebinds everything. 0x1 from the setter and 0x2
        // from invalidateAll both give a nonzero result against 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all four values null, so the text views get null text and the
                // attachment widget gets a null group.
                if (postDetailBean != null) {
                    // read postDetailBean.content
                    postDetailBeanContent = postDetailBean.getContent();
                    // read postDetailBean.replyTimeString
                    postDetailBeanReplyTimeString = postDetailBean.getReplyTimeString();
                    // read postDetailBean.attachmentBean
                    postDetailBeanAttachmentBean = postDetailBean.getAttachmentBean();
                    // read postDetailBean.replyerName
                    postDetailBeanReplyerName = postDetailBean.getReplyerName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget.setAttachmentBean(this.attachmentWidget, postDetailBeanAttachmentBean);
            // TextViewBindingAdapter.setText skips the update when the new text matches what the
            // view already shows, so unchanged rebinds do not reset the view's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyTimeTextView, postDetailBeanReplyTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, postDetailBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, postDetailBeanReplyerName);
        }
    }
}
