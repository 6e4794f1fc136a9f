/*
 * Shows one FooterFieldItem through two alternative views, an editable field and a plain text
 * view, and the model's required flag leaves exactly one of them shown. setMultipleInputModel
 * raises bit 0x1 and invalidateAll raises bit 0x2. executeBindings clears them under the lock and,
 * when either bit is set, pushes value, placeholder, enabled state and visibility to both views.
 * On the 0x2 pass it attaches one watcher to each view, and both watchers write the same model
 * value, so the view changed last decides it. The static getters let the anonymous watchers reach
 * the view fields.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class WidgetFormMultipleInputBindingImpl extends WidgetFormMultipleInputBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is located by resource id; all three come from their layout tags into slots 0 to
        // 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.EditText firstEdit;
    @NonNull
    public final android.widget.TextView secondText;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of multipleInputModel.value
            java.lang.String firstEditGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(WidgetFormMultipleInputBindingImpl.getFirstEditText(WidgetFormMultipleInputBindingImpl.this));
            // Copies the edit text into the current model, if any; a null model drops it.
            app.archives.form.FooterFieldItem multipleInputModel = mMultipleInputModel;
            if (multipleInputModel != null) {
                multipleInputModel.setValue(firstEditGetText);
            }
        }
    };
    public androidx.databinding.InverseBindingListener secondWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of multipleInputModel.value
            java.lang.String secondTextGetText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(WidgetFormMultipleInputBindingImpl.getSecondText(WidgetFormMultipleInputBindingImpl.this));
            // Feeds the same value property as firstWatcher, so text coming from the second view
            // overwrites whatever the first view stored.
            app.archives.form.FooterFieldItem multipleInputModel = mMultipleInputModel;
            if (multipleInputModel != null) {
                multipleInputModel.setValue(secondTextGetText);
            }
        }
    };

    public WidgetFormMultipleInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WidgetFormMultipleInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstEdit = (android.widget.EditText) bindings[1];
        this.firstEdit.setTag(null);
        this.secondText = (android.widget.TextView) bindings[2];
        this.secondText.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass both applies values
        // and attaches the two watchers.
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
            // Other ids return false and leave the model as it was.
            if (BR.multipleInputModel == variableId) {
                setMultipleInputModel((app.archives.form.FooterFieldItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setMultipleInputModel(@Nullable app.archives.form.FooterFieldItem MultipleInputModel) {
        this.mMultipleInputModel = MultipleInputModel;
        synchronized(this) {
            // Only bit 0x1 is raised, so a new model refreshes both views while the watchers
            // already attached stay in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.multipleInputModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during the pass re-raises its bit
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewGONEViewVISIBLE = 0;
        java.lang.String multipleInputModelValue = null;
        java.lang.String multipleInputModelPlaceholder = null;
        boolean multipleInputModelFooterVisible = false;
        int ViewVISIBLEViewGONE = 0;
        app.archives.form.FooterFieldItem multipleInputModel = mMultipleInputModel;
        boolean multipleInputModelRequired = false;

        // With a null model the defaults hold: required is false, so firstEdit shows and
        // secondText is GONE, and footerVisible false leaves firstEdit disabled.
        if ((dirtyFlags & 0x3L) != 0) {



                if (multipleInputModel != null) {
                    // read multipleInputModel.footerVisible
                    multipleInputModelFooterVisible = multipleInputModel.isFooterVisible();
                    // read multipleInputModel.value
                    multipleInputModelValue = multipleInputModel.getValue();
                    // read multipleInputModel.required
                    multipleInputModelRequired = multipleInputModel.isRequired();
                    // read multipleInputModel.placeholder
                    multipleInputModelPlaceholder = multipleInputModel.getPlaceholder();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(multipleInputModelRequired) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read multipleInputModel.required ? View.GONE : View.VISIBLE
                ViewGONEViewVISIBLE = ((multipleInputModelRequired) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read multipleInputModel.required ? View.VISIBLE : View.GONE
                ViewVISIBLEViewGONE = ((multipleInputModelRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: required true gives firstEdit GONE and secondText VISIBLE. Both still receive
        // the same value and hint, so flipping required later needs only a rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            // firstEdit accepts input only while footerVisible is true.
            this.firstEdit.setEnabled(multipleInputModelFooterVisible);
            this.firstEdit.setHint(multipleInputModelPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, multipleInputModelValue);
            this.firstEdit.setVisibility(ViewGONEViewVISIBLE);
            this.secondText.setHint(multipleInputModelPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, multipleInputModelValue);
            this.secondText.setVisibility(ViewVISIBLEViewGONE);
        }
        // Watchers are attached only on full invalidation; a later setMultipleInputModel keeps
        // them, and each reads mMultipleInputModel at change time, so it follows the new model.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondWatcher);
        }
    }
    /**
     * Static accessor that the anonymous watchers call with the outer instance to read firstEdit.
     */
    public static android.widget.EditText getFirstEditText(WidgetFormMultipleInputBindingImpl impl) {
        return impl.firstEdit;
    }

    /**
     * Same pattern for secondText, read by secondWatcher.
     */
    public static android.widget.TextView getSecondText(WidgetFormMultipleInputBindingImpl impl) {
        return impl.secondText;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): multipleInputModel
        flag 1 (0x2L): null
    flag mapping end*/
}
