/*
 * Fills one circulation list row from a MailListItem. setItem stores the item, sets the item bit
 * in mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those flags,
 * reads each field once, derives visibilities and count strings and pushes them into the views.
 * The constructor maps the row's views by tag index, with two id-only views at slots 11 and 12,
 * clears the tags, then invalidates everything so the first pass binds all views. The employee
 * avatar goes through the binding component's image interface, which is why a component is
 * required.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.attachment.CirculationAvatarAdapter;
import app.binding.ImageBindings;
import cn.rongcloud.sealmeeting.BR;
import circulation.model.MailListItem;

import com.valdavo.iofficemx.module.circulation.R;

public class CirculationAdapterCirculationListBindingImpl extends CirculationAdapterCirculationListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views reached only by id to their slots in the bindings array, so mapBindings puts
        // ivDiscuss at 11 and ivAttachment at 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDiscuss, 11);
        sViewsWithIds.put(R.id.ivAttachment, 12);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public CirculationAdapterCirculationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover indices 0 to 12: tagged views at 0 to 10 and the two id-mapped views
        // at 11 and 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public CirculationAdapterCirculationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Fails early when no binding component was supplied, since executeBindings calls
        // mBindingComponent.getImageViewInterface() for the employee avatar.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        // Clears the tags that mapBindings used to locate the eleven views in slots 0 to 10; the
        // id-mapped views at 11 and 12 are not touched.
        this.avatar.setTag(null);
        this.empAvatar.setTag(null);
        this.unreadIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.attachmentCountText.setTag(null);
        this.confirmedText.setTag(null);
        this.contentText.setTag(null);
        this.dateText.setTag(null);
        this.replyCountText.setTag(null);
        this.empNameText.setTag(null);
        this.subjectText.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit set, so the first executeBindings pass fills every
        // view even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning instead of OR-ing also drops a pending
                // 0x1 bit, and either bit triggers the same full pass under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, item or invalidate-all, means the views still lag behind the current
            // state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the listItem variable is accepted. Any other id returns false so the caller
            // knows nothing was stored, and a value that is not a MailListItem throws
            // ClassCastException.
            if (BR.listItem == variableId) {
                setItem((MailListItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable MailListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; for example, flags of 0 become 0x1, and 0x1 & 0x3
            // is non-zero, so the next pass rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listItem);
        // Schedules executeBindings instead of running it now, so several setItem calls before the
        // pass collapse into one bind with the last item.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setItem arriving mid-pass sets a
            // fresh bit and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MailListItem item = this.mItem;
        java.lang.String itemGetSubject = null;
        java.lang.String itemGetFormattedDate = null;
        java.lang.String itemGetContent = null;
        java.lang.String itemEmpName = null;
        java.lang.String stringValueOfItemGetAttachmentCount = null;
        java.lang.String stringValueOfItemGetReplyCount = null;
        java.util.List<java.lang.String> itemRecipients = null;
        java.util.List<java.lang.String> itemCcs = null;
        int itemListType = 0;
        int itemEmpId = 0;
        int itemStatus = 0;
        int itemIsReadViewINVISIBLEViewVISIBLE = 0;
        int itemIsConfirmedViewVISIBLEViewGONE = 0;
        int itemListTypeIs1ViewINVISIBLEViewVISIBLE = 0;
        int itemListTypeIs1ViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            int itemReplyCount = 0;
            int itemAttachmentCount = 0;
            boolean itemIsRead = false;
            boolean itemIsConfirmed = false;

            // With a null item every local keeps its default. The counts become "0", list type 0
            // shows empAvatar and hides avatar, the unread icon shows, the confirmed label is
            // GONE, and all texts are set to null.
            if (item != null) {
                itemListType = item.getListType();
                itemReplyCount = item.getReplyCount();
                itemAttachmentCount = item.getAttachmentCount();
                itemEmpId = item.getEmpId();
                itemEmpName = item.getEmpName();
                itemGetContent = item.getContent();
                itemStatus = item.getStatus();
                itemIsRead = item.isRead();
                itemIsConfirmed = item.isConfirmed();
                itemGetFormattedDate = item.getFormattedDate();
                itemRecipients = item.getRecipients();
                itemGetSubject = item.getSubject();
                itemCcs = item.getCcs();
            }
            // These branches record which side of each condition was taken in extra bits of the
            // local copy only; the view updates below depend only on the 0x3 mask.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsRead) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsConfirmed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read item.getListType() == 1
            boolean itemListTypeIs1 = itemListType == 1;
            stringValueOfItemGetReplyCount = java.lang.String.valueOf(itemReplyCount);
            stringValueOfItemGetAttachmentCount = java.lang.String.valueOf(itemAttachmentCount);
            // Read items hide the unread icon with INVISIBLE, which keeps its space in the row,
            // while unconfirmed items remove the confirmed label with GONE.
            itemIsReadViewINVISIBLEViewVISIBLE = ((itemIsRead) ? (View.INVISIBLE) : (View.VISIBLE));
            itemIsConfirmedViewVISIBLEViewGONE = ((itemIsConfirmed) ? (View.VISIBLE) : (View.GONE));
            if ((dirtyFlags & 0x3L) != 0) {
                if (!itemListTypeIs1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemListTypeIs1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The two avatars are complementary: list type 1 shows avatar and hides empAvatar, and
            // any other type, such as 2 or 0, does the reverse. Both use INVISIBLE, so the row
            // layout does not shift.
            itemListTypeIs1ViewINVISIBLEViewVISIBLE = ((itemListTypeIs1) ? (View.INVISIBLE) : (View.VISIBLE));
            itemListTypeIs1ViewVISIBLEViewINVISIBLE = ((itemListTypeIs1) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatar.setVisibility(itemListTypeIs1ViewVISIBLEViewINVISIBLE);
            // List type, recipients, ccs and status all go to CirculationAvatarAdapter, and it is
            // called even when avatar is hidden.
            CirculationAvatarAdapter.bind(this.avatar, itemListType, itemRecipients, itemCcs, itemStatus);
            this.empAvatar.setVisibility(itemListTypeIs1ViewINVISIBLEViewVISIBLE);
            // The employee avatar is resolved through the binding component by employee id and
            // name, which is why the constructor insists on a component.
            mBindingComponent.getImageViewInterface().bindAvatarById(this.empAvatar, itemEmpId, itemEmpName);
            this.unreadIcon.setVisibility(itemIsReadViewINVISIBLEViewVISIBLE);
            // Counts are shown as plain decimal strings, so 12 attachments displays "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachmentCountText, stringValueOfItemGetAttachmentCount);
            this.confirmedText.setVisibility(itemIsConfirmedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemGetFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountText, stringValueOfItemGetReplyCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.empNameText, itemEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, itemGetSubject);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
