/*
 * Binds a DocumentModel to a document list row. setDocument raises dirty bit 0x1 and invalidateAll
 * raises 0x2; executeBindings snapshots and clears the bits under the instance lock and reads the
 * document once. It then formats the code, secret level and urgency through string resources and
 * writes them together with the title, creator, date and avatar. The seven row views reach the
 * base class through the constructor, and this class keeps only the root layout.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.voicehelper.R;
import com.valdavo.iofficemx.module.voicehelper.bean.DocumentModel;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

public class AdapterVoiceDocListBindingImpl extends AdapterVoiceDocListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // all bindings start dirty
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public AdapterVoiceDocListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 the avatar and 2 to 7 the six text views, matching the
        // casts below; sViewsWithIds is null, so every view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AdapterVoiceDocListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // bindAvatar is reached through mBindingComponent in executeBindings, so a component
        // providing ImageBindings is required.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.avatar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.creatorText.setTag(null);
        this.dateText.setTag(null);
        this.titleText.setTag(null);
        this.codeText.setTag(null);
        this.secretText.setTag(null);
        this.urgencyText.setTag(null);
        setRootTag(root);
        // Setting the flags to 0x2 makes the first pass fill the row even before setDocument is
        // called.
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
        // Only the document id is accepted; any other id returns false, and a value of another
        // type fails on the cast.
        if (BR.document == variableId) {
            setDocument((DocumentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDocument(@Nullable DocumentModel document) {
        this.mDocument = document;
        synchronized(this) {
            // OR keeps a pending 0x2, so a document set right after construction leaves the flags
            // at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.document);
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
            // Clearing under the lock lets a setter that runs during the view updates raise its
            // bit again and schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String documentUrgencyLevel = null;
        java.lang.String documentTitle = null;
        java.lang.String secretTextResourcesGetStringDocumentListSecretDocumentSecretLevel = null;
        java.lang.String documentCode = null;
        java.lang.String documentSecretLevel = null;
        java.lang.String urgencyTextResourcesGetStringDocumentListUrgencyDocumentUrgencyLevel = null;
        java.lang.String codeTextResourcesGetStringDocumentListCodeDocumentCode = null;
        DocumentModel document = mDocument;
        java.lang.String documentCreator = null;
        java.lang.String documentCreateDateText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no document every value stays null, yet the label formatting below still
                // runs.
                if (document != null) {
                    // read document.urgencyLevel
                    documentUrgencyLevel = document.getUrgencyLevel();
                    // read document.title
                    documentTitle = document.getTitle();
                    // read document.code
                    documentCode = document.getCode();
                    // read document.creator
                    documentCreator = document.getCreator();
                    // read document.secretLevel
                    documentSecretLevel = document.getSecretLevel();
                    // read document.createDateText()
                    documentCreateDateText = document.createDateText();
                }


                // Each label is built from a format resource, with the raw value as its argument,
                // using that text view's own resources; with no document, the null value is passed
                // as the argument.
                urgencyTextResourcesGetStringDocumentListUrgencyDocumentUrgencyLevel = urgencyText.getResources().getString(R.string.document_list_urgency, documentUrgencyLevel);
                codeTextResourcesGetStringDocumentListCodeDocumentCode = codeText.getResources().getString(R.string.document_list_code, documentCode);
                secretTextResourcesGetStringDocumentListSecretDocumentSecretLevel = secretText.getResources().getString(R.string.document_list_secret, documentSecretLevel);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The creator string is passed as both the second and the third argument of
            // bindAvatar.
            mBindingComponent.getImageViewInterface().bindAvatar(this.avatar, documentCreator, documentCreator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creatorText, documentCreator);
            // The date text comes from the model's createDateText() method rather than from a
            // property getter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, documentCreateDateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, documentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, codeTextResourcesGetStringDocumentListCodeDocumentCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secretText, secretTextResourcesGetStringDocumentListSecretDocumentSecretLevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.urgencyText, urgencyTextResourcesGetStringDocumentListUrgencyDocumentUrgencyLevel);
        }
        // batch finished
    }
}
