/*
 * Fills a car record row from a CarMyListModel, showing the car number, start location, location,
 * creator and begin time. The other views, namely the point layout, the from and to labels and
 * points, and the user icon, are only found and passed to the superclass and are never written
 * here. setListModel and setVariable mark mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the flags under a lock and then pushes the five model strings into their
 * text views.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.module.carManage.R;

public class ItemCarRecordBindingImpl extends ItemCarRecordBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These six ids go into slots 6 to 11. Slots 0 to 5 are the layout's bound views, so
        // mapBindings is asked for 12 slots.
        viewIdMap.put(R.id.llPointLayout, 6);
        viewIdMap.put(R.id.tvFromPoint, 7);
        viewIdMap.put(R.id.tvToPoint, 8);
        viewIdMap.put(R.id.tvFrom, 9);
        viewIdMap.put(R.id.tvTo, 10);
        viewIdMap.put(R.id.imUser, 11);
    }
    /**
     * Bit 0x1 flags a new listModel and bit 0x2 flags a full invalidation. Starting at -1 marks
     * everything dirty, so the first pass always runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView carNumberView;
    @androidx.annotation.NonNull
    public final TextView startLocationView;
    @androidx.annotation.NonNull
    public final TextView locationView;
    @androidx.annotation.NonNull
    public final TextView creatorView;

    public ItemCarRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    public ItemCarRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            );
        // Slot 0 is the root, and slots 1 to 4 are the car number, start location, location and
        // creator views kept in this class. The remaining slots were handed to the superclass
        // constructor above.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.carNumberView = (android.widget.TextView) bindings[1];
        this.carNumberView.setTag(null);
        this.startLocationView = (android.widget.TextView) bindings[2];
        this.startLocationView.setTag(null);
        this.locationView = (android.widget.TextView) bindings[3];
        this.locationView.setTag(null);
        this.creatorView = (android.widget.TextView) bindings[4];
        this.creatorView.setTag(null);
        // beginTimeView comes from the superclass, and its tag is cleared here together with those
        // of the views this class holds.
        this.beginTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1 bit. This does no harm, because
                // executeBindings tests both bits through the same mask 0x3.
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
        // Only the listModel id is accepted. Any other id returns false, and a value that is not a
        // CarMyListModel fails the cast.
        if (BR.listModel == variableId) {
            setListModel((com.valdavo.iofficemx.module.carManage.model.CarMyListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListModel(@Nullable com.valdavo.iofficemx.module.carManage.model.CarMyListModel ListModel) {
        this.listModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of the binding itself, and the rebind request then schedules
        // executeBindings to refresh the views.
        notifyPropertyChanged(BR.listModel);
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
            // Reading and clearing the flags inside one lock lets a model set while binding is in
            // progress mark a new bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ListModelBeginTimeText = null;
        java.lang.String ListModelLocation = null;
        java.lang.String ListModelCreator = null;
        java.lang.String ListModelCarNumberText = null;
        java.lang.String ListModelStartLocation = null;
        com.valdavo.iofficemx.module.carManage.model.CarMyListModel listModel = this.listModel;

        // For example, setListModel gives flags of 1, and 1 & 0x3 = 1, so all five values are
        // read. If the model is null they remain null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listModel != null) {
                    // read listModel.beginTimeText
                    ListModelBeginTimeText = listModel.getBeginTimeText();
                    // read listModel.location
                    ListModelLocation = listModel.getLocation();
                    // read listModel.creator
                    ListModelCreator = listModel.getCreator();
                    // read listModel.carNumberText
                    ListModelCarNumberText = listModel.getCarNumberText();
                    // read listModel.startLocation
                    ListModelStartLocation = listModel.getStartLocation();
                }
        }
        // All five views are written together under the same mask. A null model therefore clears
        // every text at once instead of leaving old values from a recycled row.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.carNumberView, ListModelCarNumberText);
            TextViewBindingAdapter.setText(this.startLocationView, ListModelStartLocation);
            TextViewBindingAdapter.setText(this.locationView, ListModelLocation);
            TextViewBindingAdapter.setText(this.creatorView, ListModelCreator);
            TextViewBindingAdapter.setText(this.beginTimeView, ListModelBeginTimeText);
        }
    }
}
