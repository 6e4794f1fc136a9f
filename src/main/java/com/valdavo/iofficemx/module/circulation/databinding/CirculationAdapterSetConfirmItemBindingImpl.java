/*
 * Fills a circulation list row from a ListItem: avatar, sender name, subject, content, date, reply
 * and attachment counts, and a marker image that hides once the item is read. The item arrives
 * through setItem or setVariable, which set dirty bit 0x1; invalidateAll sets bit 0x2. Whenever
 * either bit is set, executeBindings reads every field in one pass and writes all the views
 * together, using the ImageBindings component for the avatar. The checkbox, its frame and the
 * attachment icon are only passed to the parent binding and receive no values here.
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
import com.valdavo.iofficemx.network.model.circulation.ListItem;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

public class CirculationAdapterSetConfirmItemBindingImpl extends CirculationAdapterSetConfirmItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The views at indices 9 to 11 are found by id and only handed to the parent binding;
        // executeBindings never writes to them.
        sViewsWithIds.put(R.id.flCheckBox, 9);
        sViewsWithIds.put(R.id.checkBox, 10);
        sViewsWithIds.put(R.id.ivAttachment, 11);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView nameText;

    public CirculationAdapterSetConfirmItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11, match the highest index the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CirculationAdapterSetConfirmItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Fails at construction when no DataBindingComponent provides ImageBindings, because
        // executeBindings calls mBindingComponent.getImageViewInterface() for the avatar.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        // avatarView is the RoundedImageView at index 2, which the parent constructor assigns
        // before this line runs.
        this.avatarView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.attCountView.setTag(null);
        this.contentView.setTag(null);
        this.dateView.setTag(null);
        this.replyCountView.setTag(null);
        this.subjectView.setTag(null);
        setRootTag(root);
        // Queues a full first bind. With no item set, both counts show "0" and the marker image is
        // VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so a full rebind rewrites every view from the
                // current item.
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
        // Only BR.item is handled; other ids return false. A value of another type fails the
        // ListItem cast.
        if (BR.item == variableId) {
            setItem((ListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. The next executeBindings rereads every field,
            // even fields that did not change.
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
            // Taking and zeroing the flags under the lock lets a setItem made during binding queue
            // a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.network.model.circulation.ListItem item = this.mItem;
        int itemEmpId = 0;
        java.lang.String itemReplyCountjavaLangString = null;
        java.lang.String itemEmpName = null;
        java.lang.String itemContent = null;
        int itemReplyCount = 0;
        java.lang.String itemAttCountjavaLangString = null;
        java.lang.String itemCreateDateText = null;
        java.lang.String itemSubject = null;
        int itemAttCount = 0;
        boolean itemReaded = false;
        int itemReadedViewINVISIBLEViewVISIBLE = 0;

        // A null item keeps the defaults: 0 for empId and both counts, null for the strings, and
        // readed false.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item
            if (item != null) {
                // read item.subject
                itemSubject = item.getSubject();
                // read item.replyCount
                itemReplyCount = item.getReplyCount();
                // read item.empId
                itemEmpId = item.getEmpId();
                // read item.attCount
                itemAttCount = item.getAttCount();
                // read item.createDateText
                itemCreateDateText = item.createDateText;
                // read item.empName
                itemEmpName = item.getEmpName();
                // read item.readed
                itemReaded = item.isReaded();
                // read item.content
                itemContent = item.getContent();
            }


            // read String.valueOf(item.replyCount)
            itemReplyCountjavaLangString = java.lang.String.valueOf(itemReplyCount);
            // read String.valueOf(item.attCount)
            itemAttCountjavaLangString = java.lang.String.valueOf(itemAttCount);
        if((dirtyFlags & 0x3L) != 0) {
            if(itemReaded) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // read item.readed ? View.INVISIBLE : View.VISIBLE
                itemReadedViewINVISIBLEViewVISIBLE = ((itemReaded) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Counts are shown as text; for example, replyCount 3 becomes "3", and a null item still
        // shows "0" for both counts.
        if ((dirtyFlags & 0x3L) != 0) {
            // bindAvatarById receives both empId and empName. With a null item it gets 0 and null.
            mBindingComponent.getImageViewInterface().bindAvatarById(this.avatarView, itemEmpId, itemEmpName);
            // Example: readed true gives View.INVISIBLE, so the image keeps its space in the row
            // but is not drawn. readed false gives VISIBLE.
            this.avatarImage.setVisibility(itemReadedViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attCountView, itemAttCountjavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, itemCreateDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountView, itemReplyCountjavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectView, itemSubject);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.readed ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): item.readed ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
