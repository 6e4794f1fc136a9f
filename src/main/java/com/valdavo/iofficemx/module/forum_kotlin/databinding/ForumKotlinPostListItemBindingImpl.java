/*
 * Fills one post list row from a PostListBean. Six text views show the title, plate name, last
 * replyer, time since last change, reply count and view count. The two counts are joined to suffix
 * strings from resources, and the plate name is put in square brackets. setPostList sets dirty bit
 * 0x1 and invalidateAll sets 0x2, and executeBindings rewrites all six texts when either is set.
 * The image view and the t0, t1 and t2 views in slots 7 to 10 are only looked up by id.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.iofficemx.module.forum_kotlin.R;

import cn.rongcloud.sealmeeting.BR;

public class ForumKotlinPostListItemBindingImpl extends ForumKotlinPostListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four views are found by id, in slots 7 to 10. With the root and six bound text views in
        // slots 0 to 6, mapBindings needs 11 slots.
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.t0, 8);
        sViewsWithIds.put(R.id.t1, 9);
        sViewsWithIds.put(R.id.t2, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ForumKotlinPostListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ForumKotlinPostListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the order of the superclass constructor's parameters: the id-found
        // slots 7 to 10 first, then the bound slots 6, 3, 1, 4, 2 and 5. Reordering either side
        // puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tags on the six bound text views and the root, but not on the views
        // found by id.
        this.lastChangeDiffText.setTag(null);
        this.lastReplyerText.setTag(null);
        this.plateNameText.setTag(null);
        this.replyCountText.setTag(null);
        this.titleText.setTag(null);
        this.viewCountText.setTag(null);
        setRootTag(root);
        // A first full pass fills every text, even before setPostList has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "rebind everything" flag, which is tested together with the bean
                // bit as mask 0x3.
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
        // Only the postList id is handled here. Other ids return false.
        if (BR.postList == variableId) {
            setPostList((com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPostList(@Nullable com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostListBean PostList) {
        // The bean is stored in the postList field, which executeBindings reads into a local.
        this.postList = PostList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.postList);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing to react to: the binding observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset as one locked step, so a setter that runs mid-pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postListLastReplyerName = null;
        java.lang.String replyCountString = null;
        java.lang.String postListLastChangeDiff = null;
        java.lang.String bracketedPlateName = null;
        java.lang.String viewCountString = null;
        java.lang.String postListPlateName = null;
        java.lang.String postListTitle = null;
        int postListReplyCount = 0;
        int postListViewCount = 0;
        com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostListBean postList = this.postList;

        // 0x3 covers the bean bit and the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean both counts stay 0 and the strings stay null. Java string
                // joining then turns the null plate name into "[null]".
                if (postList != null) {
                    // read postList.lastReplyerName
                    postListLastReplyerName = postList.getLastReplyerName();
                    // read postList.lastChangeDiff
                    postListLastChangeDiff = postList.getLastChangeDiff();
                    // read postList.plateName
                    postListPlateName = postList.getPlateName();
                    // read postList.title
                    postListTitle = postList.getTitle();
                    // read postList.replyCount
                    postListReplyCount = postList.getReplyCount();
                    // read postList.viewCount
                    postListViewCount = postList.getViewCount();
                }


                // read (postList.replyCount) + (@string/forum_kotlin_relay)
                replyCountString = postListReplyCount + replyCountText.getResources().getString(R.string.forum_kotlin_relay);
                // read "[" + (postList.plateName) + "]"
                bracketedPlateName = "[" + postListPlateName + "]";
                // read (postList.viewCount) + (@string/forum_kotlin_view)
                viewCountString = postListViewCount + viewCountText.getResources().getString(R.string.forum_kotlin_view);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one and only
            // writes when they differ, which avoids needless relayouts of the row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastChangeDiffText, postListLastChangeDiff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastReplyerText, postListLastReplyerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plateNameText, bracketedPlateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountText, replyCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, postListTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, viewCountString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postList
        flag 1 (0x2L): null
    flag mapping end*/
}
