/*
 * Binds a CirculationListItem to a circulation list row. setCirculation raises dirty bit 0x1 and
 * invalidateAll raises 0x2; executeBindings snapshots and clears them under the instance lock,
 * then reads every field of the item once. From those fields it works out the visibility of the
 * avatar grid, check icon and confirm badge, and then writes all texts, visibilities, the avatar
 * and the recipient grid. Views with binding expressions are found in slots 0 to 10 of the mapped
 * array, and two views located by id sit in slots 11 and 12.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import circulation.view.CirculationListItem;

import app.binding.ImageBindings;

import app.attachment.CirculationAvatarAdapter;

import cn.rongcloud.sealmeeting.BR;

public class AdapterVoiceCirculationListBindingImpl extends AdapterVoiceCirculationListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ivDiscuss and ivAttachment have no binding expression but are still exposed; they are
        // looked up by id and placed at slots 11 and 12, after the slots used by bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdavo.iofficemx.module.voicehelper.R.id.ivDiscuss, 11);
        sViewsWithIds.put(com.valdavo.iofficemx.module.voicehelper.R.id.ivAttachment, 12);
    }
    // all bindings start dirty
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView numberText;

    public AdapterVoiceCirculationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, indices 0 through 12, which leaves room for the two id-mapped
        // views at the top.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public AdapterVoiceCirculationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GridView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // executeBindings reaches bindAvatarById through mBindingComponent, so a component
        // providing ImageBindings is required here.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.avatarGrid.setTag(null);
        this.avatarImage.setTag(null);
        this.checkIcon.setTag(null);
        // The root layout and the number text are cast and stored in this class; the other eleven
        // views go to the base constructor above.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numberText = (TextView) bindings[10];
        this.numberText.setTag(null);
        this.confirmBadge.setTag(null);
        this.tvBrief.setTag(null);
        this.tvDate.setTag(null);
        this.tvNums.setTag(null);
        this.tvPeopleName.setTag(null);
        this.tvPeopleType.setTag(null);
        setRootTag(root);
        // Setting the flags to 0x2 makes the first pass fill every view even before setCirculation
        // is called.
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
        // Only the circulation id is accepted; other ids return false and leave the row untouched,
        // and a value of the wrong type fails on the cast.
        if (BR.circulation == variableId) {
            setCirculation((CirculationListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCirculation(@Nullable CirculationListItem circulation) {
        this.mCirculation = circulation;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.circulation);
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
            // Clearing under the lock lets a setter that runs during the updates below raise its
            // bit again and schedule another pass.
            mDirtyFlags = 0;
        }
        int circulationStatus = 0;
        java.lang.String circulationReplyCountToString = null;
        java.lang.String circulationAttCountToString = null;
        java.util.List<java.lang.String> circulationRecipientIds = null;
        java.lang.String circulationContent = null;
        java.lang.String circulationEmpName = null;
        java.lang.String circulationSubject = null;
        int circulationType = 0;
        java.lang.String circulationFormattedDate = null;
        boolean circulationConfirm = false;
        int circulationReplyCount = 0;
        int circulationAttCount = 0;
        int avatarGridVisibility = 0;
        int checkIconVisibility = 0;
        int confirmBadgeVisibility = 0;
        int circulationEmpId = 0;
        boolean circulationReaded = false;
        CirculationListItem circulation = mCirculation;
        java.util.List<java.lang.String> circulationRecipientNames = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no item the defaults stand: type 0 hides the grid, readed false shows the
                // check icon, confirm false removes the badge, and both counts come out as "0".
                if (circulation != null) {
                    // read circulation.type
                    circulationType = circulation.getType();
                    // read circulation.replyCount
                    circulationReplyCount = circulation.getReplyCount();
                    // read circulation.attCount
                    circulationAttCount = circulation.getAttCount();
                    // read circulation.empId
                    circulationEmpId = circulation.getEmpId();
                    // read circulation.empName
                    circulationEmpName = circulation.getEmpName();
                    // read circulation.content
                    circulationContent = circulation.getContent();
                    // read circulation.status
                    circulationStatus = circulation.getStatus();
                    // read circulation.readed
                    circulationReaded = circulation.isReaded();
                    // read circulation.confirm
                    circulationConfirm = circulation.isConfirm();
                    // read circulation.formattedDate
                    circulationFormattedDate = circulation.getFormattedDate();
                    // read circulation.recipientIds
                    circulationRecipientIds = circulation.getRecipientIds();
                    // read circulation.subject
                    circulationSubject = circulation.getSubject();
                    // read circulation.recipientNames
                    circulationRecipientNames = circulation.getRecipientNames();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(circulationReaded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(circulationConfirm) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Only type 1 shows the recipient grid; any other type makes it INVISIBLE, which
                // keeps its space, whereas an unconfirmed badge uses GONE and frees its space, and
                // a read item hides the check icon with INVISIBLE.
                boolean circulationTypeSingle = circulationType == 1;
                // The counts are turned into strings for the text adapter, so a reply count of 3
                // is shown as "3".
                circulationReplyCountToString = java.lang.String.valueOf(circulationReplyCount);
                circulationAttCountToString = java.lang.String.valueOf(circulationAttCount);
                // read circulation.readed ? View.INVISIBLE : View.VISIBLE
                checkIconVisibility = ((circulationReaded) ? (View.INVISIBLE) : (View.VISIBLE));
                // read circulation.confirm ? View.VISIBLE : View.GONE
                confirmBadgeVisibility = ((circulationConfirm) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                if(circulationTypeSingle) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read circulation.type == 1 ? View.VISIBLE : View.INVISIBLE
                avatarGridVisibility = ((circulationTypeSingle) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The grid's visibility is applied first, and the same type value then drives bind
            // below.
            this.avatarGrid.setVisibility(avatarGridVisibility);
            // bind gets the type and the recipient lists even when the grid was just
            // hidden.
            CirculationAvatarAdapter.bind(this.avatarGrid, circulationType, circulationRecipientIds, circulationRecipientNames, circulationStatus);
            // The avatar is resolved from the employee id and name together; with no item, id 0
            // and a null name are passed.
            mBindingComponent.getImageViewInterface().bindAvatarById(this.avatarImage, circulationEmpId, circulationEmpName);
            this.checkIcon.setVisibility(checkIconVisibility);
            // numberText shows the attachment count and tvNums the reply count, while tvPeopleType
            // receives the subject.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, circulationAttCountToString);
            this.confirmBadge.setVisibility(confirmBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrief, circulationContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, circulationFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNums, circulationReplyCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeopleName, circulationEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeopleType, circulationSubject);
        }
        // batch finished
    }
}
