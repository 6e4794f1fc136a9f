/*
 * Binds one FormFieldItem to a form row with an icon, title, subtitle, hint, error text and an
 * editable field, and copies typed text back into the model. setInputModel raises dirty bit 0x1
 * and invalidateAll raises bit 0x2. When either bit is set, executeBindings clears them under the
 * lock, reads the eight model properties it uses, derives the visibilities and applies everything
 * in one block. The text watcher is attached only on the 0x2 pass. Icons are drawn through the
 * binding component's image interface, so a DataBindingComponent has to be supplied.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.common.R;

import app.binding.ImageBindings;

import app.util.StringUtils;

public class WidgetFormInputBindingImpl extends WidgetFormInputBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is found by resource id, landing in slot 9 of the 10-slot array; the
        // other nine views come from their layout tags.
        sViewsWithIds.put(R.id.separator, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.RelativeLayout wrapperLayout;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputModel.value
            java.lang.String inputEditGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // With no model set, the typed text goes nowhere; the field is read once so the check
            // and the write see the same object.
            app.archives.form.FormFieldItem inputModel = mInputModel;
            if (inputModel != null) {
                inputModel.setValue(inputEditGetText);
            }
        }
    };

    public WidgetFormInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout used by the casts below: 0 content, 1 bottom, 2 subtitle, 3 edit, 4 wrapper,
        // 5 title, 6 hint, 7 error, 8 icon, 9 separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WidgetFormInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            );
        // Checks up front that a binding component was supplied, since executeBindings calls
        // mBindingComponent.getImageViewInterface() to draw the icon. Without one, construction
        // fails here with a message naming ImageBindings rather than at the first pass.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.iconView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.wrapperLayout = (android.widget.RelativeLayout) bindings[4];
        this.wrapperLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        this.inputEdit.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass both applies model
        // values and attaches textWatcher.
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
            // Other ids return false and change nothing.
            if (BR.inputModel == variableId) {
                setInputModel((app.archives.form.FormFieldItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setInputModel(@Nullable app.archives.form.FormFieldItem InputModel) {
        this.mInputModel = InputModel;
        synchronized(this) {
            // Raises only the model bit, so the following pass refreshes view state without
            // attaching the watcher again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field can request a rebind through this method.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a setter running mid-pass re-raises its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.archives.form.FormFieldItem inputModel = mInputModel;
        // Starts at 0, the value of View.VISIBLE, and changes to GONE only when the icon resource
        // is 0. Example: iconRes 0 gives GONE, while any other id keeps the icon visible.
        int iconViewVisibility = 0;
        java.lang.String inputModelValue;
        int inputModelIconRes;
        int bottomLayoutVisibility;
        boolean inputModelDivider;
        java.lang.String inputModelTitle;
        int inputModelStyle;
        int wrapperLayoutVisibility;
        int hintTextVisibility;
        int errorTextVisibility;
        boolean inputModelVisible;
        java.lang.String inputModelPlaceholder;

        if ((dirtyFlags & 0x3L) != 0) {
                boolean inputModelSelected;
                // A null model falls back to defaults: not selected, not visible, icon 0. The
                // wrapper then shows, the bottom row and icon hide, and the edit field is
                // disabled.
                if (inputModel != null) {
                    // read inputModel.selected
                    inputModelSelected = inputModel.isSelected();
                    // read inputModel.value
                    inputModelValue = inputModel.getValue();
                    // read inputModel.title
                    inputModelTitle = inputModel.getTitle();
                    // read inputModel.iconRes
                    inputModelIconRes = inputModel.getIconRes();
                    // read inputModel.visible
                    inputModelVisible = inputModel.isVisible();
                    // read inputModel.placeholder
                    inputModelPlaceholder = inputModel.getPlaceholder();
                    // read inputModel.style
                    inputModelStyle = inputModel.getStyle();
                    // read inputModel.divider
                    inputModelDivider = inputModel.isDivider();
                }
                else {
                    inputModelSelected = false;
                    inputModelValue = null;
                    inputModelTitle = null;
                    inputModelIconRes = 0;
                    inputModelVisible = false;
                    inputModelPlaceholder = null;
                    inputModelStyle = 0;
                    inputModelDivider = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(inputModelSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read inputModel.selected ? View.GONE : View.VISIBLE
                wrapperLayoutVisibility = ((inputModelSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read inputModel.selected ? View.VISIBLE : View.GONE
                bottomLayoutVisibility = ((inputModelSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read StringUtils.isEmpty(inputModel.value)
                boolean inputModelValueIsEmpty = StringUtils.isEmpty(inputModelValue);
                // read inputModel.iconRes == 0
                boolean inputModelIconResIsZero = (inputModelIconRes) == (0);


            if((dirtyFlags & 0x3L) != 0) {
                if(inputModelValueIsEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(inputModelIconResIsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read StringUtils.isEmpty(inputModel.value) ? View.VISIBLE : View.INVISIBLE
                errorTextVisibility = ((inputModelValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));


                // read StringUtils.isEmpty(inputModel.value) ? View.INVISIBLE : View.VISIBLE
                hintTextVisibility = ((inputModelValueIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));


                // read inputModel.iconRes == 0 ? View.GONE : View.VISIBLE
                if (inputModelIconResIsZero) {
                    iconViewVisibility = android.view.View.GONE;
                }
        }
        else {
            // Reached only when neither bit 0x1 nor 0x2 is set. These defaults satisfy definite
            // assignment and are never applied, because the apply block below checks the same 0x3
            // mask.
            wrapperLayoutVisibility = 0;
            bottomLayoutVisibility = 0;
            inputModelValue = null;
            inputModelTitle = null;
            inputModelDivider = false;
            errorTextVisibility = 0;
            inputModelIconRes = 0;
            inputModelPlaceholder = null;
            inputModelVisible = false;
            hintTextVisibility = 0;
            inputModelStyle = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setVisibility(iconViewVisibility);
            // The icon resource is passed to the component's image interface even when it is 0,
            // after the visibility has been set.
            mBindingComponent.getImageViewInterface().bindVectorResource(this.iconView, inputModelIconRes);
            // bottomLayout and wrapperLayout take opposite states from selected: selected true
            // hides the wrapper and shows the bottom row, and false does the reverse.
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            this.wrapperLayout.setVisibility(wrapperLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, inputModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, inputModelTitle);
            this.errorText.setSingleLine(inputModelDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, inputModelPlaceholder);
            // An empty value shows the error text and makes the hint text INVISIBLE, which keeps
            // its space in the layout; a non-empty value swaps the two.
            this.errorText.setVisibility(errorTextVisibility);
            this.hintText.setSingleLine(inputModelDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, inputModelValue);
            this.hintText.setVisibility(hintTextVisibility);
            android.widget.EditText inputEdit = this.inputEdit;
            // The edit field is enabled from the model's visible flag and hinted with its
            // placeholder.
            inputEdit.setEnabled(inputModelVisible);
            this.inputEdit.setHint(inputModelPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, inputModelValue);
            // The model's style is applied directly as the input type, guarded by a build SDK
            // check of at least 3.
            if(getBuildSdkInt() >= 3) {
                this.inputEdit.setInputType((inputModelStyle));
            }
        }
        // Only full invalidation attaches textWatcher, so setting a new model keeps the watcher
        // already on the field. The watcher always writes into whichever model is current.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcher);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputModel
        flag 1 (0x2L): null
    flag mapping end*/
}
