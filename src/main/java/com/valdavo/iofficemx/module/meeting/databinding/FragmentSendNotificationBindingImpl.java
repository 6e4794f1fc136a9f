/*
 * Two-way binds a notice model's title and message to the two EditText fields of a
 * send-notification layout. setModel, or setVariable with the sendNotice id, stores the model,
 * sets a dirty bit and requests a rebind. executeBindings later consumes the dirty bits, copies
 * getTitle and getMessage into the fields and, on a full rebind, installs text watchers. Those
 * watchers fire the two inverse listeners, which read the field text and write it back through
 * setTitle and setMessage. mDirtyFlags is the shared state, and every read or write of it holds
 * the lock on the binding itself.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.R;

import cn.rongcloud.sealmeeting.BR;

public class FragmentSendNotificationBindingImpl extends FragmentSendNotificationBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The two buttons are found by id and land in slots 3 and 4 of the bindings array. The
        // constructor passes slot 4, then slot 3, to the superclass constructor.
        sViewsWithIds.put(R.id.btnCancel, 3);
        sViewsWithIds.put(R.id.btnSend, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText titleEdit;
    @NonNull
    public final android.widget.EditText messageEdit;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener titleChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of notice.title is notice.setTitle(text)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEdit);
            // localize variables for thread safety
            com.valdavo.iofficemx.module.meeting.network.model.SendNoticeModel notice = mNotice;

            boolean notice_JavaLangObjectNull = false;

            notice_JavaLangObjectNull = (notice) != (null);
            // A null model turns the edit into a no-op, so text typed before setModel is called is
            // not stored anywhere.
            if (notice_JavaLangObjectNull) {
                notice.setTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Mirrors the title listener for the message field. It only runs after executeBindings has
     * installed it as the message field's watcher during a full rebind.
     */
    public androidx.databinding.InverseBindingListener messageChangedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of notice.message is notice.setMessage(text)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEdit);
            // localize variables for thread safety
            com.valdavo.iofficemx.module.meeting.network.model.SendNoticeModel notice = mNotice;

            boolean notice_JavaLangObjectNull = false;

            notice_JavaLangObjectNull = (notice) != (null);
            if (notice_JavaLangObjectNull) {
                notice.setMessage(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentSendNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 5-slot array. The next constructor reads slot 0
        // as the root layout, slots 1 and 2 as the title and message fields, and slots 3 and 4 as
        // the id-mapped buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentSendNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each view carried so that mapBindings could locate it.
        this.rootLayout.setTag(null);
        this.titleEdit = (android.widget.EditText) bindings[1];
        this.titleEdit.setTag(null);
        this.messageEdit = (android.widget.EditText) bindings[2];
        this.messageEdit.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the fields get the model text and their watchers without
        // any further call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits. 0x2 alone still passes the
                // 0x3 mask in executeBindings, so both the text and the watchers are refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the sendNotice id is accepted, and any other id returns false. An object of the
        // wrong type makes the cast throw ClassCastException.
        if (BR.sendNotice == variableId) {
            setModel((com.valdavo.iofficemx.module.meeting.network.model.SendNoticeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.valdavo.iofficemx.module.meeting.network.model.SendNoticeModel Model) {
        this.mNotice = Model;
        synchronized(this) {
            // Bit 0x1 marks only the model as changed. The next pass rewrites the text but does
            // not reinstall the watchers, because that needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sendNotice);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setModel arriving during the rest of the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = null;
        java.lang.String title = null;
        com.valdavo.iofficemx.module.meeting.network.model.SendNoticeModel notice = mNotice;

        // For example, after only a setModel the flags are 0x1, and 0x1 & 0x3 = 1, so the text is
        // rewritten.
        long dirtyFlagsOrNotice = dirtyFlags & 0x3L;
        if (dirtyFlagsOrNotice != 0) {
                // With a null model, title and message stay null and both fields are set to null
                // text.
                if (notice != null) {
                    // read notice.message
                    message = notice.getMessage();
                    // read notice.title
                    title = notice.getTitle();
                }
        }
        if (dirtyFlagsOrNotice != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEdit, message);
        }
        // On the first pass the model text is written before any watcher exists, so filling the
        // fields does not echo back into the model.
        if ((dirtyFlags & 0x2L) != 0) {
                // two-way binding: push edits back into the model
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleChangedListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageChangedListener);
        }
    }
    // dirty flags: 0x1 notice changed, 0x2 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
