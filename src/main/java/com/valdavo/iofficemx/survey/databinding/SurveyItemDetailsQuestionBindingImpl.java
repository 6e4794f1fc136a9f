/*
 * Binds one TextAnswerQuestion to an EditText in both directions: executeBindings copies the
 * item's enabled state, placeholder hint and edit answer into the field, and textListener writes
 * each text change back through setEditAnswer. setItem and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates only what they select. The text watcher is attached only on a pass after
 * invalidateAll, so it is added once at construction rather than on every item change.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

import app.survey.model.TextAnswerQuestion;

public class SurveyItemDetailsQuestionBindingImpl extends SurveyItemDetailsQuestionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText editText;
    // Inverse Binding Event Handlers
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.getEditAnswer()
            //         is item.setEditAnswer((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            TextAnswerQuestion item = mItem;

            if (item != null) {
                item.setEditAnswer(callbackArg_0);
            }
        }
    };
    // bit 0: item, bit 1: initial binding of the text watcher
    public long mDirtyFlags = -1L;

    public SurveyItemDetailsQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two views, index 0 for the root container and index 1
        // for the text field, in the order the next constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SurveyItemDetailsQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange never has a field to report and
        // returns false.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.editText = (EditText) bindings[1];
        this.editText.setTag(null);
        setRootTag(root);
        // Bit 1 makes the first pass bind the text and attach the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending bit 0, but the 0x3 mask in
            // executeBindings still rebinds every view when only bit 1 is set.
            mDirtyFlags = 0x2L;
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
        // Only the question variable id is accepted; any other id returns false, so the caller can
        // tell that the variable does not belong to this layout.
        if (BR.surveyQuestionBean == variableId) {
            setItem((TextAnswerQuestion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable TextAnswerQuestion Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.surveyQuestionBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setItem arriving during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemEditAnswer = null;
        java.lang.String itemPlaceholder = null;
        boolean itemEnabled = false;
        TextAnswerQuestion item = mItem;

        // 0x3 covers bit 0 (new item) and bit 1 (full rebind); with a null item the field ends up
        // disabled, with no hint and no text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemPlaceholder = item.getPlaceholder();
                itemEditAnswer = item.getEditAnswer();
                itemEnabled = item.isEnabled();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            editText.setEnabled(itemEnabled);
            editText.setHint(itemPlaceholder);
            TextViewBindingAdapter.setText(this.editText, itemEditAnswer);
        }
        // Only bit 1 is tested, so changing items keeps the one watcher, which reads mItem
        // whenever it fires.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
    }

    public static EditText getEditText(SurveyItemDetailsQuestionBindingImpl binding){
        return binding.editText;
    }
}
