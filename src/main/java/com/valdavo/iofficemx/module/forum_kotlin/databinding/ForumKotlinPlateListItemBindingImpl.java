/*
 * Fills one plate list row from a PlateListBean. The bean's note, name and two monthly counts go
 * into four text views of a ConstraintLayout row. setPlate stores the bean and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2; each then calls requestRebind. executeBindings later takes and
 * clears those bits under the lock, reads the bean and writes the texts. The ImageView in slot 5
 * is only looked up by id and gets no data here.
 */
package com.valdavo.iofficemx.module.forum_kotlin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.iofficemx.module.forum_kotlin.R;

import cn.rongcloud.sealmeeting.BR;

public class ForumKotlinPlateListItemBindingImpl extends ForumKotlinPlateListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The image view is the only view found by its id, in slot 5. The text views and the root
        // take slots 0 to 4, so mapBindings needs 6 slots in all.
        sViewsWithIds.put(R.id.imageView, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ForumKotlinPlateListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills a 6-slot array, one slot per
        // bound or id-mapped view. The second constructor takes views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ForumKotlinPlateListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the order of the superclass constructor's parameters. A local
        // field count of 0 means no observable fields are watched, which is why onFieldChange has
        // nothing to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find each bound view, so the tag is free
        // again for other uses.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        // Links this binding to the root view, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes all four texts even if
        // setPlate is never called. With no bean, title and author are set to null and each count
        // text ends in 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the one "rebind everything" bit.
                // executeBindings tests mask 0x3, so this bit or the plate bit starts a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the plate variable id is accepted. Any other id returns false, which tells the
        // caller the variable does not belong to this layout.
        if (BR.plate == variableId) {
            setPlate((com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlate(@Nullable com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean Plate) {
        // The bean is stored before the dirty bit is set, so any later executeBindings sees the
        // new value.
        this.mPlateList = Plate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.plate);
        // requestRebind schedules a later executeBindings instead of binding now, so several
        // setter calls in a row lead to a single pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. A setter that runs during binding sets
        // fresh bits and gets its own next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int plateListBeanPreMonthSubjectCount = 0;
        int plateListBeanPreMonthReplyCount = 0;
        com.valdavo.iofficemx.module.forum_kotlin.network.bean.PlateListBean plateListBean = this.mPlateList;
        java.lang.String plateListBeanNote = null;
        java.lang.String plateListBeanName = null;
        java.lang.String themeCountString = null;
        java.lang.String replyCountString = null;

        // 0x3 covers the plate bit (0x1) and the full-invalidate bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the counts stay 0 and name and note stay null. For example,
                // preMonthSubjectCount 7 gives the forum_kotlin_theme_count text followed by "7".
                if (plateListBean != null) {
                    // read plate.preMonthSubjectCount
                    plateListBeanPreMonthSubjectCount = plateListBean.getPreMonthSubjectCount();
                    // read plate.preMonthReplyCount
                    plateListBeanPreMonthReplyCount = plateListBean.getPreMonthReplyCount();
                    // read plate.name
                    plateListBeanName = plateListBean.getName();
                    // read plate.note
                    plateListBeanNote = plateListBean.getNote();
                }


                // read (@string/forum_kotlin_theme_count) + (plate.preMonthSubjectCount)
                themeCountString = countText.getResources().getString(R.string.forum_kotlin_theme_count) + plateListBeanPreMonthSubjectCount;
                // read (@string/forum_kotlin_reply_count) + (plate.preMonthReplyCount)
                replyCountString = timeText.getResources().getString(R.string.forum_kotlin_reply_count) + plateListBeanPreMonthReplyCount;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The note goes to titleText, the name to authorText, the reply-count string to
            // timeText and the theme-count string to countText. TextViewBindingAdapter.setText
            // skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, plateListBeanNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, plateListBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, replyCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, themeCountString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plate
        flag 1 (0x2L): null
    flag mapping end*/
}
