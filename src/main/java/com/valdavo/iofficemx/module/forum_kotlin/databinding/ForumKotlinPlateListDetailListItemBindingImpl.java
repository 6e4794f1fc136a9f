/*
 * Binds one row of a plate's post list to a PlateListDetailLisBean: title, last replier,
 * time-since-change text, reply and view count texts, and a top marker image shown only when the
 * bean's top flag is set. setPlateListDetailBean sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings works under mask 0x3, and bits 0x4 and 0x8 on its local copy record which way
 * the top test went.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.module.forum_kotlin.R;
import com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListDetailLisBean;
import com.valdavo.iofficemx.module.forum_kotlin.ui.MyTextView;

/**
 * 论坛,板块视图(列表item,详细)
 */
public class ForumKotlinPlateListDetailListItemBindingImpl extends ForumKotlinPlateListDetailListItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 7–10 are views with ids but no expressions, slots 1–6 hold the bound views and slot 0
    // is the root, which gives the 11 slots below.
    sViewsWithIds.put(R.id.imageView, 7);
    sViewsWithIds.put(R.id.t0, 8);
    sViewsWithIds.put(R.id.t1, 9);
    sViewsWithIds.put(R.id.t2, 10);
  };

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ForumKotlinPlateListDetailListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ForumKotlinPlateListDetailListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
  ) {
    // The local field count is 0 because the bean is not observed for field changes; onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
      , (ImageView) bindings[7]
      , (MyTextView) bindings[1]
      , (TextView) bindings[8]
      , (TextView) bindings[9]
      , (TextView) bindings[10]
      , (TextView) bindings[6]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (TextView) bindings[2]
      , (TextView) bindings[5]
    );
    // The bound views' tags are cleared after mapBindings, and setRootTag then attaches this
    // binding to the root.
    this.imageTop.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.txtLastChangeDiff.setTag(null);
    this.txtLastReplyerName.setTag(null);
    this.txtReplyCount.setTag(null);
    this.txtTitle.setTag(null);
    this.txtViewCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit, so the first executeBindings pass writes every view even
        // with no bean set.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        // Only BR.plateListDetailBean is accepted; any other id returns false so the caller can
        // tell the value went unused. A value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.plateListDetailBean == variableId) {
            setPlateListDetailBean((PlateListDetailLisBean) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  /**
   * The bean is stored first, then bit 0x1 is set under the lock, observers are notified and a
   * rebind is requested.
   */
  public void setPlateListDetailBean(@Nullable PlateListDetailLisBean PlateListDetailBean) {
    this.mPlateListDetailBean = PlateListDetailBean;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.plateListDetailBean);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // The flags are copied and zeroed together under the lock; bits that a setter adds during the
    // pass survive for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // One read of the field, so every value in this pass comes from the same bean.
    PlateListDetailLisBean PlateListDetailBean = mPlateListDetailBean;
    // localize variables for thread safety
    // txtViewCount.getResources().getString(R.string.forum_kotlin_view)
    java.lang.String txtViewCountGetResourcesGetStringIdForumKotlinViewTxtVievCount = null;
    // PlateListDetailBean.viewCount
    int PlateListDetailBeanViewCount = 0;
    // PlateListDetailBean.replyCount
    int PlateListDetailBeanReplyCount = 0;
    // PlateListDetailBean != null
    boolean PlateListDetailBeanJavaLangObjectNull = false;
    // PlateListDetailBean
    PlateListDetailLisBean PlateListDetailBean1 = null;
    // PlateListDetailBean.lastChangeDiff
    java.lang.String PlateListDetailBeanLastChangeDiff = null;
    // txtReplyCount.getResources().getString(R.string.forum_kotlin_relay)
    java.lang.String txtReplyCountGetResourcesGetStringIdForumKotlinRelayTxtReplyCount = null;
    // PlateListDetailBean.title
    java.lang.String PlateListDetailBeanTitle = null;
    // PlateListDetailBean.replyCount +
    // txtReplyCount.getResources().getString(R.string.forum_kotlin_relay)
    java.lang.String PlateListDetailBeanReplyCount1TxtReplyCountGetResourcesGetStringIdForumKotlinRelay = null;
    // PlateListDetailBean.top ? View.VISIBLE : View.GONE
    int PlateListDetailBeanTopImageTopVisibility = View.VISIBLE;
    // PlateListDetailBean.lastReplyerName
    java.lang.String PlateListDetailBeanLastReplyerName = null;
    // PlateListDetailBean.top
    boolean PlateListDetailBeanTop = false;
    // PlateListDetailBean.viewCount +
    // txtViewCount.getResources().getString(R.string.forum_kotlin_view)
    java.lang.String PlateListDetailBeanViewCount1TxtVievCountGetResourcesGetStringIdForumKotlinView = null;
    // txtViewCount.getResources()
    android.content.res.Resources txtViewCountGetResources = null;
    // txtReplyCount.getResources()
    android.content.res.Resources txtReplyCountGetResources = null;

    // With a null bean the counts stay 0, the texts stay null and top stays false, so the image is
    // hidden and both count texts start with "0".
    if ((dirtyFlags & 0x3L) != 0) {



            // read PlateListDetailBean != null
            PlateListDetailBeanJavaLangObjectNull = (PlateListDetailBean) != (null);


        // The six getters are called only when the bean is non-null.
        if (PlateListDetailBeanJavaLangObjectNull) {
            // read PlateListDetailBean
            PlateListDetailBean1 = PlateListDetailBean;

            // read PlateListDetailBean.viewCount
            PlateListDetailBeanViewCount = PlateListDetailBean1.getViewCount();
            // read PlateListDetailBean.lastReplyerName
            PlateListDetailBeanLastReplyerName = PlateListDetailBean1.getLastReplyerName();
            // read PlateListDetailBean.replyCount
            PlateListDetailBeanReplyCount = PlateListDetailBean1.getReplyCount();
            // read PlateListDetailBean.title
            PlateListDetailBeanTitle = PlateListDetailBean1.getTitle();
            // read PlateListDetailBean.lastChangeDiff
            PlateListDetailBeanLastChangeDiff = PlateListDetailBean1.getLastChangeDiff();
            // read PlateListDetailBean.top
            PlateListDetailBeanTop = PlateListDetailBean1.isTop();
        }
        // Always true here, because it repeats the enclosing test; top sets 0x8 on the local flags
        // and not-top sets 0x4.
        if ((dirtyFlags & 0x3L) != 0) {
            if(PlateListDetailBeanTop) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read txtViewCount.getResources()
        txtViewCountGetResources = txtViewCount.getResources();
        // read txtReplyCount.getResources()
        txtReplyCountGetResources = txtReplyCount.getResources();
        // read txtViewCount.getResources().getString(R.string.forum_kotlin_view)
        txtViewCountGetResourcesGetStringIdForumKotlinViewTxtVievCount = txtViewCountGetResources.getString(R.string.forum_kotlin_view);
        // read txtReplyCount.getResources().getString(R.string.forum_kotlin_relay)
        txtReplyCountGetResourcesGetStringIdForumKotlinRelayTxtReplyCount = txtReplyCountGetResources.getString(R.string.forum_kotlin_relay);
        // read PlateListDetailBean.viewCount +
        // txtViewCount.getResources().getString(R.string.forum_kotlin_view)
        PlateListDetailBeanViewCount1TxtVievCountGetResourcesGetStringIdForumKotlinView = PlateListDetailBeanViewCount + "" + txtViewCountGetResourcesGetStringIdForumKotlinViewTxtVievCount;
        // read PlateListDetailBean.replyCount +
        // txtReplyCount.getResources().getString(R.string.forum_kotlin_relay)
        PlateListDetailBeanReplyCount1TxtReplyCountGetResourcesGetStringIdForumKotlinRelay = PlateListDetailBeanReplyCount + "" + txtReplyCountGetResourcesGetStringIdForumKotlinRelayTxtReplyCount;
        // the top marker is only shown for pinned posts
        if (!PlateListDetailBeanTop) {
            // Visibility defaults to VISIBLE and becomes GONE when top is false; for example,
            // isTop() returning false hides imageTop.
            PlateListDetailBeanTopImageTopVisibility = View.GONE;
        }
    }
    // The views are written with the values computed above. For example, viewCount 35 and
    // replyCount 4 give "35" followed by forum_kotlin_view, and "4" followed by
    // forum_kotlin_relay, each string read from its own TextView's resources.
    if ((dirtyFlags & 0x3L) != 0) {

        this.imageTop.setVisibility(PlateListDetailBeanTopImageTopVisibility);
        TextViewBindingAdapter.setText(this.txtLastChangeDiff, PlateListDetailBeanLastChangeDiff);
        TextViewBindingAdapter.setText(this.txtLastReplyerName, PlateListDetailBeanLastReplyerName);
        TextViewBindingAdapter.setText(this.txtReplyCount, PlateListDetailBeanReplyCount1TxtReplyCountGetResourcesGetStringIdForumKotlinRelay);
        TextViewBindingAdapter.setText(this.txtTitle, PlateListDetailBeanTitle);
        TextViewBindingAdapter.setText(this.txtViewCount, PlateListDetailBeanViewCount1TxtVievCountGetResourcesGetStringIdForumKotlinView);
    }
  }
}
