/*
 * Binds one NameHolder to a layout whose root is a WebView. The holder's name is loaded as content
 * through the binding component's web view interface rather than set as text. The setter marks
 * dirty bit 0x1 and requests a rebind. executeBindings then takes a snapshot of the flags, clears
 * them, reads getName once and calls loadContent. The constructor first checks that a binding
 * component supplying WebContentBindings is present.
 */
package com.valdavo.iofficemx.archivesmanage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.WebContentBindings;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.archivesmanage.bean.NameHolder;

public class ArchivesSectionWebBindingImpl extends ArchivesSectionWebBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.webkit.WebView mboundView0;

    public ArchivesSectionWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the single root view at index 0, which the next constructor casts
        // to WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ArchivesSectionWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // This check runs before any view is touched, so a missing binding component fails at
        // construction. Without it, the failure would come on the first executeBindings call that
        // uses mBindingComponent.
        this.ensureBindingComponentIsNotNull(WebContentBindings.class);
        this.mboundView0 = (android.webkit.WebView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidation bit. Because that bit is inside the 0x3 mask, the
                // next pass calls loadContent even when no holder has been set.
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
        // Any other variable id returns false. A value for this id that is not a NameHolder fails
        // at the cast.
        if (BR.sectionBean == variableId) {
            setSectionBean((NameHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectionBean(@Nullable NameHolder SectionBean) {
        this.mSectionBean = SectionBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets a setter that runs during loadContent
            // re-mark 0x1 and schedule another pass.
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSectionBeanName = null;
        NameHolder sectionBean = mSectionBean;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null holder, null is passed to loadContent, and what the WebView then
                // shows is left to that interface's implementation.
                if (sectionBean != null) {
                    // read sectionBean.Name
                    androidxDatabindingViewDataBindingSafeUnboxSectionBeanName = sectionBean.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs on every pass where either bit is set. The content is therefore reloaded
            // each time a holder is set, even when its name has not changed.
            this.mBindingComponent.getWebViewInterface().loadContent(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxSectionBeanName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionBean
        flag 1 (0x2L): null
    flag mapping end*/
}
