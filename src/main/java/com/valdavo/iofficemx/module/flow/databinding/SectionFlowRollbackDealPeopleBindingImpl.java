/*
 * Fills one handler row from a DealPeopleJsonBean, one way only. The item's checked flag sets a
 * radio button. Its actor name, result, time, open time and receive time strings go to eight text
 * views, with actor name and result each shown in two views. The actor name, result and time views
 * are set to GONE when their string is null or empty; the others keep their visibility. setItem
 * sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings refreshes every view when
 * either bit is set.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.BR;

public class SectionFlowRollbackDealPeopleBindingImpl extends SectionFlowRollbackDealPeopleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the separator is found by id, into slot 9 of the ten-slot array. Slots 0 to 8 hold
        // the views bound below.
        sViewsWithIds.put(com.valdavo.iofficemx.module.flow.R.id.separator, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RadioButton radioButton;
    @NonNull
    public final android.widget.TextView tvActorName;
    @NonNull
    public final android.widget.TextView tvActorNameAlt;
    @NonNull
    public final android.widget.TextView tvOpenTime;
    @NonNull
    public final android.widget.TextView tvReceiveTime;
    @NonNull
    public final android.widget.TextView tvResult;
    @NonNull
    public final android.widget.TextView tvResultAlt;
    @NonNull
    public final android.widget.TextView tvTime;

    public SectionFlowRollbackDealPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SectionFlowRollbackDealPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioButton = (android.widget.RadioButton) bindings[1];
        this.radioButton.setTag(null);
        this.tvActorName = (android.widget.TextView) bindings[3];
        this.tvActorName.setTag(null);
        this.tvActorNameAlt = (android.widget.TextView) bindings[5];
        this.tvActorNameAlt.setTag(null);
        this.tvOpenTime = (android.widget.TextView) bindings[8];
        this.tvOpenTime.setTag(null);
        this.tvReceiveTime = (android.widget.TextView) bindings[7];
        this.tvReceiveTime.setTag(null);
        this.tvResult = (android.widget.TextView) bindings[2];
        this.tvResult.setTag(null);
        this.tvResultAlt = (android.widget.TextView) bindings[6];
        this.tvResultAlt.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Starts the first bind by dropping mDirtyFlags from all ones to 0x2.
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
            // Any set bit counts here, including the all-ones starting value that exists until the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.dealPeople is accepted. Other ids return false and leave the item unchanged.
        if (BR.dealPeople == variableId) {
            setItem((com.valdavo.iofficemx.module.flow.network.bean.DealPeopleJsonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1, notifies BR.dealPeople observers, then schedules
     * executeBindings. The views change only when that pass runs.
     */
    public void setItem(@Nullable com.valdavo.iofficemx.module.flow.network.bean.DealPeopleJsonBean Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dealPeople);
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
            // The copy and the clear happen under one lock, so a setItem that races with this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOpenTimeStr = null;
        java.lang.String itemResultStr = null;
        boolean itemChecked = false;
        java.lang.String itemTimeStr = null;
        java.lang.String itemReceiveTimeStr = null;
        java.lang.String itemActorNameStr = null;
        boolean itemResultStrIsEmpty = false;
        boolean itemTimeStrIsEmpty = false;
        boolean itemActorNameStrIsEmpty = false;
        com.valdavo.iofficemx.module.flow.network.bean.DealPeopleJsonBean item = this.item;
        // The defaults of 0 equal View.VISIBLE, but whenever the views are updated the branch
        // below has already replaced them.
        int tvResultVISIBLEGONE = 0;
        int tvTimeVISIBLEGONE = 0;
        int tvActorNameVISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // For a null item every string stays null and checked stays false. The three
                // tested views therefore end up GONE and the radio button unchecked.
                if (item != null) {
                    // read item.openTimeStr
                    itemOpenTimeStr = item.getOpenTimeStr();
                    // read item.resultStr
                    itemResultStr = item.getResultStr();
                    // read item.timeStr
                    itemTimeStr = item.getTimeStr();
                    // read item.receiveTimeStr
                    itemReceiveTimeStr = item.getReceiveTimeStr();
                    // read item.checked
                    itemChecked = item.getChecked();
                    // read item.actorNameStr
                    itemActorNameStr = item.getActorNameStr();
                }


                // read TextUtils.isEmpty(item.resultStr)
                itemResultStrIsEmpty = android.text.TextUtils.isEmpty(itemResultStr);
                // read TextUtils.isEmpty(item.timeStr)
                itemTimeStrIsEmpty = android.text.TextUtils.isEmpty(itemTimeStr);
                // read TextUtils.isEmpty(item.actorNameStr)
                itemActorNameStrIsEmpty = android.text.TextUtils.isEmpty(itemActorNameStr);
                // Each test records its result in the local copy of the flags, following the
                // mapping below. For example, an empty resultStr adds 0x80 and a non-empty one
                // adds 0x40.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemResultStrIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemTimeStrIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemActorNameStrIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // empty texts hide their views
                tvResultVISIBLEGONE = ((itemResultStrIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // Example: a timeStr of "" makes isEmpty true, so tvTime becomes GONE. A timeStr
                // of "10:30" makes it VISIBLE.
                tvTimeVISIBLEGONE = ((itemTimeStrIsEmpty) ? (View.GONE) : (View.VISIBLE));
                tvActorNameVISIBLEGONE = ((itemActorNameStrIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs. No change listener is attached, so taps on the button are not written back
            // to the item.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, itemChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActorName, itemActorNameStr);
            // tvActorNameAlt and tvResultAlt get the same strings as tvActorName and tvResult but
            // no visibility call. They stay visible even when the string is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActorNameAlt, itemActorNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpenTime, itemOpenTimeStr);
            // Open time and receive time have no visibility binding, so these views stay shown and
            // are blank when the string is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiveTime, itemReceiveTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResult, itemResultStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvResultAlt, itemResultStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemTimeStr);
            this.tvActorName.setVisibility(tvActorNameVISIBLEGONE);
            this.tvResult.setVisibility(tvResultVISIBLEGONE);
            this.tvTime.setVisibility(tvTimeVISIBLEGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(item.actorNameStr) is false
        flag 3 (0x8L): TextUtils.isEmpty(item.actorNameStr) is true
        flag 4 (0x10L): TextUtils.isEmpty(item.timeStr) is false
        flag 5 (0x20L): TextUtils.isEmpty(item.timeStr) is true
        flag 6 (0x40L): TextUtils.isEmpty(item.resultStr) is false
        flag 7 (0x80L): TextUtils.isEmpty(item.resultStr) is true
    flag mapping end*/
}
