/*
 * Shows one duty record, taking the user name, department-and-date and content text from a
 * SaveStaffUnitContent. The constructor maps four tagged views, then invalidates so the first pass
 * writes all three texts. setContent, also reached through setVariable with BR.item, stores the
 * content and sets flag 0x1. executeBindings swaps the flags out under the lock, reads the three
 * getters once and writes each result into its view.
 */
package com.valdavo.iofficemx.module.staffunit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.staffunit.model.SaveStaffUnitContent;

import cn.rongcloud.sealmeeting.BR;

public class ItemDutyRecordListBindingImpl extends ItemDutyRecordListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView depNameAndDateText;
    @NonNull
    public final TextView contentText;

    public ItemDutyRecordListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots, all found by binding tag since there is no id table: 0 is the
        // root, 1 the user name, 2 the department and date, and 3 the content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemDutyRecordListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes no views, so every view field is declared and assigned in this
        // class.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameText = (TextView) bindings[1];
        this.userNameText.setTag(null);
        this.depNameAndDateText = (TextView) bindings[2];
        this.depNameAndDateText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        setRootTag(root);
        // This runs last so that all view fields are assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag; it replaces the all-ones start value and
                // leaves 0x2 as the only pending flag.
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
        // Only BR.item is handled, and any other id returns false. A value of another type throws
        // ClassCastException on the cast, while null clears the content.
        if (BR.item == variableId) {
            setContent((SaveStaffUnitContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable SaveStaffUnitContent Content) {
        this.mContent = Content;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contentUserName = null;
        String contentContent = null;
        String contentDepNameAndDate = null;
        SaveStaffUnitContent content = mContent;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null content all three locals stay null, so the pass sets each view's text
                // to null.
                if (content != null) {
                    // read content.depNameAndDate
                    contentDepNameAndDate = content.getDepNameAndDate();
                    // read content.userName
                    contentUserName = content.getUserName();
                    // read content.content
                    contentContent = content.getContent();
                }
        }
        // Both flags share the 0x3 mask, so a content change and a full invalidation take the same
        // path and rewrite all three views together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.userNameText, contentUserName);
            TextViewBindingAdapter.setText(this.depNameAndDateText, contentDepNameAndDate);
            TextViewBindingAdapter.setText(this.contentText, contentContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
