/*
 * Binds a ReportDetailViewModel to an editable report row: a milestone label, two edit boxes for
 * title and content, a progress label and a seek bar. Three observable fields of the model are
 * registered in local slots 0 to 2, and their change callbacks set dirty bits 1, 2 and 4. Setting
 * the item sets bit 8, and invalidateAll sets bit 16. executeBindings takes and clears the bits,
 * re-reads only the values whose masks match and writes only the matching views. Text typed into
 * the two boxes flows back to the model through the inverse listeners, which are attached once on
 * a full invalidation.
 */
package com.valdavo.iofficemx.supervise.databinding;

import app.supervise.viewmodel.ReportDetailViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

public class SuperviseSectionReportEditItemBindingImpl extends SuperviseSectionReportEditItemBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    // Writes the edited title back to the bound item.
    public InverseBindingListener firstEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SuperviseSectionReportEditItemBindingImpl.getFirstEdit(SuperviseSectionReportEditItemBindingImpl.this));
            ReportDetailViewModel reportItem = SuperviseSectionReportEditItemBindingImpl.this.reportItem;
            // With no item bound the typed text is not stored anywhere; the box still shows it.
            if (reportItem != null) {
                // Nothing here marks the binding dirty; the boxes are rewritten only when bit 8 or
                // 16 is set.
                reportItem.setTitle(textString);
            }
        }
    };
    // Writes the edited content back to the bound item.
    public InverseBindingListener secondEditTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(SuperviseSectionReportEditItemBindingImpl.getSecondEdit(SuperviseSectionReportEditItemBindingImpl.this));
            ReportDetailViewModel reportItem = SuperviseSectionReportEditItemBindingImpl.this.reportItem;
            if (reportItem != null) {
                reportItem.setContent(textString);
            }
        }
    };
    /**
     * Bit 1 is the progress text, 2 the milestone name, 4 the progress (one per registered
     * observable), 8 a new reportItem and 16 a full invalidation; the constructor replaces the
     * all-ones start value with 16.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final EditText secondEdit;
    @NonNull
    public final TextView valueView;

    public SuperviseSectionReportEditItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Six views are scanned: 0 root, 1 title edit, 2 title label, 3 content edit, 4 seek bar,
        // 5 progress label.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdMap));
    }

    public SuperviseSectionReportEditItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local field slots match the three observables registered in executeBindings.
        super(bindingComponent, root, 3, (TextView) bindings[2], (SeekBar) bindings[4]);

        this.titleView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstEdit = (EditText) bindings[1];
        this.firstEdit.setTag(null);
        this.secondEdit = (EditText) bindings[3];
        this.secondEdit.setTag(null);
        this.valueView = (TextView) bindings[5];
        this.valueView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets bit 16, so the first pass reads every value and attaches the text watchers.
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
        ReportDetailViewModel viewModel = this.reportItem;
        String viewModelTitle = null;
        String viewModelContent = null;
        int viewModelProgress = 0;
        ObservableField<String> viewModelProgressTextObservable = null;
        String viewModelProgressTextObservableGet = null;
        ObservableField<String> viewModelMilepostNameObservable = null;
        String viewModelMilepostNameObservableGet = null;
        ObservableField<Integer> viewModelProgressObservable = null;
        Integer viewModelProgressObservableGet = null;

        // Mask 31 covers all five bits; each value is computed only inside this block and keeps
        // its default otherwise.
        long dirtyFlagsAsLong = dirtyFlags & 31L;
        if (dirtyFlagsAsLong != 0L) {


            // 25 = 16 + 8 + 1: the progress text is re-read when it changed, when the item was
            // replaced, or on a full invalidation.
            if ((dirtyFlags & 25L) != 0) {

                    if (viewModel != null) {
                        viewModelProgressTextObservable = viewModel.getProgressTextObservable();
                    }
                    // Moves slot 0 onto the current observable, so a replaced item's old
                    // observable stops triggering rebinds; a null item passes null and leaves the
                    // slot empty.
                    updateRegistration(0, viewModelProgressTextObservable);


                if (viewModelProgressTextObservable != null) {
                    viewModelProgressTextObservableGet = viewModelProgressTextObservable.get();
                }
            }
            // 24 = 16 + 8: title and content come from plain getters, so they are re-read only
            // when the item is replaced or everything is invalidated, never on an observable
            // change.
            if ((dirtyFlags & 24L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
            }
            // 26 = 16 + 8 + 2 applies the same rule to the milestone name in slot 1.
            if ((dirtyFlags & 26L) != 0) {

                    if (viewModel != null) {
                        viewModelMilepostNameObservable = viewModel.getMilepostNameObservable();
                    }
                    updateRegistration(1, viewModelMilepostNameObservable);


                if (viewModelMilepostNameObservable != null) {
                    viewModelMilepostNameObservableGet = viewModelMilepostNameObservable.get();
                }
            }
            // 28 = 16 + 8 + 4 applies the same rule to the progress in slot 2.
            if ((dirtyFlags & 28L) != 0) {

                    if (viewModel != null) {
                        viewModelProgressObservable = viewModel.getProgressObservable();
                    }
                    updateRegistration(2, viewModelProgressObservable);


                if (viewModelProgressObservable != null) {
                    viewModelProgressObservableGet = viewModelProgressObservable.get();
                }

                // safeUnbox turns a null Integer into 0, so a missing item or an empty observable
                // moves the seek bar to 0.
                viewModelProgress = ViewDataBinding.safeUnbox(viewModelProgressObservableGet);
            }
        }

        if ((dirtyFlags & 26L) != 0L) {
            // The milestone name goes into the title label, not into the title edit box.
            TextViewBindingAdapter.setText(this.titleView, viewModelMilepostNameObservableGet);
        }
        // Example: a progress change alone gives flags 4, and 4 & 24 is 0, so the edit boxes are
        // not rewritten while the user types.
        if ((dirtyFlags & 24L) != 0L) {
            TextViewBindingAdapter.setText(this.firstEdit, viewModelTitle);
            TextViewBindingAdapter.setText(this.secondEdit, viewModelContent);
        }
        // Only bit 16 attaches the watchers, so they are set once after construction or
        // invalidateAll and stay in place across item changes.
        if ((dirtyFlags & 16L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, this.firstEditTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, this.secondEditTextChanged);
        }
        if ((dirtyFlags & 25L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, viewModelProgressTextObservableGet);
        }
        if ((dirtyFlags & 28L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.progressBar, viewModelProgress);
        }
    }

    @SuppressWarnings("deprecation")
    public void setReportItem(@Nullable ReportDetailViewModel reportItem) {
        this.reportItem = reportItem;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.reportItem);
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
            mDirtyFlags = 16L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 is progress text, 1 milestone name,
        // 2 progress.
        switch (localFieldId) {
            case 0:
                return onChangeReportItemProgressTextObservable((ObservableField) object, fieldId);
            case 1:
                return onChangeReportItemMilepostNameObservable((ObservableField) object, fieldId);
            case 2:
                return onChangeReportItemProgressObservable((ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeReportItemProgressTextObservable(ObservableField<String> object, int fieldId) {
        // Only a whole-value change (BR._all) marks the row dirty; returning true lets the base
        // class schedule a rebind, while false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }

    }
    public final boolean onChangeReportItemMilepostNameObservable(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }

    }
    public final boolean onChangeReportItemProgressObservable(ObservableField<Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.reportItem == variableId) {
            setReportItem((ReportDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Static accessor through which the anonymous inverse listener reaches the title edit box.
     */
    public static EditText getFirstEdit(SuperviseSectionReportEditItemBindingImpl impl) {
        return impl.firstEdit;
    }

    public static EditText getSecondEdit(SuperviseSectionReportEditItemBindingImpl impl) {
        return impl.secondEdit;
    }
}
