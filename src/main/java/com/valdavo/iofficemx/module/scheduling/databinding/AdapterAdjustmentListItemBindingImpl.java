/*
 * Binds an AdjustmentListModel to six TextViews of the adjustment list item row. setModel stores
 * the model, sets bit 1 of mDirtyFlags and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock. If either bit is set, it copies six
 * strings from the model into the views, or passes null to all of them when there is no model. The
 * constructor maps seven views, clears their tags and calls invalidateAll, so the first pass
 * always writes every view.
 */
package com.valdavo.iofficemx.module.scheduling.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.scheduling.model.AdjustmentListModel;

import cn.rongcloud.sealmeeting.BR;

public class AdapterAdjustmentListItemBindingImpl extends AdapterAdjustmentListItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, so pending bindings are reported before the first pass.
     * Bit 1 means the model changed and bit 2 means everything is stale.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView createDateText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView workDateText;
    @NonNull
    public final TextView toWorkDateText;

    public AdapterAdjustmentListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of views mapped from the layout. The other constructor reads indexes 0
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public AdapterAdjustmentListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is handed up as titleView, so the remaining views use index 0 and indexes 2
        // to 6.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag((Object) null);
        this.createDateText = (TextView) bindings[3];
        this.createDateText.setTag((Object) null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag((Object) null);
        this.workDateText = (TextView) bindings[5];
        this.workDateText.setTag((Object) null);
        this.toWorkDateText = (TextView) bindings[6];
        this.toWorkDateText.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.setRootTag(root);
        // The stale-everything bit makes the first executeBindings write all six views even if no
        // model has been set.
        this.invalidateAll();
    }

    public void setModel(@Nullable AdjustmentListModel model) {
        this.mModel = model;
        // Flags are changed under the same lock that executeBindings uses to read and clear them,
        // so no update is lost between the two.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String statusTextString = null;
        String createDateTextString = null;
        AdjustmentListModel model = this.mModel;
        String contentTextString = null;
        String workDateTextString = null;
        String toWorkDateTextString = null;
        String titleViewString = null;
        // Mask 3 covers both bits. For example, after only invalidateAll the flags are 2, 2 & 3 =
        // 2 is non-zero, and the views are written.
        long dirtyFlagsForModel = dirtyFlags & 3L;
        // With no model, all six strings stay null, and null is what the views below receive.
        if (dirtyFlagsForModel != 0L && model != null) {
            titleViewString = model.getTitle();
            createDateTextString = model.getCreateDate();
            workDateTextString = model.getWorkDateText();
            toWorkDateTextString = model.getToWorkDateText();
            contentTextString = model.getContentText();
            statusTextString = model.getStatusText();
        }

        if (dirtyFlagsForModel != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusTextString);
            TextViewBindingAdapter.setText(this.createDateText, createDateTextString);
            TextViewBindingAdapter.setText(this.contentText, contentTextString);
            TextViewBindingAdapter.setText(this.workDateText, workDateTextString);
            TextViewBindingAdapter.setText(this.toWorkDateText, toWorkDateTextString);
            TextViewBindingAdapter.setText(this.titleView, titleViewString);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setter call.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Only BR.model is accepted. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The cast throws ClassCastException if the value passed with this id is not an
            // AdjustmentListModel.
            this.setModel((AdjustmentListModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no fields are observed, so a field change never marks
        // anything dirty.
        return false;
    }

    static {
        // There are no included layouts and no views found by id alone, so mapBindings uses only
        // the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
