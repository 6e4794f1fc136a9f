/*
 * Fills a message row from a ThreeLineItem: setUpcomingMessage stores the item, raises dirty bit
 * 0x1 and requests a rebind, and executeBindings later copies the item's title, time and count
 * into two text views and a badge. The dirty flags are the state every method shares; they are
 * raised, tested and cleared only under the object lock, and executeBindings takes and zeroes them
 * in one step.
 */
package com.valdavo.iofficemx.databinding;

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

import app.message.ThreeLineItem;

import com.valdavo.iofficemx.R;
import com.valdavo.widgets.BadgeView;

public class ItemUpcomingMessageBindingImpl extends ItemUpcomingMessageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These two views are found by resource id rather than by binding tag, in slots 4 and 5 of
        // the six-slot bindings array; slot 0 is the root, and only the tag-found views get their
        // tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infomation_remind_icon, 4);
        sViewsWithIds.put(R.id.arrow_right, 5);
    }

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full redraw; the starting -1 is replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public ItemUpcomingMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemUpcomingMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (BadgeView) bindings[1]
        );
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the only accepted id; any other leaves the binding untouched and returns false.
        if (13 == variableId) {
            setUpcomingMessage((ThreeLineItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUpcomingMessage(@Nullable ThreeLineItem UpcomingMessage) {
        this.mMessageItem = UpcomingMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags in the same locked step that reads them means a setter running during
        // the view updates raises its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageItemTitle = null;
        java.lang.String messageItemCount = null;
        java.lang.String messageItemTime = null;
        java.lang.String messageItemCountToString = null;
        ThreeLineItem messageItem = mMessageItem;

        // After construction the flags are 0x2 and after a set they are 0x3; both pass this mask,
        // so every view is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item all three values stay null: title and time go blank, and
            // String.valueOf turns the null count into the text "null" on the badge.
            if (messageItem != null) {
                // read messageItem.count
                messageItemCount = messageItem.getCount();
                // read messageItem.title
                messageItemTitle = messageItem.getTitle();
                // read messageItem.time
                messageItemTime = messageItem.getTime();
            }


            // read String.valueOf(messageItem.count)
            messageItemCountToString = java.lang.String.valueOf(messageItemCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, messageItemTitle);
            TextViewBindingAdapter.setText(this.timeView, messageItemTime);
            TextViewBindingAdapter.setText(this.badgeView, messageItemCountToString);
        }
    }

}
