/*
 * Fills a summary section head from a SummarySectionHead: the title goes into tvTitle, the color
 * becomes tvTimes' text color, and the resource id reaches arrowIcon through the
 * DataBindingComponent's image interface. A set marks bit 0 and invalidateAll marks bit 1.
 * executeBindings rewrites all three views when either bit is present, and it cannot run without a
 * component.
 */
package com.valdavo.iofficemx.module.attendance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.attendance.R;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

/**
 * Binds a SummarySectionHead's title, times color and arrow image. Only BR.sectionHead is
 * accepted, and nothing on it is observed.
 */
public class SectionSummaryHeadBindingImpl extends SectionSummaryHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // loButtons and separator are found by id into slots 4 and 5. Slots 1 to 3 hold the three
        // data-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loButtons, 4);
        sViewsWithIds.put(R.id.separator, 5);
    }

    // bit 0: bound head changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    public SectionSummaryHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SectionSummaryHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // Construction fails here when no DataBindingComponent was passed, rather than later when
        // executeBindings calls getImageViewInterface on it.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.arrowIcon.setTag(null);
        this.tvTimes.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass runs with a null head: the title is cleared, tvTimes gets color 0, and
        // the arrow is bound with resource id 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    public void setSectionHead(@Nullable com.valdavo.iofficemx.module.attendance.model.SummarySectionHead SectionHead) {
        this.sectionHead = SectionHead;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionHead);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.sectionHead == variableId) {
            setSectionHead((com.valdavo.iofficemx.module.attendance.model.SummarySectionHead) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the head is observed, so changing one has no effect until setSectionHead
        // runs again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock keeps the bit from a concurrent setSectionHead
            // for the following pass.
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.attendance.model.SummarySectionHead sectionHead = this.sectionHead;
        java.lang.String sectionHeadTitle = null;
        int sectionHeadTimesColor = 0;
        int sectionHeadArrowResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // read sectionHead != null ? sectionHead.title : null
            sectionHeadTitle = (sectionHead != null) ? sectionHead.getTitle() : null;
            // read sectionHead != null ? sectionHead.timesColor : 0
            sectionHeadTimesColor = (sectionHead != null) ? sectionHead.getTimesColor() : 0;
            // read sectionHead != null ? sectionHead.arrowResId : 0
            sectionHeadArrowResId = (sectionHead != null) ? sectionHead.getArrowResId() : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The component decides how resource id 0 is shown; this code passes the id through
            // unchanged.
            this.mBindingComponent.getImageViewInterface().bindImageResource(this.arrowIcon, sectionHeadArrowResId);
            this.tvTimes.setTextColor(sectionHeadTimesColor);
            TextViewBindingAdapter.setText(this.tvTitle, sectionHeadTitle);
        }
    }
}
