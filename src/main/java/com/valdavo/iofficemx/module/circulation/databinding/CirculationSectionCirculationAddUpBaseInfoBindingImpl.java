/*
 * Binds a MailDraft to a form section: receiver names, getCcNames and getBccNames text, two edit
 * fields, two checkboxes tied to the read-only and urgent states, and a remark shown in a WebView.
 * Values flow out through executeBindings whenever the draft is set (bit 0x1) or everything is
 * invalidated (bit 0x2). Values flow back through four InverseBindingListener fields, which write
 * checkbox and text changes into the current draft. Those listeners are attached to the widgets
 * only on a pass that carries bit 0x2, such as the one the constructor queues.
 */
package com.valdavo.iofficemx.module.circulation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.circulation.R;

import app.binding.WebContentBindings;

import circulation.model.MailDraft;

import cn.rongcloud.sealmeeting.BR;

public class CirculationSectionCirculationAddUpBaseInfoBindingImpl extends CirculationSectionCirculationAddUpBaseInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 10 to 19 are found by id and only handed to the parent binding; executeBindings
        // writes none of them.
        sViewsWithIds.put(R.id.rlAddLayout, 10);
        sViewsWithIds.put(R.id.tvReceiverLabel, 11);
        sViewsWithIds.put(R.id.btnAddReceiver, 12);
        sViewsWithIds.put(R.id.layoutCopy, 13);
        sViewsWithIds.put(R.id.layoutBcc, 14);
        sViewsWithIds.put(R.id.tvSubjectLabel, 15);
        sViewsWithIds.put(R.id.rvAutoConfirm, 16);
        sViewsWithIds.put(R.id.secretSendTopDivider, 17);
        sViewsWithIds.put(R.id.layoutSecretSend, 18);
        sViewsWithIds.put(R.id.tvSecretSendText, 19);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView summaryText;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.CheckBox sendCheckBox;
    // Inverse Binding Event Handlers
    public InverseBindingListener secretCheckListener = new InverseBindingListener() {
        // Runs when sendCheckBox changes. The checkbox shows !isReadOnly(), so the negation is
        // written back; for example, unchecking it calls setReadOnly(true).
        @Override
        public void onChange() {
            // Inverse of !mViewModel.isReadOnly()
            //         is mViewModel.setReadOnly(!checked)
            boolean callbackArg_0 = !(sendCheckBox.isChecked());
            // mViewModel
            MailDraft mViewModel = viewModel;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;



            // With no draft set, the change is dropped rather than stored.
            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {



                mViewModel.setReadOnly(callbackArg_0);
            }
        }
    };
    public InverseBindingListener confirmCheckListener = new InverseBindingListener() {
        // confirmCheckBox shows !isUrgent(), so checking it calls setUrgent(false) and unchecking
        // it calls setUrgent(true).
        @Override
        public void onChange() {
            // Inverse of !mViewModel.isUrgent()
            //         is mViewModel.setUrgent(!checked)
            boolean callbackArg_0 = !(confirmCheckBox.isChecked());
            // mViewModel
            MailDraft mViewModel = viewModel;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;



            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {



                mViewModel.setUrgent(callbackArg_0);
            }
        }
    };
    /**
     * Copies subjectEdit's text into the draft's title (its subject) on every text change.
     */
    public InverseBindingListener subjectListener = new InverseBindingListener() {
        // getTextString gives the current text of subjectEdit as a String. executeBindings writes
        // getTitle() back into the same field, closing the loop.
        @Override
        public void onChange() {
            // Inverse of mViewModel.getTitle()
            //         is mViewModel.setTitle((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subjectEdit);
            // mViewModel
            MailDraft mViewModel = viewModel;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;



            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {




                mViewModel.setTitle(callbackArg_0);
            }
        }
    };
    /**
     * Reads titleEdit and writes the draft's content.
     */
    public InverseBindingListener contentListener = new InverseBindingListener() {
        // titleEdit is the field that executeBindings fills from getContent(), so this listener is
        // its write-back side. A null draft drops the text.
        @Override
        public void onChange() {
            // Inverse of mViewModel.getContent()
            //         is mViewModel.setContent((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEdit);
            // mViewModel
            MailDraft mViewModel = viewModel;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;



            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {




                mViewModel.setContent(callbackArg_0);
            }
        }
    };

    public CirculationSectionCirculationAddUpBaseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, indices 0 to 19, cover every view the second constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public CirculationSectionCirculationAddUpBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[15]
            );
        // executeBindings loads the remark through mBindingComponent.getWebViewInterface(), so a
        // component providing WebContentBindings is required from the start.
        ensureBindingComponentIsNotNull(WebContentBindings.class);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[3];
        this.summaryText.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.webView = (android.webkit.WebView) bindings[7];
        this.webView.setTag(null);
        this.sendCheckBox = (android.widget.CheckBox) bindings[9];
        this.sendCheckBox.setTag(null);
        this.confirmCheckBox.setTag(null);
        this.subjectEdit.setTag(null);
        this.receiverText.setTag(null);
        this.titleEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 triggers both the value block and the listener block of executeBindings,
                // so after invalidateAll all four listeners are set again.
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
        // Only BR.viewModel is handled; other ids return false. A value that is not a MailDraft
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MailDraft) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, which refreshes values but does not reattach listeners. The listeners
     * read the viewModel field at change time, so they already see the new draft.
     */
    public void setViewModel(@Nullable MailDraft ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // The snapshot decides both blocks below. For example, flags 0x1 refresh the values
            // only, and 0x2 also attaches the listeners.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubject = null;
        java.lang.String viewModelRemark = null;
        java.lang.String viewModelTitle = null;
        boolean ViewModelIsUrgent = false;
        MailDraft viewModel = this.viewModel;
        int viewModelRemarkEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelReceiverNames = null;
        boolean ViewModelReadOnly = false;
        java.lang.String viewModelBccNames = null;
        boolean viewModelRemarkEmpty = false;
        boolean ViewModelIsReadOnly = false;
        java.lang.String viewModelCcNames = null;

        // A null draft leaves the strings null and both booleans false. After the negations below,
        // both checkboxes then become checked.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // viewModelTitle holds getContent() and viewModelSubject holds getTitle(); they go
                // to titleEdit and subjectEdit respectively.
                viewModelTitle = viewModel.getContent();
                ViewModelIsUrgent = viewModel.isUrgent();
                viewModelSubject = viewModel.getTitle();
                viewModelReceiverNames = viewModel.getReceiverNames();
                ViewModelReadOnly = viewModel.isReadOnly();
                viewModelRemark = viewModel.getRemark();
                viewModelBccNames = viewModel.getBccNames();
                viewModelCcNames = viewModel.getCcNames();
            }

            // read !(viewModel.isReadOnly())
            ViewModelIsReadOnly = !(ViewModelReadOnly);

            // read !(viewModel.isUrgent())
            ViewModelIsUrgent = !(ViewModelIsUrgent);

            // isEmpty is called only on a non-null remark, so a null remark leaves
            // viewModelRemarkEmpty false and contentLayout VISIBLE.
            if (viewModelRemark != null) {
                // read viewModel.remark.isEmpty()
                viewModelRemarkEmpty = viewModelRemark.isEmpty();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelRemarkEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.remark.isEmpty() ? View.GONE : View.VISIBLE
                viewModelRemarkEmptyViewGONEViewVISIBLE = ((viewModelRemarkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null draft, every text view is set from null and the WebView is asked to load
            // a null remark.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCcNames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelBccNames);
            mBindingComponent.getWebViewInterface().loadContent(this.webView, viewModelRemark);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sendCheckBox, ViewModelIsReadOnly);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.confirmCheckBox, ViewModelIsUrgent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectEdit, viewModelSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverText, viewModelReceiverNames);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, viewModelTitle);
            // Example: a remark of length zero sets contentLayout to GONE; a null or non-empty
            // remark sets it to VISIBLE.
            this.contentLayout.setVisibility(viewModelRemarkEmptyViewGONEViewVISIBLE);
        }
        // Passes caused by setViewModel alone skip this block, since 0x1 & 0x2 is zero. Attaching
        // happens on the first pass after construction and after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sendCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)secretCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.confirmCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)confirmCheckListener);
            // Only the inverse listener is installed; the before, on and after text-change
            // callbacks are all null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subjectEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subjectListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.remark.isEmpty() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): viewModel.remark.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
