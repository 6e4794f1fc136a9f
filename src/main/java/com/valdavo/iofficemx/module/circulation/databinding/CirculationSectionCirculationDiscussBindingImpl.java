/*
 * Binds one DiscussionBean to a discussion row: an avatar image and the name, time and content
 * text views inside a RelativeLayout root. setDiscussion stores the bean, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the object lock. When either bit is set, it reads the name, employee id, HTML content and
 * creation date text from the bean and writes them into the views. The avatar is loaded through
 * the binding component's image view interface, so a component must be supplied at construction.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.iofficemx.module.circulation.R;
import com.valdavo.iofficemx.module.circulation.bean.DiscussionBean;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

public class CirculationSectionCirculationDiscussBindingImpl extends CirculationSectionCirculationDiscussBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator has no bound expression but still needs a slot. Mapping its id to index 5
        // makes mapBindings put it at bindings[5].
        sViewsWithIds.put(R.id.separator, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public CirculationSectionCirculationDiscussBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are the bound views and 5 is the separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CirculationSectionCirculationDiscussBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; there are none, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Fails at construction when no binding component providing ImageBindings was given,
        // because executeBindings calls getImageViewInterface on that component.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        // Once the views are resolved, their binding tags are cleared, which leaves each tag free
        // for other use.
        this.avatarImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Schedules a first pass. With no discussion set yet, that pass fills the views with null
        // texts and employee id 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the bit instead of ORing it in. The 0x2 bit alone is enough because
                // executeBindings tests both bits together.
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
        // Only the discussion variable is recognised. Any other id returns false, so the caller
        // can tell the value was ignored.
        if (BR.discussion == variableId) {
            setDiscussion((DiscussionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscussion(@Nullable DiscussionBean Discussion) {
        this.mDiscussion = Discussion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.discussion);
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
            // Reading and clearing the flags in one synchronized block means a setter that runs
            // during this pass sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String discussionName = null;
        android.text.Spanned discussionHtmlContent = null;
        java.lang.String discussionCreateDateText = null;
        int discussionEmpId = 0;
        com.valdavo.iofficemx.module.circulation.bean.DiscussionBean discussion = mDiscussion;

        // The 0x3 mask covers both bits. For example, 0x2 after invalidateAll or 0x1 after
        // setDiscussion each trigger a full rewrite of every view.
        long dirtyFlagsDiscussion = dirtyFlags & 0x3L;
        if (dirtyFlagsDiscussion != 0) {



                // With a null discussion the locals keep null and 0, so the views are cleared
                // instead of still showing an earlier bean.
                if (discussion != null) {
                    // read Discussion.name
                    discussionName = discussion.getName();
                    // read Discussion.empId
                    discussionEmpId = discussion.getEmpId();
                    // read Discussion.htmlContent
                    discussionHtmlContent = discussion.getHtmlContent();
                    // read Discussion.createDateText
                    discussionCreateDateText = discussion.getCreateDateText();
                }
        }
        if (dirtyFlagsDiscussion != 0) {

            this.mBindingComponent.getImageViewInterface().bindAvatarById(this.avatarImage, discussionEmpId, discussionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, discussionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, discussionCreateDateText);
            // The content is set as a Spanned, so the formatting produced by getHtmlContent is
            // kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, discussionHtmlContent);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discussion
        flag 1 (0x2L): null
        flag mapping end*/
}
