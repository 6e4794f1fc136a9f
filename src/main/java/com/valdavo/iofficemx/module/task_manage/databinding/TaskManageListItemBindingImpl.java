/*
 * Fills one list row from a ListBean: manager name, subject, progress percentage, date range, and
 * whether an importance icon is shown. setListBean stores the bean, marks bit 0x1 dirty and
 * requests a rebind. executeBindings then reads the bean once, builds the display strings and
 * writes all five views together. A full invalidation uses bit 0x2, which is also in the single
 * 0x3 mask, so both paths trigger the same update.
 */
package com.valdavo.iofficemx.module.task_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.task_manage.R;
import com.valdavo.iofficemx.module.task_manage.entity.ListBean;

import cn.rongcloud.sealmeeting.BR;

public class TaskManageListItemBindingImpl extends TaskManageListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.layout has an id but no binding tag, so mapBindings finds it by id and stores it at
        // index 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 6);
    }
    /**
     * Bits: 0x1 listBean changed, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public TaskManageListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, the five tagged views at 1 to 5, and the id-only layout at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TaskManageListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters. For example, index 1 is the ImageView that
        // the constructor clears as importantImageView, and index 2 is subjectText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.managerNameText.setTag(null);
        this.importantImageView.setTag(null);
        this.subjectText.setTag(null);
        this.progressText.setTag(null);
        this.dateText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidation rebinds every view.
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
        // Only listBean is accepted; any other id returns false.
        if (BR.listBean == variableId) {
            setListBean((ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListBean(@Nullable ListBean ListBean) {
        this.listBean = ListBean;
        synchronized(this) {
            // The stored bean is only read when executeBindings runs, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listBean);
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
            // The flags are snapshotted and cleared under the same lock as setListBean, so a bean
            // set afterwards schedules its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gProgressJavaLangStringBuilder = null;
        java.lang.String gManagerName = null;
        int gProgress = 0;
        int gProgressTextViewAndroidVISIBLETextViewGONE = 0;
        boolean gIsImportant = false;
        ListBean gEndDateStringJavaLangStringBuilder = listBean;
        java.lang.String gStartDateStringJavaLangStringBuilderJavaLangString_ = null;
        java.lang.String gSubjectJavaLangStringBuilder = null;
        java.lang.String gEndDateString = null;

        // Both bits lead to the same full refresh of the row.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the defaults stay: progress 0, important false, and null
                // strings.
                if (gEndDateStringJavaLangStringBuilder != null) {
                    // read listBean.Progress
                    gProgress = gEndDateStringJavaLangStringBuilder.getProgress();
                    // read listBean.EndDateString
                    gEndDateString = gEndDateStringJavaLangStringBuilder.getEndDateString();
                    // read listBean.ManagerName
                    gManagerName = gEndDateStringJavaLangStringBuilder.getManagerName();
                    // read listBean.StartDateString
                    gStartDateStringJavaLangStringBuilderJavaLangString_ = gEndDateStringJavaLangStringBuilder.getStartDateString();
                    // read listBean.isImportant()
                    gIsImportant = gEndDateStringJavaLangStringBuilder.isImportant();
                    // read listBean.Subject
                    gSubjectJavaLangStringBuilder = gEndDateStringJavaLangStringBuilder.getSubject();
                }


                // read String.valueOf(listBean.Progress)
                gProgressJavaLangStringBuilder = java.lang.String.valueOf(gProgress);
                // read listBean.StartDateString + "-"
                gStartDateStringJavaLangStringBuilderJavaLangString_ = gStartDateStringJavaLangStringBuilderJavaLangString_ + "-";




            if((dirtyFlags & 0x3L) != 0) {
                // The importance flag is turned into a View visibility after this step.
                if(gIsImportant) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (listBean.IsImportant)? (View.VISIBLE) : (View.GONE)
                gProgressTextViewAndroidVISIBLETextViewGONE = ((gIsImportant) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read String.valueOf(listBean.Progress) + "%"
            gProgressJavaLangStringBuilder = (gProgressJavaLangStringBuilder) + ("%");
            // read listBean.StartDateString + "-" + listBean.EndDateString
            gStartDateStringJavaLangStringBuilderJavaLangString_ = (gStartDateStringJavaLangStringBuilderJavaLangString_) + (gEndDateString);
        }
        // Example: progress 45, start "A", end "B", important true gives "45%", "A-B" and a
        // visible icon. With a null bean, string concatenation yields "0%" and "null-null", and
        // the icon is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.managerNameText, gManagerName);
            this.importantImageView.setVisibility(gProgressTextViewAndroidVISIBLETextViewGONE);
            TextViewBindingAdapter.setText(this.subjectText, gSubjectJavaLangStringBuilder);
            TextViewBindingAdapter.setText(this.progressText, gProgressJavaLangStringBuilder);
            TextViewBindingAdapter.setText(this.dateText, gStartDateStringJavaLangStringBuilderJavaLangString_);
        }
    }
}
