/*
 * Binds a RadioQuestion to a row holding a radio button, a required-field label, an answer
 * EditText and an options container. Two of the item's values are observable fields, registered as
 * local field 0 (checked state) and local field 1 (options visibility). Their changes reach
 * onFieldChange and set their own dirty bits without rebinding the rest. Plain getters are reread
 * only when the item is replaced or all bindings are invalidated. textListener carries edits back
 * through setAnswerText, and each executeBindings pass selects its work with masks over the four
 * bits listed at mDirtyFlags.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

import app.survey.model.RadioQuestion;

public class SurveyItemDetailsRadioBindingImpl extends SurveyItemDetailsRadioBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout optionsContainer;
    @NonNull
    public final EditText editText;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextView label;
    // Inverse Binding Event Handlers
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.getAnswerText()
            //         is item.setAnswerText((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            RadioQuestion item = mItem;

            if (item != null) {
                item.setAnswerText(callbackArg_0);
            }
        }
    };
    // bit 0: item.checkedState, bit 1: item.visibility, bit 2: item, bit 3: initial binding of the text watcher
    public long mDirtyFlags = -1L;

    public SurveyItemDetailsRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: container 0, radio button 1, options container 2, label 3 and
        // edit text 4, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SurveyItemDetailsRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two observable local fields; their ids are the ones used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.radioButton = (RadioButton) bindings[1];
        this.radioButton.setTag(null);
        this.optionsContainer = (LinearLayout) bindings[2];
        this.optionsContainer.setTag(null);
        this.label = (TextView) bindings[3];
        this.label.setTag(null);
        this.editText = (EditText) bindings[4];
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone is enough, because every mask in executeBindings includes it, so all
            // views are refreshed and the text watcher is attached.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.surveyRadioBean == variableId) {
            setItem((RadioQuestion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable RadioQuestion Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 2 marks the item itself as replaced. All three masks in executeBindings include
            // it, so every view is refreshed and both observables are re-registered against the
            // new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.surveyRadioBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field id given to updateRegistration: 0 is the checked state and 1
        // is the options visibility; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onBooleanFieldChanged((ObservableField) object, fieldId);
            case 1 :
                return onIntegerFieldChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onBooleanFieldChanged(ObservableField<Boolean> observable_, int fieldId) {
        // Returning true records the change so that a rebind follows; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onIntegerFieldChanged(ObservableField<Integer> observable_, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 1 reruns only the visibility branches (mask 0xe) of executeBindings.
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.Integer> itemVisibility = null;
        int optionsVisibility = 0;
        boolean itemEnabled = false;
        java.lang.String itemAnswerText = null;
        java.lang.Boolean itemRequiredFlag = null;
        java.lang.String itemRemark = null;
        RadioQuestion item = mItem;
        boolean javaLangBooleanSafeUnboxItemRequiredFlag = false;
        ObservableField<java.lang.Boolean> itemCheckedState = null;
        int ViewVISIBLEViewGONE = 0;
        boolean javaLangBooleanSafeUnboxItemCheckedState = false;

        // 0xf covers all four bits; when none is set, no value is read.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is bit 2 or bit 3 (item replaced or full rebind), the only times the plain
            // getters are read.
            if ((dirtyFlags & 0xcL) != 0) {

                // With no item, enabled stays false and the required flag stays null, which
                // safeUnbox turns into false, so the label becomes GONE.
                if (item != null) {
                    itemEnabled = item.isEnabled();
                    itemRequiredFlag = item.getRequiredFlag();
                    itemAnswerText = item.getAnswerText();
                    itemRemark = item.getRemark();
                }

                // read safeUnbox(item.requiredFlag)
                javaLangBooleanSafeUnboxItemRequiredFlag = ViewDataBinding.safeUnbox(itemRequiredFlag);
                if((dirtyFlags & 0xcL) != 0) {
                    if(javaLangBooleanSafeUnboxItemRequiredFlag) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read safeUnbox(item.requiredFlag) ? View.VISIBLE : View.GONE
                ViewVISIBLEViewGONE = ((javaLangBooleanSafeUnboxItemRequiredFlag) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xd is bit 0, 2 or 3. Re-registering local field 0 moves the listener to the current
            // item's checked-state field, or drops it when there is none.
            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    itemCheckedState = item.getCheckedState();
                }
                updateRegistration(0, itemCheckedState);

                // read safeUnbox(item.checkedState.get())
                javaLangBooleanSafeUnboxItemCheckedState = ViewDataBinding.safeUnbox(itemCheckedState != null ? itemCheckedState.get() : null);
            }
            // Likewise 0xe is bit 1, 2 or 3 for local field 1. A missing field or value unboxes to
            // 0, which is View.VISIBLE, so the options stay shown.
            if ((dirtyFlags & 0xeL) != 0) {

                if (item != null) {
                    itemVisibility = item.getVisibility();
                }
                updateRegistration(1, itemVisibility);

                // read safeUnbox(item.visibility.get())
                optionsVisibility = ViewDataBinding.safeUnbox(itemVisibility != null ? itemVisibility.get() : null);
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Written only when the checked state, the item or everything is dirty, so a
            // visibility change alone leaves the button untouched.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, javaLangBooleanSafeUnboxItemCheckedState);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.radioButton.setEnabled(itemEnabled);
            // The radio button's own text is the item's remark.
            TextViewBindingAdapter.setText(this.radioButton, itemRemark);
            this.label.setVisibility(ViewVISIBLEViewGONE);
            this.editText.setEnabled(itemEnabled);
            TextViewBindingAdapter.setText(this.editText, itemAnswerText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.optionsContainer.setVisibility(optionsVisibility);
        }
        // The watcher is attached only on the full-rebind pass, so it persists across item changes
        // and reads mItem when it fires.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
    }

    public static EditText getEditText(SurveyItemDetailsRadioBindingImpl binding){
        return binding.editText;
    }
}
