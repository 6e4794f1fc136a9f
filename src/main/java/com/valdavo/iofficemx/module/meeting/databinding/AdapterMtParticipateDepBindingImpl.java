/*
 * Writes a department participant's organisation and user name into two text views from a
 * ParticipateDepAdminModel. setAdminModel stores the model, sets bit 0x1, sends a change
 * notification and requests a rebind. executeBindings reads both getters whenever bit 0x1 or the
 * full-invalidation bit 0x2 is set. A null model clears both texts.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.valdavo.iofficemx.module.meeting.R;
import com.valdavo.iofficemx.module.meeting.bean.ParticipateDepAdminModel;

import cn.rongcloud.sealmeeting.BR;

public class AdapterMtParticipateDepBindingImpl extends AdapterMtParticipateDepBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The delete text, main layout and arrow carry no bound values, so they are located by
        // view id and given slots 3, 4 and 5 instead of tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDelete, 3);
        sViewsWithIds.put(R.id.rlMain, 4);
        sViewsWithIds.put(R.id.ivArrow, 5);
    }
    // views
    @NonNull
    public final TextView organizeText;
    @NonNull
    public final TextView userNameText;

    public AdapterMtParticipateDepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the swipe layout root, 1 the organisation text, 2 the user name text,
        // and 3 to 5 the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterMtParticipateDepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[4]
            , (SwipeRevealLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.organizeText = (TextView) bindings[1];
        this.organizeText.setTag(null);
        this.userNameText = (TextView) bindings[2];
        this.userNameText.setTag(null);
        // Only the root and the two bound texts have tags to clear; the id-mapped views are left
        // alone.
        com.valdavo.iofficemx.module.meeting.databinding.AdapterMtParticipateDepBindingImpl.this.swipeLayout.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The model is registered under BR.item, so callers must set it with the shared
        // item id, not an admin-specific one.
        if (BR.item == variableId) {
            setAdminModel((ParticipateDepAdminModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdminModel(@Nullable ParticipateDepAdminModel AdminModel) {
        this.adminModel = AdminModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.item hear about admin model changes, because the
        // notification goes out under that id.
        notifyPropertyChanged(BR.item);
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
            // The flags are read and reset under the lock, so a setter call during this pass
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParticipateDepAdminModel adminModel = this.adminModel;
        java.lang.String adminModelUserOrganize = null;
        java.lang.String adminModelUserNameText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both strings stay null, which clears both texts.
                if (adminModel != null) {
                    // read adminModel.userOrganize
                    adminModelUserOrganize = adminModel.getUserOrganize();
                    // read adminModel.userNameText
                    adminModelUserNameText = adminModel.getUserNameText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.organizeText, adminModelUserOrganize);
            TextViewBindingAdapter.setText(this.userNameText, adminModelUserNameText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adminModel
        flag 1 (0x2L): null
    flag mapping end*/
}
