/*
 * Binds a MultiChoiceQuestion to a row of checkbox, container, title, editable input and error
 * text, in both directions. Forward, executeBindings reads the item's plain getters and three
 * ObservableFields for visibility, hint text and checked state. It registers those fields in local
 * slots 0 to 2 so that their changes come back through onFieldChange. The flags are 0x1, 0x2 and
 * 0x4 for those fields, 0x8 for a new item and 0x10 for a full refresh. Each group of views is
 * written only when a flag it depends on is set. Backward, inputListener copies typed text into
 * the item's answer text.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

import app.survey.model.MultiChoiceQuestion;

public class SurveyItemDetailsMultipleBindingImpl extends SurveyItemDetailsMultipleBinding  {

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
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.EditText inputEdit;
    @NonNull
    public final android.widget.TextView errorView;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener inputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            MultiChoiceQuestion item = mItem;
            // item != null
            boolean itemJavaLangObjectNull = false;



            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                // Only the item's answer text changes. Nothing here marks a dirty bit, so this
                // edit does not rebind the views.
                item.setAnswerText(callbackArg_0);
            }
        }
    };

    public SurveyItemDetailsMultipleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SurveyItemDetailsMultipleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, matching the three ObservableFields registered in
        // executeBindings.
        super(bindingComponent, root, 3
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.inputEdit = (android.widget.EditText) bindings[4];
        this.inputEdit.setTag(null);
        this.errorView = (android.widget.TextView) bindings[5];
        this.errorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is the full-refresh bit. Every mask tested in executeBindings
                // includes it, so the first pass writes all views and attaches the text watcher.
                mDirtyFlags = 0x10L;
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
        // Only BR.surveyMultipleBean is taken, not BR.item; other ids return false.
        if (BR.surveyMultipleBean == variableId) {
            setItem((MultiChoiceQuestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable MultiChoiceQuestion Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is the item bit. It is in masks 0x19, 0x18, 0x1a and 0x1c but not in 0x10, so a
            // new item rewrites every view but leaves the watcher as it was.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.surveyMultipleBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler reacts only to
        // BR._all and marks just its own field's bit.
        switch (localFieldId) {
            case 0 :
                return onIntFieldChange((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onStringFieldChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onBooleanFieldChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onIntFieldChange(androidx.databinding.ObservableField<java.lang.Integer> Item, int fieldId) {
        // ObservableField.set reports with BR._all, so a set on the field lands here. Any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 is the visibility field; only the container visibility, tested with mask
                // 0x19, is rewritten.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStringFieldChange(androidx.databinding.ObservableField<java.lang.String> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 is the hint field, tested with mask 0x1a, which only updates the error
                // view's text.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBooleanFieldChange(androidx.databinding.ObservableField<java.lang.Boolean> Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 is the checked-state field, tested with mask 0x1c, which only updates
                // the checkbox's checked state.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String itemHintTextGet = null;
        java.lang.Boolean itemRequiredFlagGet = null;
        boolean itemIsRequired = false;
        boolean itemIsEnabled = false;
        androidx.databinding.ObservableField<java.lang.Integer> itemVisibility = null;
        int itemVisibilityGet = 0;
        java.lang.String itemAnswerText = null;
        boolean itemCheckedStateGet = false;
        int itemRequiredFlagVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> itemCheckedState = null;
        java.lang.String itemAnswer = null;
        androidx.databinding.ObservableField<java.lang.String> itemHintText = null;
        int itemRequiredVisibility = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // get item
        MultiChoiceQuestion item = mItem;

        // 0x1f is the union of all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (item != null) {
                        // read item.visibility
                        itemVisibility = item.getVisibility();
                    }
                    // Registers the current visibility field in slot 0, replacing any earlier one.
                    // A null item passes null, so nothing is observed in that slot.
                    updateRegistration(0, itemVisibility);
        
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. A null field also
                // leaves 0, so by default the container is shown.
                if (itemVisibility != null) {
                    // read item.visibility.get()
                    itemVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(itemVisibility.get());
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                if (item != null) {
                    // read item.requiredFlag
                    itemRequiredFlagGet = item.getRequiredFlag();
                    // read item.enabled
                    itemIsEnabled = item.isEnabled();
                    // read item.required
                    itemIsRequired = item.getRequired();
                    // read item.answerText
                    itemAnswerText = item.getAnswerText();
                    // read item.answer
                    itemAnswer = item.getAnswer();
                }


                // In the two visibilities computed below, 0 is View.VISIBLE and 8 is View.GONE. A
                // true required flag shows the error view, and a true requiredFlag shows the
                // title.
                if(itemIsRequired) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // safeUnbox maps a null requiredFlag to false, which gives the title visibility 8.
                if(androidx.databinding.ViewDataBinding.safeUnbox(itemRequiredFlagGet)) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read item.required ? 0 : 8
                itemRequiredVisibility = ((itemIsRequired) ? (0) : (8));
                // read item.requiredFlag ? 0 : 8
                itemRequiredFlagVisibility = ((androidx.databinding.ViewDataBinding.safeUnbox(itemRequiredFlagGet)) ? (0) : (8));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (item != null) {
                        // read item.hintText
                        itemHintText = item.getHintText();
                    }
                    // Slot 1 tracks the hint field the same way, so a set on it arrives as bit
                    // 0x2.
                    updateRegistration(1, itemHintText);


                if (itemHintText != null) {
                    // read item.hintText.get()
                    itemHintTextGet = itemHintText.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (item != null) {
                        // read item.checkedState
                        itemCheckedState = item.getCheckedState();
                    }
                    // Slot 2 tracks the checked-state field. A null value unboxes to false, which
                    // leaves the box unchecked.
                    updateRegistration(2, itemCheckedState);


                if (itemCheckedState != null) {
                    // read item.checkedState.get()
                    itemCheckedStateGet = androidx.databinding.ViewDataBinding.safeUnbox(itemCheckedState.get());
                }
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemCheckedStateGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Enabled state, answer texts and both visibilities come only from plain getters. They
            // refresh only on a new item or a full pass, never on field changes.
            this.checkBox.setEnabled(itemIsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemAnswer);
            this.titleView.setVisibility(itemRequiredFlagVisibility);
            this.inputEdit.setEnabled(itemIsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, itemAnswerText);
            this.errorView.setVisibility(itemRequiredVisibility);
        }
        // Example: after only the visibility field changes, dirtyFlags is 0x1. 0x1 & 0x19 is
        // nonzero, so this runs, while 0x18, 0x1a and 0x1c give zero and the other views stay as
        // they are.
        if ((dirtyFlags & 0x19L) != 0) {

            this.containerLayout.setVisibility(itemVisibilityGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The inverse-binding watcher is attached only on a full pass. The constructor calls
            // invalidateAll, so the first bind attaches it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The hint text is written to errorView, whose visibility follows item.required.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorView, itemHintTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
