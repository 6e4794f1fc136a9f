/*
 * Binds the forum post detail layout to a PostDetailListBean: title, last replier, two count texts
 * and the attachment widget. setPostDetailBean stores the bean, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets 0x4. executeBindings takes a snapshot of the flags and clears them
 * under the lock, then reads the bean and writes the views whenever bit 0x1 or 0x4 is set.
 * setLoadStatus only stores its value.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.archives.form.AttachmentGroup;

import cn.rongcloud.sealmeeting.BR;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.module.forum_kotlin.R;
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PostDetailListBean;

/**
* 论坛贴子详细视图
*/
public class ForumKotlinActivityForumPostDetailBindingImpl extends ForumKotlinActivityForumPostDetailBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 6–15 are views that have ids but no bound expressions; slots 1–5 are left for the
    // bound views, and slot 0 is the root.
    sViewsWithIds.put(R.id.NestedScrollView, 6);
    sViewsWithIds.put(R.id.content_title_id, 7);
    sViewsWithIds.put(R.id.imageView, 8);
    sViewsWithIds.put(R.id.txtCreateTime, 9);
    sViewsWithIds.put(R.id.t0, 10);
    sViewsWithIds.put(R.id.guideline, 11);
    sViewsWithIds.put(R.id.contentWB, 12);
    sViewsWithIds.put(R.id.separator, 13);
    sViewsWithIds.put(R.id.recyclerViewReply, 14);
    sViewsWithIds.put(R.id.flabButton, 15);
  };

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ForumKotlinActivityForumPostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root plus the fifteen numbered views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public ForumKotlinActivityForumPostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    super(bindingComponent, root, 0
      , (NestedScrollView) bindings[6]
      , (AttachmentWidget) bindings[5]
      , (ConstraintLayout) bindings[7]
      , (WebView) bindings[12]
      , (FloatingActionButton) bindings[15]
      , (Guideline) bindings[11]
      , (ImageView) bindings[8]
      , (RecyclerView) bindings[14]
      , (View) bindings[13]
      , (TextView) bindings[10]
      , (TextView) bindings[1]
      , (TextView) bindings[9]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      , (TextView) bindings[4]
    );
    // The bound views' tags are cleared after mapping, before setRootTag attaches this binding to
    // the root.
    this.attachmentWidget.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.txtAddtime.setTag(null);
    this.txtAuthor.setTag(null);
    this.txtDownload.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; the 0x5 mask in executeBindings covers it, so the first pass
        // writes every view even if no bean has been set.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        // Only BR.postDetailBean and BR.loadStatus are accepted; any other id returns false. A
        // value of the wrong type fails with ClassCastException at the cast.
        if (BR.postDetailBean == variableId) {
            setPostDetailBean((PostDetailListBean) variable);
        }
        else if (BR.loadStatus == variableId) {
            setLoadStatus((LoadingView.LoadStatus) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  /**
   * The 0x1 bit is set under the lock so it cannot be lost to an executeBindings that is clearing
   * flags at the same time; observers are notified, then a rebind is scheduled.
   */
  public void setPostDetailBean(@Nullable PostDetailListBean PostDetailBean) {
    this.mPostDetailBean = PostDetailBean;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.postDetailBean);
    super.requestRebind();
  }
  /**
   * Sets no dirty bit and requests no rebind, and executeBindings does not read this field.
   */
  public void setLoadStatus(@Nullable LoadingView.LoadStatus LoadStatus) {
    this.mLoadStatus = LoadStatus;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed in one synchronized step, so a setter that runs during
    // binding leaves fresh bits behind and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The bean is read once into a local, so every value below comes from the same object even if
    // the setter replaces it mid-pass.
    PostDetailListBean PostDetailBean = mPostDetailBean;
    // localize variables for thread safety
    // PostDetailBean != null
    boolean PostDetailBeanJavaLangObjectNull = false;
    // PostDetailBean
    PostDetailListBean PostDetailBean1 = null;
    // PostDetailBean.attachmentBean
    AttachmentGroup PostDetailBeanAttachmentBean = null;
    // PostDetailBean.replyCount
    int PostDetailBeanReplyCount = 0;
    // PostDetailBean.lastReplyerName
    java.lang.String PostDetailBeanLastReplyerName = null;
    // PostDetailBean.title
    java.lang.String PostDetailBeanTitle = null;
    // PostDetailBean.replyCount + R.string.forum_kotlin_relay
    java.lang.String PostDetailBeanReplyCount1ReplyJavaLangObjectNull = null;
    // PostDetailBean.replyCount + R.string.forum_kotlin_view
    java.lang.String PostDetailBeanReplyCount1StringValue = null;

    // With a null bean the defaults stay: attachment, title and replier are null and the reply
    // count is 0. Both count texts are built from replyCount: with 12 replies, txtAddtime gets
    // "12" followed by the forum_kotlin_relay string, and txtDownload gets "12" followed by
    // forum_kotlin_view.
    if ((dirtyFlags & 0x5L) != 0) {



            // read PostDetailBean != null
            PostDetailBeanJavaLangObjectNull = (PostDetailBean) != (null);


        // The four getters are called only for a non-null bean, each once per pass.
        if (PostDetailBeanJavaLangObjectNull) {
            // read PostDetailBean
            PostDetailBean1 = PostDetailBean;


            // read PostDetailBean.attachmentBean
            PostDetailBeanAttachmentBean = PostDetailBean1.getAttachmentBean();
            // read PostDetailBean.replyCount
            PostDetailBeanReplyCount = PostDetailBean1.getReplyCount();
            // read PostDetailBean.lastReplyerName
            PostDetailBeanLastReplyerName = PostDetailBean1.getLastReplyerName();
            // read PostDetailBean.title
            PostDetailBeanTitle = PostDetailBean1.getTitle();
        }


        // read PostDetailBean.replyCount + R.string.forum_kotlin_relay
        PostDetailBeanReplyCount1ReplyJavaLangObjectNull = PostDetailBeanReplyCount + txtAddtime.getResources().getString(R.string.forum_kotlin_relay);
        // read PostDetailBean.replyCount + R.string.forum_kotlin_view
        PostDetailBeanReplyCount1StringValue = PostDetailBeanReplyCount + txtDownload.getResources().getString(R.string.forum_kotlin_view);
    }
    // The same mask as above, so views are written only in a pass that computed fresh values; the
    // null defaults are passed on unchanged.
    if ((dirtyFlags & 0x5L) != 0) {

        // A static binding method on AttachmentWidget receives the attachment group, which is null
        // when no bean is set.
        AttachmentWidget.setAttachmentBean(this.attachmentWidget, PostDetailBeanAttachmentBean);
        TextViewBindingAdapter.setText(this.titleText, PostDetailBeanTitle);
        TextViewBindingAdapter.setText(this.txtAddtime, PostDetailBeanReplyCount1ReplyJavaLangObjectNull);
        TextViewBindingAdapter.setText(this.txtAuthor, PostDetailBeanLastReplyerName);
        TextViewBindingAdapter.setText(this.txtDownload, PostDetailBeanReplyCount1StringValue);
    }
  }

}
