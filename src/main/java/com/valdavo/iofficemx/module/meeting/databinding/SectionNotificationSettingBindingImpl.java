/*
 * Binds a checkable notification option to a row with a title and an icon. Setting the item or
 * invalidating the binding sets a dirty bit under the object's lock and asks for a rebind.
 * executeBindings later takes and clears the bits and reads the item's title and checkbox icon. It
 * writes the icon through the binding component's image interface and the title through the text
 * adapter; the container view is exposed but never written here.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.meeting.R;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

import app.meeting.CheckableItem;

public class SectionNotificationSettingBindingImpl extends SectionNotificationSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is listed by id, in slot 3; mapBindings fills slots 0 to 2 with the
        // root, the title text and the icon.
        sViewsWithIds.put(R.id.schedulePrivate, 3);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public SectionNotificationSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SectionNotificationSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Rejects a missing binding component when the binding is built, since every rebind calls
        // getImageViewInterface on it.
        ensureBindingComponentIsNotNull(ImageBindings.class);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first full pass; executeBindings acts on 0x1 and 0x2 alike.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the notificationSetting id is accepted; other ids return false and change nothing.
        boolean variableSet = true;
        if (BR.notificationSetting == variableId) {
            setNotificationSetting((CheckableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotificationSetting(@Nullable CheckableItem NotificationSetting) {
        this.mNotificationSetting = NotificationSetting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notificationSetting);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String notificationSettingTitle = null;
        int notificationSettingCheckboxIcon = 0;
        CheckableItem notificationSetting = mNotificationSetting;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves icon resource 0 and a null title, and those defaults are
                // still written to the views.
                if (notificationSetting != null) {
                    // read notificationSetting.checkboxIcon
                    notificationSettingCheckboxIcon = notificationSetting.getCheckboxIcon();
                    // read notificationSetting.title
                    notificationSettingTitle = notificationSetting.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                mBindingComponent.getImageViewInterface().bindVectorResource(this.icon, notificationSettingCheckboxIcon);
                TextViewBindingAdapter.setText(this.mboundView1, notificationSettingTitle);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits inside the same item show only after
        // setNotificationSetting or invalidateAll is called again.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notificationSetting
        flag 1 (0x2L): null
    flag mapping end*/
}
