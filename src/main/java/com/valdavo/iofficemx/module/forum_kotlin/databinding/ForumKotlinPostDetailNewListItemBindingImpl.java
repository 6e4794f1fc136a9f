/*
 * Fills one reply entry from a PostDetailListBean. The replyer name and reply-time string go to
 * two text views, and the attachment group goes to the attachment widget's static binder.
 * setPostDetail sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings takes and clears
 * the bits under the lock and writes all three values when either bit is set. The inner layout,
 * image, guideline and WebView in slots 4 to 7 are only looked up by id and get no data here.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archives.form.AttachmentGroup;

import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.module.forum_kotlin.R;

import cn.rongcloud.sealmeeting.BR;

public class ForumKotlinPostDetailNewListItemBindingImpl extends ForumKotlinPostDetailNewListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four views are found by id, in slots 4 to 7. With the root and three bound views,
        // mapBindings needs 8 slots.
        sViewsWithIds.put(R.id.consId, 4);
        sViewsWithIds.put(R.id.imageViewRep, 5);
        sViewsWithIds.put(R.id.guidelineRep, 6);
        sViewsWithIds.put(R.id.webView, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ForumKotlinPostDetailNewListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ForumKotlinPostDetailNewListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the order of the superclass constructor's parameters: 3, 4, 6, 5,
        // 2, 1, 7.
        super(bindingComponent, root, 0
            , (com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[7]
            );
        // Only views with bound expressions, plus the root, have their lookup tags cleared. The
        // views found by id are left alone.
        this.attachment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.replyTimeView.setTag(null);
        this.replyerNameView.setTag(null);
        setRootTag(root);
        // A first full pass writes all three values even if setPostDetail is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "rebind everything". Together with the bean bit it makes up
                // the 0x3 mask used in executeBindings.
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
        // Only the postDetail id is accepted. Any other id returns false.
        if (BR.postDetail == variableId) {
            setPostDetail((com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPostDetail(@Nullable com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean PostDetail) {
        // The bean is stored before its dirty bit is set, so the scheduled pass reads the new
        // bean.
        this.mPostDetail = PostDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.postDetail);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so changes made during this pass cause
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean postDetail = mPostDetail;
        java.lang.String postDetailReplyerName = null;
        java.lang.String postDetailReplyTimeString = null;
        AttachmentGroup postDetailAttachmentBean = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves name, time and attachment group null. The text views are then
                // cleared and the attachment binder receives null.
                if (postDetail != null) {
                    // read postDetail.replyerName
                    postDetailReplyerName = postDetail.getReplyerName();
                    // read postDetail.replyTimeString
                    postDetailReplyTimeString = postDetail.getReplyTimeString();
                    // read postDetail.attachmentBean
                    postDetailAttachmentBean = postDetail.getAttachmentBean();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are refreshed together. No view has a bit of its own, because the
            // one bean feeds every value.
            AttachmentWidget.setAttachmentBean(this.attachment, postDetailAttachmentBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyTimeView, postDetailReplyTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyerNameView, postDetailReplyerName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
