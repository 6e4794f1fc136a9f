/*
 * Binds a SectionModel to a section header made of a root LinearLayout, an icon, a title, a card,
 * a badge, a line and a divider. setVariable or setHeader stores the model, raises bit 0x1 in
 * dirtyFlags and asks for a rebind, while invalidateAll replaces the flags with 0x2.
 * executeBindings takes and clears the flags under the object lock, reads each model value once,
 * turns the booleans into VISIBLE or GONE, and writes every view together when either low bit was
 * set. Tint and background go through the binding component, so one must be supplied at
 * construction.
 */
package com.valdavo.iofficemx.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.common.R;
import com.valdavo.widgets.BadgeView;

import app.binding.BackgroundBindings;

import cn.rongcloud.sealmeeting.BR;

import section.SectionModel;

public class SectionCommonHeaderBindingImpl extends SectionCommonHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags are found by id, so loButtons lands at index 7 and ivMore at
        // index 8 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.loButtons, 7);
        sViewsWithIds.put(R.id.ivMore, 8);
    }

    /**
     * Pending-change bits: 0x1 means the header model changed and 0x2 means everything must be
     * rebound; the constructor's invalidateAll call replaces the starting -1 with 0x2.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final View mboundView1;

    public SectionCommonHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array with the layout's views, which the three-argument
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public SectionCommonHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[7]
                , (View) bindings[6]
                , (TextView) bindings[3]
                , (CardView) bindings[2]
                , (BadgeView) bindings[4]
                );
        // Fails at construction when no binding component is given, since executeBindings reaches
        // the tint and background adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(BackgroundBindings.class);
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.iconView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // Starts fully dirty so the first executeBindings pass fills every view even if no model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sectionModel == variableId) {
            setHeader((SectionModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable SectionModel Header) {
        this.mSectionModel = Header;
        synchronized(this) {
            // Only the model bit is raised, under the same lock that executeBindings uses to read
            // and clear the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionModel);
        // Schedules a later executeBindings pass instead of writing the views here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a local field count of 0, so no observed field can mark
        // anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the shared flags means a setter running during this pass
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SectionModel header = mSectionModel;
        String nameTitle = null;
        String stringValueOf = null;
        int integerTint = 0;
        int integerBackground = 0;
        int cardVisibility = 0;
        int lineVisibility = 0;
        int dividerVisibility = 0;
        int viewNumberVisibility = 0;

        // Either 0x1 or 0x2 triggers a full recompute. With a null header every value keeps its
        // default: null title, 0 tint and background, GONE card, line and divider, and count 0.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean isCardVisible = false;
                boolean isLineVisible = false;
                boolean isDividerVisible = false;
                int integerCount = 0;
                if (header != null) {
                    // read header.isCardVisible()
                    isCardVisible = header.isCardVisible();
                    // read header.title
                    nameTitle = header.getTitle();
                    // read header.isLineVisible()
                    isLineVisible = header.isLineVisible();
                    // read header.count
                    integerCount = header.getCount();
                    // read header.imageTint
                    integerTint = header.getImageTint();
                    // read header.background
                    integerBackground = header.getBackground();
                    // read header.isDividerVisible()
                    isDividerVisible = header.isDividerVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isCardVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLineVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isDividerVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if(isCardVisible) {
                    cardVisibility = View.VISIBLE;
                }
                else {
                    cardVisibility = View.GONE;
                }
                if(isLineVisible) {
                    lineVisibility = View.VISIBLE;
                }
                else {
                    lineVisibility = View.GONE;
                }
                // read String.valueOf(header.count)
                stringValueOf = String.valueOf(integerCount);
                // read header.count == 0
                boolean integerCount0 = (integerCount) == (0);
                if(isDividerVisible) {
                    dividerVisibility = View.VISIBLE;
                }
                else {
                    dividerVisibility = View.GONE;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(integerCount0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Only a zero count sets GONE. Otherwise viewNumberVisibility keeps its initial 0,
                // which equals View.VISIBLE, so a count of 5 shows the badge.
                if(integerCount0) {
                    viewNumberVisibility = View.GONE;
                }
        }
        // All views are written in one block, so each pass overwrites every view even when only
        // the model bit was set.
        if ((dirtyFlags & 0x3L) != 0) {
            // Raw ints from the model go to the component's adapters, and 0 is sent when the
            // header is null.
            mBindingComponent.getImageViewInterface().setImageTint(this.iconView, integerTint);
            mBindingComponent.getViewInterface().bindBackground(this.mboundView0, integerBackground);
            this.mboundView1.setVisibility(lineVisibility);
            this.divider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.titleText, nameTitle);
            this.cardView.setVisibility(cardVisibility);
            TextViewBindingAdapter.setText(this.badgeView, stringValueOf);
            this.badgeView.setVisibility(viewNumberVisibility);
        }
    }
}
