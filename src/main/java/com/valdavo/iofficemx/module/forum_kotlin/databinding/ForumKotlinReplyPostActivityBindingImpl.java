/*
 * Turns changes to the reply-post variables into widget updates. Each setter stores its value,
 * raises a dirty bit and asks for a rebind. executeBindings later takes and clears the dirty mask
 * under the lock. It then pushes the TopicSummary's content and attachment into the input and
 * attachment widgets and the ButtonBean into the button widget, but only for the groups whose bits
 * are set. Bit 0 marks the reply bean, bit 1 the button bean, and bit 2 is raised by invalidateAll
 * to force every group.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.forum_kotlin.R;

import app.archives.form.AttachmentGroup;
import app.archives.form.FooterFieldItem;

import cn.rongcloud.sealmeeting.BR;

import app.topic.TopicSummary;

public class ForumKotlinReplyPostActivityBindingImpl extends ForumKotlinReplyPostActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 4 to 6. These come after the
        // root in slot 0 and the three bound widgets in slots 1 to 3, so mapBindings below needs
        // an array of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forum_kotlin_view, 4);
        sViewsWithIds.put(R.id.forum_kotlin_view2, 5);
        sViewsWithIds.put(R.id.forum_kotlin_view_4, 6);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    // runtime flag bit positions
    private static final int DIRTY_FLAG_REPLYBEAN = 1 << 0;
    private static final int DIRTY_FLAG_BUTTONBEAN = 1 << 1;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the single
     * invalidate-all bit. hasPendingBindings reports true while any bit remains.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ForumKotlinReplyPostActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views indexed by the slots
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ForumKotlinReplyPostActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget) bindings[1]
            , (com.valdavo.iofficemx.common.widget.form.component.ButtonWidget) bindings[3]
            );
        // Tags on bound views are cleared after mapping. setRootTag stores this binding on the
        // root so DataBindingUtil.getBinding can find it later.
        this.attachmentWidget.setTag(null);
        this.multiLineInputWidget.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonWidget.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the widgets receive the current, initially null,
        // variable values even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It matches both masks in executeBindings (0x5 and
                // 0x6), so every widget group is rebound.
                mDirtyFlags = 0x4L;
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
        // Lets generic code set variables by BR id. It returns false for ids this layout does not
        // declare, and the cast throws ClassCastException when the value has the wrong type.
        boolean variableSet = true;
        if (BR.replyBean == variableId) {
            setReplyBean((TopicSummary) variable);
        }
        else if (BR.buttonBean == variableId) {
            setButtonBean((com.valdavo.iofficemx.common.widget.form.bean.ButtonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReplyBean(@Nullable TopicSummary ReplyBean) {
        this.mReplyBean = ReplyBean;
        synchronized(this) {
            // The bit is raised under the same lock that executeBindings uses to take and clear
            // the mask. A change made during a pass therefore survives and triggers the next one.
            mDirtyFlags |= DIRTY_FLAG_REPLYBEAN;
        }
        // Listeners on this @Bindable property are told first, and requestRebind then schedules
        // executeBindings instead of touching views immediately.
        notifyPropertyChanged(BR.replyBean);
        super.requestRebind();
    }

    @Override
    public void setButtonBean(@Nullable com.valdavo.iofficemx.common.widget.form.bean.ButtonBean buttonBean) {
        this.mButtonBean = buttonBean;
        synchronized(this) {
            mDirtyFlags |= DIRTY_FLAG_BUTTONBEAN;
        }
        notifyPropertyChanged(BR.buttonBean);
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
            // Copying and zeroing the mask in one locked step means a setter that runs while views
            // are being updated starts a fresh pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopicSummary replyBean = mReplyBean;
        com.valdavo.iofficemx.common.widget.form.bean.ButtonBean buttonBean = mButtonBean;

        FooterFieldItem replyBeanContent = null;
        AttachmentGroup replyBeanAttachment = null;

        // Mask 0x5 covers the reply-bean bit and the invalidate-all bit. For example, after only
        // setButtonBean the mask is 0x2, and 0x2 & 0x5 is 0, so content and attachment are neither
        // read nor pushed.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null reply bean leaves both values null, and those nulls are still handed to
                // the widget adapters below.
                if (replyBean != null) {
                    // read replyBean.content
                    replyBeanContent = replyBean.getContent();
                    // read replyBean.attachment
                    replyBeanAttachment = replyBean.getAttachment();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget.setAttachmentBean(this.attachmentWidget, replyBeanAttachment);
            com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget.setMultiLineInputWidgetBean(this.multiLineInputWidget, replyBeanContent);
        }
        // Mask 0x6 covers the button-bean bit and invalidate-all. After setReplyBean alone the
        // mask is 0x1, so the button widget is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            com.valdavo.iofficemx.common.widget.form.component.ButtonWidget.setBinder(this.buttonWidget, buttonBean);
        }
    }
}
