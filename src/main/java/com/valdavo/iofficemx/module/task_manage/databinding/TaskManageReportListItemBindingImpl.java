/*
 * Fills one report row from a ReportListBean: creator name, subject, state shown as a percentage,
 * and a date string. setReportListBean stores the bean, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags, reads the bean once and writes the four text views
 * together. A full invalidation sets bit 0x2, which the single 0x3 mask also covers.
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
import com.valdavo.iofficemx.module.task_manage.entity.ReportListBean;

import cn.rongcloud.sealmeeting.BR;

public class TaskManageReportListItemBindingImpl extends TaskManageReportListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views carry ids but no binding tags, so mapBindings finds them by id and
        // stores them at indices 5 and 6.
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.starImageView, 6);
    }
    /**
     * Bits: 0x1 reportListBean changed, 0x2 full rebind.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public TaskManageReportListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, four tagged text views at 1 to 4, and the two id-only views at 5
        // and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TaskManageReportListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // starImageView (index 6) and the layout (index 5) are stored but never given a tag or a
        // value by this binding.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.creatorNameText.setTag(null);
        this.subjectText.setTag(null);
        this.stateText.setTag(null);
        this.dateText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so the first executeBindings after construction
                // writes every text view.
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
        // Any variable id other than reportListBean returns false.
        if (BR.reportListBean == variableId) {
            setReportListBean((ReportListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReportListBean(@Nullable ReportListBean ReportListBean) {
        this.reportListBean = ReportListBean;
        synchronized(this) {
            // The bean is only read during executeBindings, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reportListBean);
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
            // The flags are snapshotted and cleared under the setter's lock, so a later set is not
            // lost and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gStateJavaLangStringBuilder = null;
        int gState = 0;
        java.lang.String gCreatorName = null;
        java.lang.String gCDateString = null;
        java.lang.String gSubject = null;
        ReportListBean gStateJavaLangStringBuilderStatePercent = reportListBean;

        // Either a new bean or a full invalidation refreshes the whole row.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves state at 0 and the three strings null.
                if (gStateJavaLangStringBuilderStatePercent != null) {
                    // read reportListBean.State
                    gState = gStateJavaLangStringBuilderStatePercent.getState();
                    // read reportListBean.CreatorName
                    gCreatorName = gStateJavaLangStringBuilderStatePercent.getCreatorName();
                    // read reportListBean.CDateString
                    gCDateString = gStateJavaLangStringBuilderStatePercent.getCDateString();
                    // read reportListBean.Subject
                    gSubject = gStateJavaLangStringBuilderStatePercent.getSubject();
                }


                // read String.valueOf(reportListBean.State)
                gStateJavaLangStringBuilder = java.lang.String.valueOf(gState);


                // read String.valueOf(reportListBean.State) + "%"
                gStateJavaLangStringBuilder = (gStateJavaLangStringBuilder) + ("%");
        }
        // Example: state 80 gives "80%". A null bean shows "0%", and the creator, subject and date
        // texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.creatorNameText, gCreatorName);
            TextViewBindingAdapter.setText(this.subjectText, gSubject);
            TextViewBindingAdapter.setText(this.stateText, gStateJavaLangStringBuilder);
            TextViewBindingAdapter.setText(this.dateText, gCDateString);
        }
    }
}
