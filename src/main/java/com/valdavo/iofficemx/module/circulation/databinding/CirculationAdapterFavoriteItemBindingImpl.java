/*
 * Binds one favorite entry to a row layout: the name from a CirculationFavoriteBean goes into
 * nameText, and the clear icon is handed to the parent binding. setFavorite or setVariable stores
 * the bean and sets dirty bit 0x1. invalidateAll sets bit 0x2. Either call schedules a rebind.
 * executeBindings then takes and clears the bits under the lock and rewrites the text when either
 * bit is set.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.circulation.R;
import com.valdavo.iofficemx.network.model.circulation.CirculationFavoriteBean;

import cn.rongcloud.sealmeeting.BR;

public class CirculationAdapterFavoriteItemBindingImpl extends CirculationAdapterFavoriteItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 2 of the bindings array receives the view with id ivClear. Indices 0 and 1 hold
        // the root layout and the name text, as the second constructor reads them.
        sViewsWithIds.put(R.id.ivClear, 2);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;

    public CirculationAdapterFavoriteItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2, cover every view the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CirculationAdapterFavoriteItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the view tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so the first executeBindings writes nameText even before a favorite
        // is set. With no bean, favoriteName stays null and the text is set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A full rebind covers any pending favorite change,
                // because both bits pass the 0x3 mask.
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
        // Only BR.item is accepted; any other id returns false and changes nothing. A non-null
        // value that is not a CirculationFavoriteBean fails the cast.
        if (BR.item == variableId) {
            setFavorite((CirculationFavoriteBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavorite(@Nullable CirculationFavoriteBean Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Copying and clearing under the lock means a setFavorite that arrives during binding
            // sets a fresh bit, and the next pass picks it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String favoriteName = null;
        CirculationFavoriteBean favorite = this.mFavorite;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null favorite leaves favoriteName null. Example: flags 0x1 with a bean whose name
            // is X gives 0x1 & 0x3 non-zero, so nameText shows X.
            if (favorite != null) {
                // read favorite.name
                favoriteName = favorite.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, favoriteName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favorite
        flag 1 (0x2L): null
    flag mapping end*/
}
