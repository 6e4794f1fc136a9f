/*
 * Renders one ButtonBean into a frame that holds confirm, delete and draft buttons. setButton
 * stores the bean and schedules a rebind; executeBindings then copies the bean's text to all three
 * buttons and shows only the one whose style matches. State lives in a synchronized long bitmask,
 * where 0x1 marks a new button value and 0x2 a full refresh. The constructor sets 0x2, so the
 * first pass hides every button until a bean with a matching style arrives. Styles are compared by
 * reference against the enum constants, so at most one button is visible at a time.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class WidgetFormComponentButtonBindingImpl extends WidgetFormComponentButtonBinding  {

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
    public final android.widget.FrameLayout mboundView0;

    public WidgetFormComponentButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four views: slot 0 is the root frame and slots 1 to 3 are the confirm, delete
        // and draft buttons, in the order the super call below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WidgetFormComponentButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.roundview.RoundTextView) bindings[1]
            , (com.flyco.roundview.RoundTextView) bindings[2]
            , (com.flyco.roundview.RoundTextView) bindings[3]
            );
        // Clears the tags of all four views once they have been mapped.
        this.confirmButton.setTag(null);
        this.deleteButton.setTag(null);
        this.draftButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so all three buttons start hidden when no button is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is a full refresh; executeBindings tests 0x3, so this bit alone
                // triggers every view update.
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
        // Routes only the button variable; any other id returns false and stores nothing.
        if (BR.button == variableId) {
            setButton((com.valdavo.iofficemx.common.widget.form.bean.ButtonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButton(@Nullable com.valdavo.iofficemx.common.widget.form.bean.ButtonBean Button) {
        this.mButton = Button;
        synchronized(this) {
            // OR keeps a pending 0x2 while recording the new value as 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.button);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so a setButton arriving mid-pass sets new
            // bits and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.common.widget.form.bean.ButtonBean button = mButton;
        boolean styleConfirm = false;
        java.lang.String buttonText = null;
        int confirmButtonVISIBILITY = 0;
        boolean styleDraft = false;
        int draftButtonVISIBILITY = 0;
        com.valdavo.iofficemx.common.widget.form.bean.ButtonBean.Style style = null;
        boolean styleDelete = false;
        int deleteButtonVISIBILITY = 0;

        // Entered on either bit. With a null button, the text and style stay null, every style
        // comparison is false, and all three buttons become GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            if (button != null) {
                // read button.text
                buttonText = button.getText();
                // read button.style
                style = button.getStyle();
            }


                // read button.style == ButtonBean.Style.CONFIRM
                styleConfirm = (style) == (com.valdavo.iofficemx.common.widget.form.bean.ButtonBean.Style.CONFIRM);
                // read button.style == ButtonBean.Style.DRAFT
                styleDraft = (style) == (com.valdavo.iofficemx.common.widget.form.bean.ButtonBean.Style.DRAFT);
                // read button.style == ButtonBean.Style.DELETE
                styleDelete = (style) == (com.valdavo.iofficemx.common.widget.form.bean.ButtonBean.Style.DELETE);
            // The three style tests are independent, but since style holds one enum value at most
            // one is true. For example, DRAFT gives confirm GONE, draft VISIBLE and delete GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(styleConfirm) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleDraft) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(styleDelete) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read button.style == ButtonBean.Style.CONFIRM ? View.VISIBLE : View.GONE
            confirmButtonVISIBILITY = ((styleConfirm) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read button.style == ButtonBean.Style.DRAFT ? View.VISIBLE : View.GONE
            draftButtonVISIBILITY = ((styleDraft) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read button.style == ButtonBean.Style.DELETE ? View.VISIBLE : View.GONE
            deleteButtonVISIBILITY = ((styleDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every button receives the same text, so whichever one is visible shows the bean's
            // label; the hidden ones carry it too.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, buttonText);
            // GONE, unlike INVISIBLE, takes a hidden button out of layout, so the frame sizes
            // itself around the visible one only.
            this.confirmButton.setVisibility(confirmButtonVISIBILITY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteButton, buttonText);
            this.deleteButton.setVisibility(deleteButtonVISIBILITY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.draftButton, buttonText);
            this.draftButton.setVisibility(draftButtonVISIBILITY);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
