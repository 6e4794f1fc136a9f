/*
 * Binds one DocumentItem to a document list row. setItem stores the item and marks it dirty, and
 * executeBindings later reads the item's creator, date, title, code, secrecy and urgency values
 * and writes them into the avatar and text views. mDirtyFlags is the state they share, guarded by
 * synchronized(this): bit 0x1 means the item changed and bit 0x2 means everything was invalidated.
 * The avatar goes through the binding component's image interface, so the constructor requires a
 * component that provides ImageBindings.
 */
package com.valdavo.iofficemx.module.document.databinding;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.document.R;
import com.valdavo.iofficemx.module.document.network.model.DocumentItem;
import com.makeramen.roundedimageview.RoundedImageView;

import app.binding.ImageBindings;

 public class AdapterDocumentListBindingImpl extends AdapterDocumentListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public AdapterDocumentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array from the layout's views. The second constructor takes
        // slot 0 as the root and passes the other slots to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AdapterDocumentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Fails at construction when no component supplies ImageBindings, since executeBindings
        // calls mBindingComponent.getImageViewInterface.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        // Tags are cleared once each view has been located.
        this.avatar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.creatorText.setTag(null);
        this.createDateText.setTag(null);
        this.titleText.setTag(null);
        this.codeText.setTag(null);
        this.secretText.setTag(null);
        this.urgencyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, so a pending 0x1 bit is replaced; executeBindings treats 0x2 and
            // 0x3 alike under its 0x3 mask.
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
        // Only BR.documentItem is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.documentItem == variableId) {
            setItem((com.valdavo.iofficemx.module.document.network.model.DocumentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable DocumentItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: after construction the flags are 0x2, and setItem makes them 0x3.
            // executeBindings then takes 0x3, clears the flags to 0 and rebinds every view, after
            // which hasPendingBindings is false.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.documentItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setItem that arrives during binding sets
            // a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.document.network.model.DocumentItem item = this.mItem;
        int itemCreatorId = 0;
        java.lang.String itemSecretLevel = null;
        java.lang.String itemCreator = null;
        int itemUrgencyLevelTextColor = 0;
        java.lang.String itemUrgencyLevelText = null;
        java.lang.String itemCreateDateText = null;
        int itemTextColorByMain = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemCode = null;
        java.lang.String stringFormatMDocumentListSecretStringFormatItemSecretLevel = null;
        java.lang.String stringFormatMDocumentListUrgencyStringFormatItemUrgencyLevelText = null;
        java.lang.String stringFormatMDocumentListCodeStringFormatItemCode = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item the strings stay null and the ints stay 0, yet the formatted
                // strings are still built and every view is still updated with those values.
                if (item != null) {
                    itemCreatorId = item.getCreatorId();
                    itemSecretLevel = item.getSecretLevel();
                    itemCreator = item.getCreator();
                    itemUrgencyLevelTextColor = item.getUrgencyLevelTextColor(getRoot().getContext());
                    itemUrgencyLevelText = item.getUrgencyLevelText();
                    itemCreateDateText = item.createDateText();
                    itemTextColorByMain = item.getTextColorByMain(getRoot().getContext());
                    itemTitle = item.getTitle();
                    itemCode = item.getCode();
                }
            // read secretText.getResources().getString(R.string.document_list_secret, item.secretLevel)
            stringFormatMDocumentListSecretStringFormatItemSecretLevel = this.secretText.getResources().getString(R.string.document_list_secret, itemSecretLevel);
            // read urgencyText.getResources().getString(R.string.document_list_urgency, item.urgencyLevelText)
            stringFormatMDocumentListUrgencyStringFormatItemUrgencyLevelText = this.urgencyText.getResources().getString(R.string.document_list_urgency, itemUrgencyLevelText);
            // read codeText.getResources().getString(R.string.document_list_code, item.code)
            stringFormatMDocumentListCodeStringFormatItemCode = this.codeText.getResources().getString(R.string.document_list_code, itemCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            mBindingComponent.getImageViewInterface().bindAvatarById(this.avatar, itemCreatorId, itemCreator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorText, itemCreator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDateText, itemCreateDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // A colour of 0, as with no item, is fully transparent as an ARGB value; the same
            // holds for the urgency colour below.
            this.titleText.setTextColor(itemTextColorByMain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, stringFormatMDocumentListCodeStringFormatItemCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secretText, stringFormatMDocumentListSecretStringFormatItemSecretLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urgencyText, stringFormatMDocumentListUrgencyStringFormatItemUrgencyLevelText);
            this.urgencyText.setTextColor(itemUrgencyLevelTextColor);
        }
    }
}
