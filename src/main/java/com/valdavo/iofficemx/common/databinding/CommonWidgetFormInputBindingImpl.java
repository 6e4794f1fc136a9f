/*
 * Binds a FormFieldItem to a form input widget in both directions. executeBindings copies the
 * item's title, value, placeholder, icon, input type and selected state into the views, and
 * textWatcher copies text typed into input back through setValue. Setters and invalidateAll record
 * bits in mDirtyFlags under a lock and request a rebind; executeBindings later takes and clears
 * those bits and updates the views. Bit 0x1 means the model changed and bit 0x2 means everything
 * must be rebound. Only bit 0x2 also attaches the text watcher, so it is attached on the pass
 * after construction or after invalidateAll.
 */
package com.valdavo.iofficemx.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.ImageBindings;
import cn.rongcloud.sealmeeting.BR;
import app.archives.form.FormFieldItem;
import app.util.StringUtils;

import com.valdavo.iofficemx.common.R;

/**
 * 表单输入控件实现
 */
public class CommonWidgetFormInputBindingImpl extends CommonWidgetFormInputBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The separator has no bound expression, so it is located by its id and stored in slot 9
        // of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 9);
    }

    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;

    // Writes the edited text back into the bound form item
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of input and passes it to whatever item mFormItem holds at
            // that moment. While no item is bound the edit is dropped, so view and model can
            // differ until a model is set.
            String inputValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // formItem
            FormFieldItem formItem = mFormItem;
            // formItem != null
            boolean formItemJavaLangObjectNull = (formItem) != (null);
            if (formItemJavaLangObjectNull) {
                formItem.setValue(inputValue);
            }
        }
    };

    /**
     * Collects the ten views of the layout into one array, root in slot 0, and hands it to the
     * main constructor.
     */
    public CommonWidgetFormInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0, 1 and 4 give the three layouts kept in this class; the other slots go to the base
     * class's views, so each index must match the layout or the cast fails.
     */
    public CommonWidgetFormInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            );
        // Throws at construction when no binding component was given, because every pass calls
        // getImageViewInterface() on it.
        this.ensureBindingComponentIsNotNull(ImageBindings.class);
        // Clears the tags that were used to find the bound views once they are stored in fields.
        this.icon.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[4];
        this.containerLayout.setTag(null);
        this.label.setTag(null);
        this.hint.setTag(null);
        this.errorText.setTag(null);
        this.helperText.setTag(null);
        this.input.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x2, so the first pass fills every view and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone already makes every check in
                // executeBindings true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.formInputModel is handled; any other id returns false so the caller knows this
        // layout has no such variable.
        if (BR.formInputModel == variableId) {
            setFormInputModel((FormFieldItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormInputModel(@Nullable FormFieldItem FormInputModel) {
        // The field is written before the flag, so the pass that requestRebind triggers reads the
        // new item.
        this.mFormItem = FormInputModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.formInputModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so outside changes never mark
        // anything dirty here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so every view in this pass is filled from the same item.
        FormFieldItem formInputModel = mFormItem;
        int iconVisibility = 0;
        int bottomLayoutVisibility = 0;
        int containerLayoutVisibility = 0;
        int errorTextVisibility = 0;
        int helperTextVisibility = 0;
        java.lang.String formItemValue = null;
        java.lang.String formItemTitle = null;
        java.lang.String formItemPlaceholder = null;
        int formItemIconRes = 0;
        int formItemStyleInt = 0;

        // With a null item every value keeps its default: icon resource 0 (icon hidden), not
        // selected (containerLayout shown, bottomLayout hidden), and null title, value and
        // placeholder.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean formItemIsSelected = false;
            if (formInputModel != null) {
                // read formItem.isSelected()
                formItemIsSelected = formInputModel.isSelected();
                // read formItem.getValue()
                formItemValue = formInputModel.getValue();
                // read formItem.getTitle()
                formItemTitle = formInputModel.getTitle();
                // read formItem.getIconRes()
                formItemIconRes = formInputModel.getIconRes();
                // read formItem.getPlaceholder()
                formItemPlaceholder = formInputModel.getPlaceholder();
                // read formItem.getStyle()
                formItemStyleInt = formInputModel.getStyle();
            }
            // Example: a selected item gives containerLayout GONE and bottomLayout VISIBLE; an
            // unselected one gives the reverse.
            if ((dirtyFlags & 0x3L) != 0) {
                if (formItemIsSelected) {
                    dirtyFlags |= 0x20L | 0x800L;
                }
                else {
                    dirtyFlags |= 0x10L | 0x400L;
                }
            }
            // read formItem.isSelected() ? View.GONE : View.VISIBLE
            containerLayoutVisibility = ((formItemIsSelected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read formItem.isSelected() ? View.VISIBLE : View.GONE
            bottomLayoutVisibility = ((formItemIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // is formItem.getValue() empty
            boolean stringUtilsIsEmptyInputValue = StringUtils.isEmpty(formItemValue);
            // is formItem.getIconRes() == 0
            boolean noIcon = (formItemIconRes) == (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (stringUtilsIsEmptyInputValue) {
                    dirtyFlags |= 0x80L | 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L | 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Example: getIconRes() of 0 makes the icon GONE, and any other value makes it
                // VISIBLE.
                if (noIcon) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the placeholder text is shown only while the value is empty
            errorTextVisibility = ((stringUtilsIsEmptyInputValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // helperText shows the value and takes the opposite visibility. INVISIBLE rather than
            // GONE keeps the hidden text's space. Example: value "abc" gives errorText INVISIBLE
            // and helperText VISIBLE.
            helperTextVisibility = ((stringUtilsIsEmptyInputValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read formItem.getIconRes() == 0 ? View.GONE : View.VISIBLE
            iconVisibility = ((noIcon) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every view is rewritten whenever bit 0x1 or 0x2 is set, even if only one property
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setVisibility(iconVisibility);
            // The resource id reaches the image adapter even when it is 0 and the icon is hidden.
            mBindingComponent.getImageViewInterface().bindImageResource(this.icon, formItemIconRes);
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
            this.containerLayout.setVisibility(containerLayoutVisibility);
            // label and hint both show the title.
            TextViewBindingAdapter.setText(this.label, formItemTitle);
            TextViewBindingAdapter.setText(this.hint, formItemTitle);
            TextViewBindingAdapter.setText(this.errorText, formItemPlaceholder);
            this.errorText.setVisibility(errorTextVisibility);
            TextViewBindingAdapter.setText(this.helperText, formItemValue);
            this.helperText.setVisibility(helperTextVisibility);
            // The placeholder is used both as the input's hint and as errorText's text.
            this.input.setHint(formItemPlaceholder);
            TextViewBindingAdapter.setText(this.input, formItemValue);
            // The item's style value is applied as the input type, and only when getBuildSdkInt()
            // is 3 or more.
            if (getBuildSdkInt() >= 3) {
                this.input.setInputType(formItemStyleInt);
            }
        }
        // The watcher is attached only on a full rebind. A later setFormInputModel sets just 0x1
        // and keeps the attached watcher, which reads mFormItem on each change and so writes to
        // the new item.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, textWatcher);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
