/*
 * Fills a notification list row from a NotificationItem: the title, content and creation-time text
 * go into three labels, and the read state hides or shows the read indicator. setNotificationItem
 * stores the item and raises dirty bit 0x1, while invalidateAll raises bit 0x2, and both request a
 * rebind. executeBindings then takes and clears the flags under the object lock and updates every
 * view whenever either bit is set. The views come from a five-slot array that mapBindings builds
 * in the two-argument constructor.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class PortalAdapterMessageListItemBindingImpl extends PortalAdapterMessageListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView contentView;

    /**
     * Bit 0x1 marks a new item and 0x2 a full refresh; the -1 start is overwritten by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public PortalAdapterMessageListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order in the array is 0 root, 1 read indicator, 2 time label, 3 title label, 4
        // content label; the casts below depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public PortalAdapterMessageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding observes no fields, so onFieldChange has nothing to react to
        // and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentView = (android.widget.TextView) bindings[4];
        this.contentView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.readIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // Only BR.notificationItem is accepted; any other id returns false and leaves state
        // untouched.
        if (BR.notificationItem == variableId) {
            setNotificationItem((com.valdavo.iofficemx.module.portal.network.model.notification.NotificationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotificationItem(@Nullable com.valdavo.iofficemx.module.portal.network.model.notification.NotificationItem NotificationItem) {
        this.mNotificationItem = NotificationItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notificationItem);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs mid-bind raises new bits for
        // a later pass rather than having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        java.lang.String notificationItemGetCreateTimeText = null;
        int notificationItemIsReadGoneImageViewAndroidVisibilityGone = 0;
        java.lang.String notificationItemGetContent = null;
        boolean notificationItemIsRead = false;
        java.lang.String notificationItemGetTitle = null;
        com.valdavo.iofficemx.module.portal.network.model.notification.NotificationItem notificationItem = this.mNotificationItem;


        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves every string null and isRead false, so the labels are cleared
                // and the indicator stays visible.
                if (notificationItem != null) {
                    // read notificationItem.getCreateTimeText()
                    notificationItemGetCreateTimeText = notificationItem.getCreateTimeText();
                    // read notificationItem.getContent()
                    notificationItemGetContent = notificationItem.getContent();
                    // read notificationItem.getRead()
                    notificationItemIsRead = notificationItem.getRead();
                    // read notificationItem.getTitle()
                    notificationItemGetTitle = notificationItem.getTitle();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(notificationItemIsRead) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read notificationItem.getRead() ? View.GONE : View.VISIBLE
                notificationItemIsReadGoneImageViewAndroidVisibilityGone = ((notificationItemIsRead) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, notificationItemGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, notificationItemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, notificationItemGetCreateTimeText);
            this.readIndicator.setVisibility(notificationItemIsReadGoneImageViewAndroidVisibilityGone);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
