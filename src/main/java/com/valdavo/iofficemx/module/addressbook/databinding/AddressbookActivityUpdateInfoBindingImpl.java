/*
 * Implements the update-info binding by recording which variables changed as bits in mDirtyFlags
 * and updating only the affected views in executeBindings. Each setter stores its value, sets its
 * own bit and requests a rebind. executeBindings snapshots and clears the bits under the lock,
 * then tests masks that combine a variable's bit with the invalidate-all bit 0x20. Visibility
 * drives the loading, scroll and button views together, the counter values go to the two input
 * widgets, and the submit handler is wrapped in a reused ClickListener before it is set on the
 * button.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget;

import cn.rongcloud.sealmeeting.BR;

import app.archives.form.FormFieldItem;

import app.inject.addressbook.OnSubmitListener;

public class AddressbookActivityUpdateInfoBindingImpl extends AddressbookActivityUpdateInfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both are null: there are no included layouts and no views that are located only by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final SingleLineInputWidget leftInput;
    @NonNull
    public final SingleLineInputWidget rightInput;
    /**
     * Cached and reused across bindings, so a listener object is created only the first time a
     * non-null handler is bound.
     */
    public ClickListener mSubmitHandlerOnSubmitListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    public AddressbookActivityUpdateInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views into an array: index 0 is the root RelativeLayout, 1
        // loadingView, 2 scrollView, 3 and 4 the left and right inputs, and 5 buttonWidget.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AddressbookActivityUpdateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadingView) bindings[1]
            , (ScrollView) bindings[2]
            , (ButtonWidget) bindings[5]
            );
        // The tags that mapBindings read are cleared here; setRootTag then ties the root view to
        // this binding.
        this.loadingView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftInput = (SingleLineInputWidget) bindings[3];
        this.leftInput.setTag(null);
        this.rightInput = (SingleLineInputWidget) bindings[4];
        this.rightInput.setTag(null);
        this.scrollView.setTag(null);
        this.buttonWidget.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones initial mDirtyFlags is replaced
        // by 0x20, which still makes the first executeBindings update every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 on its own matches every mask tested in executeBindings (0x21, 0x22, 0x24,
                // 0x28 and 0x30), so all the views are rebound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a setter or invalidateAll has run since executeBindings last cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell this layout has no such variable; a
        // value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else if (BR.submitHandler == variableId) {
            setSubmitHandler((OnSubmitListener) variable);
        }
        else if (BR.buttonBean == variableId) {
            setButtonBean((ButtonBean) variable);
        }
        else if (BR.rightCounterValue == variableId) {
            setRightCounterValue((FormFieldItem) variable);
        }
        else if (BR.leftCounterValue == variableId) {
            setLeftCounterValue((FormFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x1 only takes part in the 0x21 mask, so a visibility change reruns only the
            // three setVisibility calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        // requestRebind asks for a later executeBindings; bits from several setters accumulate
        // until that pass runs.
        super.requestRebind();
    }
    @Override
    public void setSubmitHandler(@Nullable OnSubmitListener SubmitHandler) {
        this.mSubmitHandler = SubmitHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.submitHandler);
        super.requestRebind();
    }
    @Override
    public void setButtonBean(@Nullable ButtonBean ButtonBean) {
        this.mButtonBean = ButtonBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonBean);
        super.requestRebind();
    }
    @Override
    public void setRightCounterValue(@Nullable FormFieldItem RightCounterValue) {
        this.mRightCounterValue = RightCounterValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rightCounterValue);
        super.requestRebind();
    }
    @Override
    public void setLeftCounterValue(@Nullable FormFieldItem LeftCounterValue) {
        this.mLeftCounterValue = LeftCounterValue;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.leftCounterValue);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing together under the lock means a setter that runs during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean Visible = mVisible;
        OnSubmitListener SubmitHandler = mSubmitHandler;
        ButtonBean ButtonBean = mButtonBean;
        FormFieldItem RightCounterValue = mRightCounterValue;
        ClickListener submitClickListener = null;
        FormFieldItem LeftCounterValue = mLeftCounterValue;

        int loadingVisibility = View.VISIBLE;
        int contentVisibility;
        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset mVisible gives loading GONE and
            // the scroll and button views VISIBLE.
            boolean visibleValue = ViewDataBinding.safeUnbox(Visible);
            if((dirtyFlags & 0x21L) != 0) {
                if(visibleValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            // While the flag is set the loading view shows and the content stays hidden.
            contentVisibility = visibleValue ? View.INVISIBLE : View.VISIBLE;
            if (!visibleValue) {
                loadingVisibility = View.GONE;
            }
        } else {
            // When visibility is not dirty, these defaults are computed but never applied, because
            // the 0x21 check below also fails.
            contentVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0x22L) != 0) {
                if (SubmitHandler != null) {
                    if (mSubmitHandlerOnSubmitListener == null) {
                        mSubmitHandlerOnSubmitListener = new ClickListener();
                    }
                    // For a non-null handler setValue returns the listener itself; when
                    // SubmitHandler is null, submitClickListener stays null and the button's
                    // listener is cleared below.
                    submitClickListener = mSubmitHandlerOnSubmitListener.setValue(SubmitHandler);
                }
        }

        if ((dirtyFlags & 0x21L) != 0) {
            this.loadingView.setVisibility(loadingVisibility);
            this.scrollView.setVisibility(contentVisibility);
            this.buttonWidget.setVisibility(contentVisibility);
        }
        // 0x30 is leftCounterValue's bit 0x10 plus invalidate-all; rightInput below uses 0x28 the
        // same way, so setting one counter leaves the other input untouched.
        if ((dirtyFlags & 0x30L) != 0) {
                SingleLineInputWidget.setCounterViewValue(this.leftInput, LeftCounterValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                SingleLineInputWidget.setCounterViewValue(this.rightInput, RightCounterValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.buttonWidget.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // Runs on a ButtonBean change or an invalidate-all and passes the bean, which may
                // be null, to ButtonWidget.setBinder.
                ButtonWidget.setBinder(this.buttonWidget, ButtonBean);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a field change to react to.
        return false;
    }

    /**
     * Adapts OnSubmitListener to View.OnClickListener by forwarding the clicked view to onSubmit.
     */
    public static class ClickListener implements View.OnClickListener{
        public OnSubmitListener value;
        public ClickListener setValue(OnSubmitListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is the handler from the last setValue; executeBindings installs this listener
            // only after setting a non-null handler.
            this.value.onSubmit(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visible
        flag 1 (0x2L): submitHandler
        flag 2 (0x4L): buttonBean
        flag 3 (0x8L): rightCounterValue
        flag 4 (0x10L): leftCounterValue
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
