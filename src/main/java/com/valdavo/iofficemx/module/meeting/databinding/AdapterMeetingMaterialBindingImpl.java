/*
 * Two-way binds a ResourceListBean to a row: the name to a text view, checked to a checkbox and
 * count to a CounterView. setResource, reached through setVariable for BR.resource, stores the
 * bean, marks bit 0x1 and requests a rebind. executeBindings then reads count, name and checked
 * once and writes them to the views. Two inverse listeners, attached only when bit 0x2 is set,
 * copy user edits back: the checkbox state goes to setChecked and the counter value goes to
 * setCount, each on the bean held at the time of the change.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.CounterView;
import com.valdavo.iofficemx.module.meeting.bean.ResourceListBean;

import cn.rongcloud.sealmeeting.BR;

public class AdapterMeetingMaterialBindingImpl extends AdapterMeetingMaterialBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView nameView;

    /**
     * The write is skipped when no resource is set, so a toggle before setResource changes only
     * the checkbox.
     */
    public InverseBindingListener checkedChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of resource.checked
            boolean resourceChecked = checkBox.isChecked();
            // resource != null
            boolean resourceJavaLangObjectNull = false;


            resourceJavaLangObjectNull = (mResource) != (null);
            if (resourceJavaLangObjectNull) {
                mResource.setChecked(((boolean) (resourceChecked)));
            }
        }
    };
    /**
     * Registered through CounterView.setOnCountAttrChanged; it reads the view's value with
     * CounterView.getCountValue and stores it as the bean's count when a resource is set.
     */
    public InverseBindingListener countChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of resource.count
            int resourceCount = CounterView.getCountValue(counterView);
            // resource != null
            boolean resourceJavaLangObjectNull = false;


            resourceJavaLangObjectNull = (mResource) != (null);
            if (resourceJavaLangObjectNull) {
                mResource.setCount(((int) (resourceCount)));
            }
        }
    };
    /**
     * Bit 0x1 means a new resource and bit 0x2 a full rebind; the field starts with all bits set
     * and becomes 2L in the constructor.
     */
    public long mDirtyFlags = -1L;

    public AdapterMeetingMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the root layout at 0, the checkbox at 1, the name at 2 and the
        // counter at 3, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AdapterMeetingMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[1], (CounterView) bindings[3]);
        this.checkBox.setTag(null);
        this.counterView.setTag(null);
        this.rootLayout = ((RelativeLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.nameView = ((TextView)bindings[2]);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
        if (BR.resource == variableId) {
            setResource((ResourceListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResource(@Nullable ResourceListBean Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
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
        com.valdavo.iofficemx.module.meeting.bean.ResourceListBean resource = mResource;
        int resourceCount = 0;
        boolean resourceChecked = false;
        java.lang.String resourceName = null;

        // Example: a resource with count 3 and checked true gets a checked box, its name and a
        // counter set to 3; a null resource gives false, 0 and null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (resource != null) {
                    // read resource.count
                    resourceCount = resource.getCount();
                    // read resource.name
                    resourceName = resource.getName();
                    // read resource.checked
                    resourceChecked = resource.getChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, resourceChecked);
            com.valdavo.iofficemx.common.widget.CounterView.setCounterViewValue(this.counterView, resourceCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, resourceName);
        }
        // Listeners attach only on passes with bit 0x2, which invalidateAll sets in the
        // constructor. Replacing the resource with setResource therefore keeps the existing
        // listeners, which read mResource on each change.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, (androidx.databinding.InverseBindingListener)checkedChangedListener);
            com.valdavo.iofficemx.common.widget.CounterView.setOnCountAttrChanged(this.counterView,
                countChangedListener);
        }
    }
}
