/*
 * Shows an outside user's avatar and name in a linear-layout row, in one direction only. setUser
 * stores the bean, sets dirty bit 0x1, notifies BR.user and requests a rebind. executeBindings
 * later copies and clears the dirty flags under the lock, reads userName and avatarUrl, and passes
 * them to the component's avatar binder and to the name view. The constructor's invalidateAll sets
 * bit 0x2, so the first pass runs even before any user is set and binds nulls.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBindings;

import com.valdavo.iofficemx.module.meeting.bean.MtOutUser;
import com.makeramen.roundedimageview.RoundedImageView;

import cn.rongcloud.sealmeeting.BR;

public class AdapterMeetingOtherPeopleBindingImpl extends AdapterMeetingOtherPeopleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RoundedImageView avatarView;
    @NonNull
    public final TextView nameView;
    /**
     * Bit 0x1 marks a new user and bit 0x2 a full rebind; executeBindings consumes both together.
     */
    public long mDirtyFlags = -1L;

    public AdapterMeetingOtherPeopleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped by index: the root at 0, the avatar at 1 and the name at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AdapterMeetingOtherPeopleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The avatar is drawn through getImageViewInterface on the binding component, so a
        // component supplying ImageBindings must be present from construction.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.avatarView = ((RoundedImageView)bindings[1]);
        this.avatarView.setTag(null);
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
        // Only BR.user is accepted. Any other id returns false and leaves the row
        // unchanged.
        if (BR.user == variableId) {
            setUser((MtOutUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable MtOutUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so changes inside
        // an MtOutUser never start a rebind; only setUser or invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.meeting.bean.MtOutUser user = mUser;
        java.lang.String userUserName = null;
        java.lang.String userAvatarUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no user, both strings stay null, so the name view is cleared and bindAvatar
                // receives a null url and a null name.
                if (user != null) {
                    // read user.userName
                    userUserName = user.getUserName();
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getImageViewInterface().bindAvatar(this.avatarView, userAvatarUrl, userUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userUserName);
        }
    }
}
