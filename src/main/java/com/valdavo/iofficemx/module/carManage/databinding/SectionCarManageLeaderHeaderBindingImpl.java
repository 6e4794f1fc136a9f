/*
 * Binds a section header: a title formatted from the SectionModel's title and count, plus an icon
 * that is shown only while the section is expanded. Construction requires a DataBindingComponent
 * that provides image binding, because the icon is set through it. setSectionModel and setVariable
 * mark mDirtyFlags and request a rebind. executeBindings snapshots and clears the flags, reads the
 * model once and then updates the icon and the title together.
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

import app.binding.ImageBindings;

import section.SectionModel;

public class SectionCarManageLeaderHeaderBindingImpl extends SectionCarManageLeaderHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bit 0x1 marks a new sectionModel and bit 0x2 a full invalidation. The initial -1 marks
     * everything dirty.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        // The separator takes slot 3 after the root, title and icon in slots 0 to 2, so
        // mapBindings allocates 4 slots.
        viewIdMap.put(R.id.separator, 3);
    }

    public SectionCarManageLeaderHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public SectionCarManageLeaderHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (View) bindings[3],
                (TextView) bindings[1]
        );

        // This throws when no DataBindingComponent was supplied, so a missing component fails at
        // construction instead of at the later getImageViewInterface call.
        ensureBindingComponentIsNotNull(ImageBindings.class);

        this.iconImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);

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
        // Only the sectionModel id is accepted. Other ids return false, and a value of the wrong
        // type fails the cast.
        if (BR.sectionModel == variableId) {
            setSectionModel((SectionModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSectionModel(@Nullable SectionModel sectionModel) {
        this.sectionModel = sectionModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.sectionModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under the lock means a model set during binding raises a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults apply when the model is null: count 0, not expanded, no title and
        // drawable 0, so the icon ends up hidden.
        int sectionModelCount = 0;
        boolean sectionModelIsExpanded = false;
        String sectionModelSectionTitle = null;
        int drawableRes = 0;
        SectionModel sectionModel = this.sectionModel;

        if ((dirtyFlags & 3L) != 0) {
            if (sectionModel != null) {
                sectionModelIsExpanded = sectionModel.isExpanded();
                sectionModelSectionTitle = sectionModel.getTitle();
                sectionModelCount = sectionModel.getCount();
                drawableRes = sectionModel.getIconRes();
            }
            if ((dirtyFlags & 3L) != 0) {
                if (sectionModelIsExpanded) {
                    // Bits 0x4 and 0x8 fall outside mask 3, so setting them does not change which
                    // of the steps below run.
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        int viewVisibility = 0;
        String titleViewResourcesStringResSection_header = null;

        if ((dirtyFlags & 3L) != 0) {
            // For example, an expanded section gives VISIBLE, while a collapsed section or a null
            // model gives GONE, which also frees the icon's space in the layout.
            viewVisibility = sectionModelIsExpanded ? View.VISIBLE : View.GONE;
            // The header string resource is filled with the title and the count as format
            // arguments, so a model titled "Pending" with 3 items supplies "Pending" and 3 to it.
            titleViewResourcesStringResSection_header = this.titleView.getResources().getString(R.string.circulation_section_header, sectionModelSectionTitle, sectionModelCount);
        }

        if ((dirtyFlags & 3L) != 0) {
            // The icon resource goes through the component's image interface, which is why
            // construction demands a component. Visibility is applied afterwards, so the image is
            // updated even while it is hidden.
            this.mBindingComponent.getImageViewInterface().bindImageResource(this.iconImage, drawableRes);

            this.iconImage.setVisibility(viewVisibility);
            TextViewBindingAdapter.setText(this.titleView, titleViewResourcesStringResSection_header);
        }
    }

}
