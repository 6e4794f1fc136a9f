/*
 * Binds a FlowTemplate's name into a row's text view. The template setter raises dirty bit 0x1 and
 * requests a rebind, and invalidateAll raises bit 0x2. executeBindings reads the template name
 * whenever either bit is set and writes it to the text, or writes null if there is no template.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.flow.R;
import com.valdavo.iofficemx.network.model.flow.FlowTemplate;

import cn.rongcloud.sealmeeting.BR;

public class AdapterFlowAddUpItemBindingImpl extends AdapterFlowAddUpItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separator has no expression and is mapped by id to slot 2. It is passed to the
        // superclass as the divider and is not written here.
        sViewsWithIds.put(R.id.separator, 2);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public AdapterFlowAddUpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, 1 for the name text and 2 for the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterFlowAddUpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the name to be rewritten on the next pass, even without a
                // template.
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
        if (BR.template == variableId) {
            setTemplate((FlowTemplate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTemplate(@Nullable FlowTemplate Template) {
        this.mTemplate = Template;
        synchronized(this) {
            // Bit 0x1 marks the template as changed, and 0x1 & 0x3 = 1 triggers the rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.template);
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
            mDirtyFlags = 0;
        }
        java.lang.String templateTemplateName = null;
        FlowTemplate template = mTemplate;

        // A null template leaves the name null, which is still written, so the text shows no name.
        if ((dirtyFlags & 0x3L) != 0) {
                if (template != null) {
                    // read template.templateName
                    templateTemplateName = template.getTemplateName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when either dirty bit is set. Both bits fall under the same 0x3 mask.
            TextViewBindingAdapter.setText(this.nameText, templateTemplateName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): template
        flag 1 (0x2L): null
    flag mapping end*/
}
