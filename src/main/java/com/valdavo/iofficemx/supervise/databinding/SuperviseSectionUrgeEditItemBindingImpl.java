/*
 * Binds an UrgeDetailViewModel to an editable urge row: a label, a title edit box, two switches
 * and a warning-message edit box. The model's note observable is registered in local slot 0 and
 * sets bit 1 when it changes. Setting the item sets bit 2, and invalidateAll sets bit 4.
 * executeBindings takes and clears the bits, re-reads the values whose masks match and writes the
 * matching views. The switch and warning-box listeners push user changes back into the model.
 */
package com.valdavo.iofficemx.supervise.databinding;

import app.supervise.viewmodel.UrgeDetailViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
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

public class SuperviseSectionUrgeEditItemBindingImpl extends SuperviseSectionUrgeEditItemBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    // Writes the first switch state back to the bound item.
    public InverseBindingListener firstSwitchCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = SuperviseSectionUrgeEditItemBindingImpl.getFirstSwitch(SuperviseSectionUrgeEditItemBindingImpl.this)
                    .isChecked();
            UrgeDetailViewModel urgeItem = SuperviseSectionUrgeEditItemBindingImpl.this.urgeItem;
            // With no item bound the toggle is not stored, and the switch keeps its new state
            // until a pass with bit 2 or 4 rewrites it.
            if (urgeItem != null) {
                urgeItem.setShowUrgeButton(checked);
            }
        }
    };
    // Writes the second switch state back to the bound item.
    public InverseBindingListener secondSwitchCheckedChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = SuperviseSectionUrgeEditItemBindingImpl.getSecondSwitch(SuperviseSectionUrgeEditItemBindingImpl.this)
                    .isChecked();
            UrgeDetailViewModel urgeItem = SuperviseSectionUrgeEditItemBindingImpl.this.urgeItem;
            if (urgeItem != null) {
                urgeItem.setUrgeEnabled(checked);
            }
        }
    };
    // Writes the edited warning message back to the bound item.
    public InverseBindingListener secondEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SuperviseSectionUrgeEditItemBindingImpl.getSecondEdit(SuperviseSectionUrgeEditItemBindingImpl.this));
            UrgeDetailViewModel urgeItem = SuperviseSectionUrgeEditItemBindingImpl.this.urgeItem;
            if (urgeItem != null) {
                urgeItem.setWarningMessage(textString);
            }
        }
    };
    /**
     * Bit 1 marks a note change, 2 a new urgeItem and 4 a full invalidation; the constructor
     * replaces the all-ones start value with 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final Switch firstSwitch;
    @NonNull
    public final Switch secondSwitch;
    @NonNull
    public final EditText secondEdit;

    public SuperviseSectionUrgeEditItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Six views are scanned: 0 root, 1 title edit, 2 label, 3 first switch, 4 second switch, 5
        // warning edit.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdMap));
    }

    public SuperviseSectionUrgeEditItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the note observable.
        super(bindingComponent, root, 1, (TextView) bindings[2]);

        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstEdit = (EditText) bindings[1];
        this.firstEdit.setTag(null);
        this.firstSwitch = (Switch) bindings[3];
        this.firstSwitch.setTag(null);
        this.secondSwitch = (Switch) bindings[4];
        this.secondSwitch.setTag(null);
        this.secondEdit = (EditText) bindings[5];
        this.secondEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String viewModelNoteObservableGet = null;
        UrgeDetailViewModel viewModel = this.urgeItem;
        String viewModelWarningMessage = null;
        boolean viewModelIsUrgeEnabled = false;
        ObservableField<String> viewModelNoteObservable = null;
        boolean viewModelIsShowUrgeButton = false;
        String viewModelTitle = null;

        // Mask 7 covers every bit, so the note is re-read and the label rewritten on any dirty
        // pass.
        long dirtyFlagsAsLong = dirtyFlags & 7L;
        if (dirtyFlagsAsLong != 0L) {

                    if (viewModel != null) {
                        viewModelNoteObservable = viewModel.getNoteObservable();
                    }
                    // Moves slot 0 onto the current item's note observable; a null item passes
                    // null and leaves the slot unregistered.
                    updateRegistration(0, viewModelNoteObservable);


                if (viewModelNoteObservable != null) {
                    viewModelNoteObservableGet = viewModelNoteObservable.get();
                }
            // 6 = 4 + 2: title, warning message and both switch states come from plain getters, so
            // they are re-read only when the item is replaced or everything is invalidated.
            if ((dirtyFlags & 6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.urgeEnabled
                        viewModelIsUrgeEnabled = viewModel.getUrgeEnabled();
                        // read viewModel.warningMessage
                        viewModelWarningMessage = viewModel.getWarningMessage();
                        // read viewModel.showUrgeButton
                        viewModelIsShowUrgeButton = viewModel.getShowUrgeButton();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
        }

        if (dirtyFlagsAsLong != 0L) {
            // The label shows the note, not the title; the title goes into the first edit box.
            TextViewBindingAdapter.setText(this.titleView, viewModelNoteObservableGet);
        }


        long dirtyFlagsAsLong2 = dirtyFlags & 6L;
        // Example: a note change alone gives flags 1, and 1 & 6 is 0, so the switches and edit
        // boxes keep what the user set. With a null item this pass writes null text and unchecks
        // both switches.
        if (dirtyFlagsAsLong2 != 0L) {
            TextViewBindingAdapter.setText(this.firstEdit, viewModelTitle);
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelIsShowUrgeButton);
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelIsUrgeEnabled);
            TextViewBindingAdapter.setText(this.secondEdit, viewModelWarningMessage);
        }
        // Only bit 4 attaches the listeners, so they are set once after construction or
        // invalidateAll and stay across item changes; only the two switches and the warning box
        // report user edits back.
        if ((dirtyFlags & 4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, null, this.firstSwitchCheckedChanged);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, this.secondSwitchCheckedChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, this.secondEditTextChanged);
        }
    }

    @SuppressWarnings("deprecation")
    public void setUrgeItem(@Nullable UrgeDetailViewModel urgeItem) {
        this.urgeItem = urgeItem;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.urgeItem);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeUrgeItemNoteObservable((ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUrgeItemNoteObservable(ObservableField<String> object, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 1; returning true lets the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.urgeItem == variableId) {
            setUrgeItem((UrgeDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Static accessors through which the anonymous inverse listeners reach the switches and the
     * warning box.
     */
    public static Switch getFirstSwitch(SuperviseSectionUrgeEditItemBindingImpl impl) {
        return impl.firstSwitch;
    }

    public static Switch getSecondSwitch(SuperviseSectionUrgeEditItemBindingImpl impl) {
        return impl.secondSwitch;
    }

    public static EditText getSecondEdit(SuperviseSectionUrgeEditItemBindingImpl impl) {
        return impl.secondEdit;
    }
}
