/*
 * Fills the creator, begin time and car number texts of a repair list row from a CarMyListModel.
 * The constructor finds the views and then calls invalidateAll, so the first frame binds even
 * before any model arrives. setListModel and setVariable record the change in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the flags under a lock and copies three
 * strings from the model into the views.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.module.carManage.R;
import com.valdavo.iofficemx.module.carManage.model.CarMyListModel;

/**
 * 车辆维修 - 列表项
 */
public class ItemCarManagementListRepairBindingImpl extends ItemCarManagementListRepairBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bit 0x1 marks a new listModel and bit 0x2 marks a full invalidation. Starting at -1 sets
     * every bit, so hasPendingBindings reports work from construction on.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView creatorView;

    static {
        // mapBindings puts these ids into slots 4 to 6, and slots 0 to 3 hold the layout's bound
        // views, which gives the array length of 7 used below.
        viewIdMap.put(R.id.separator, 4);
        viewIdMap.put(R.id.imUser, 5);
        viewIdMap.put(R.id.imTime, 6);
    }

    public ItemCarManagementListRepairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    public ItemCarManagementListRepairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[6],
                (ImageView) bindings[5],
                (View) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );
        // Slot 0 is the root, 1 the car number, 2 the creator and 3 the begin time, so this order
        // must match the layout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.creatorView = (TextView) bindings[2];
        this.creatorView.setTag(null);
        this.beginTimeView.setTag(null);
        this.carNumberView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object o, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller that this layout has no such
        // variable. A value of any other type fails the cast.
        if (BR.listModel == variableId) {
            setListModel((CarMyListModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListModel(@Nullable CarMyListModel listModel) {
        this.listModel = listModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.listModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one lock. A setListModel that arrives during
            // binding therefore sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String beginTime = null;
        String creator = null;
        String carNumber = null;
        CarMyListModel listModel = this.listModel;

        // For example, after setListModel the flags are 1, and 1 & 3 = 1, so the texts are
        // rebound. With a null model all three strings stay null and the views are emptied.
        if ((dirtyFlags & 3L) != 0L) {
            if (listModel != null) {
                beginTime = listModel.getBeginTimeText();
                creator = listModel.getCreator();
                carNumber = listModel.getCarNumberText();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.creatorView, creator);
            TextViewBindingAdapter.setText(this.beginTimeView, beginTime);
            TextViewBindingAdapter.setText(this.carNumberView, carNumber);
        }
    }
}
