/*
 * Fills the post-publishing form. TopicDetail gives four form items, which are passed to static
 * binder methods on the attachment, multi-line, key-value and single-line widgets. ButtonBean
 * configures the button, and the click listener reaches the key-value row through a reused
 * ClickWrapper. Each setter sets its own dirty bit (0x1 view model, 0x2 listener, 0x4 button
 * bean), and invalidateAll sets 0x8. executeBindings then refreshes only the widget groups whose
 * bit, or 0x8, is set. The root is a ScrollView in slot 0, and the separator in slot 6 is only
 * looked up by id.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.archives.form.AttachmentGroup;
import app.archives.form.FooterFieldItem;
import app.archives.form.FormFieldItem;
import app.topic.TopicDetail;

import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;
import com.valdavo.iofficemx.module.forum_kotlin.R;

import cn.rongcloud.sealmeeting.BR;

public class ForumKotlinPlatePublishedPostActivityBindingImpl extends ForumKotlinPlatePublishedPostActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The separator is the only view found by id, in slot 6. With the root and five widgets,
        // mapBindings needs 7 slots.
        sViewsWithIds.put(R.id.forum_kotlin_view0, 6);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public ForumKotlinPlatePublishedPostActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ForumKotlinPlatePublishedPostActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5, 6, 3, 1 and 2 are cast in the order of the superclass constructor's
        // parameters. Changing either side without the other puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget) bindings[4]
            , (com.valdavo.iofficemx.common.widget.form.component.ButtonWidget) bindings[5]
            , (android.view.View) bindings[6]
            , (com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget) bindings[3]
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[1]
            , (com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget) bindings[2]
            );
        // Clears the lookup tags on the bound widgets and, below, on the root. The separator is
        // not in this list.
        this.attachment.setTag(null);
        this.button.setTag(null);
        this.multiLineInput.setTag(null);
        this.keyValue.setTag(null);
        this.singleLineInput.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full pass, so every widget group is bound once even if no setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone stands for "rebind all". Each mask below includes it.
                mDirtyFlags = 0x8L;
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
        // The three known variable ids go to their setters. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((TopicDetail) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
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
    public void setViewModel(@Nullable TopicDetail ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Each variable has its own bit, so changing one, such as the listener, does not
            // re-run the binders of the other widget groups.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setButtonBean(@Nullable com.valdavo.iofficemx.common.widget.form.bean.ButtonBean ButtonBean) {
        this.mButtonBean = ButtonBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass uses one consistent set of values.
        TopicDetail viewModel = mViewModel;
        FooterFieldItem viewModelTopicContent = null;
        AttachmentGroup viewModelAttachment = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.valdavo.iofficemx.common.widget.form.bean.ButtonBean buttonBean = mButtonBean;
        FormFieldItem viewModelTopicClassification = null;
        FormFieldItem viewModelTopicTitle = null;

        // 0x9 is the view-model bit or the full bit. For example, after only setButtonBean the
        // flags are 0x4: 0x4&0x9 and 0x4&0xa are 0, and 0x4&0xc is nonzero, so only
        // ButtonWidget.setBinder runs.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null view model leaves all four form items null, and those nulls are passed on
                // to the widget binders.
                if (viewModel != null) {
                    // read viewModel.topicContent
                    viewModelTopicContent = viewModel.getTopicContent();
                    // read viewModel.attachment
                    viewModelAttachment = viewModel.getAttachment();
                    // read viewModel.topicClassification
                    viewModelTopicClassification = viewModel.getTopicClassification();
                    // read viewModel.topicTitle
                    viewModelTopicTitle = viewModel.getTopicTitle();
                }
        }
        // Stays null when no listener is set, so the key-value row's click listener is cleared
        // below.
        android.view.View.OnClickListener keyValueClickListener = null;
        if ((dirtyFlags & 0xaL) != 0) {

            if (clickListener != null) {
                // read clickListener::onClick
                            if (mClickWrapper == null) {
                                mClickWrapper = new ClickWrapper();
                            }
                        // setListener returns the wrapper itself for a non-null listener.
                        keyValueClickListener = mClickWrapper.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            AttachmentWidget.setAttachmentBean(this.attachment, viewModelAttachment);
            MultiLineInputWidget.setMultiLineInputWidgetBean(this.multiLineInput, viewModelTopicContent);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.keyValue, viewModelTopicClassification);
            com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget.setCounterViewValue(this.singleLineInput, viewModelTopicTitle);
        }
        // 0xc is the button-bean bit or the full bit.
        if ((dirtyFlags & 0xcL) != 0) {

            ButtonWidget.setBinder(this.button, buttonBean);
        }
        // 0xa is the click-listener bit or the full bit. A changed listener updates only the
        // key-value row.
        if ((dirtyFlags & 0xaL) != 0) {

            this.keyValue.setOnClickListener(keyValueClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickWrapper implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener value;
        /**
         * Returning null for a null listener means the view gets no listener at all, instead of a
         * wrapper with nothing to forward to.
         */
        public ClickWrapper setListener(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whatever listener was set last, since the same wrapper
            // instance stays attached.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Null until the first pass that has a non-null click listener.
     */
    public ForumKotlinPlatePublishedPostActivityBindingImpl.ClickWrapper mClickWrapper;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): buttonBean
        flag 3 (0x8L): null
    flag mapping end*/
}
