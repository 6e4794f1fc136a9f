/*
 * Shows an Invoice's code and name in two text views of a selection row. setPortletItem or
 * setVariable stores the invoice, sets a dirty bit and requests a rebind. executeBindings then
 * reads both strings, leaving both texts null when no invoice is set. The other five views are
 * found by id, passed to the base class and never bound.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.portal.R;

import cn.rongcloud.sealmeeting.BR;

import app.invoice.model.Invoice;

public class PortalSectionPorletSelectBindingImpl extends PortalSectionPorletSelectBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers the five views found by id so that mapBindings places them at indices 3 to 7;
        // the constructor then passes index 6 as imageView, 3 as intervalView and 4, 5 and 7 as
        // the three separators.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.intervalView, 3);
        sViewsWithIds.put(R.id.separatorView1, 4);
        sViewsWithIds.put(R.id.separatorView2, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.separatorView3, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public PortalSectionPorletSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root and two text views at 0 to 2, plus the five views found by id.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PortalSectionPorletSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs before this body, so invalidateAll here replaces the
        // all-ones start value with the full-rebind bit alone.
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
        // Only BR.portletItem is accepted; other ids return false and change nothing.
        if (BR.portletItem == variableId) {
            setPortletItem((Invoice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null invoice is allowed; the next pass then clears both texts.
     */
    public void setPortletItem(@Nullable Invoice PortletItem) {
        this.portletItem = PortletItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.portletItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change made during binding schedules another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String portletItemCode = null;
        java.lang.String portletItemName = null;
        Invoice portletItem = this.portletItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (portletItem != null) {
                    // read portletItem.name
                    portletItemName = portletItem.getName();
                    // read portletItem.code
                    portletItemCode = portletItem.getCode();
                }
        }
        // The code goes to mboundView1 and the name to mboundView2. With no listeners to attach
        // there is no separate full-rebind branch, so bit 0x2 only forces this text refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, portletItemCode);
            TextViewBindingAdapter.setText(this.mboundView2, portletItemName);
        }
    }
    // 0x1: bound variable changed, 0x2: full rebind pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
