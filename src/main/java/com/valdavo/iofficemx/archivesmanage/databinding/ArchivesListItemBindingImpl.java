/*
 * Binds one ListItemBean to a list row of nine views: a FrameLayout root, two LinearLayouts whose
 * visibility comes from the bean, and six TextViews. Setting the bean marks dirty bit 0x1 and
 * requests a rebind. executeBindings reads each getter once and derives the year view's visibility
 * from whether recYearStr2 is empty. It then writes all nine views together. Bit 0x2 is the
 * full-invalidation bit that the constructor sets, so the first pass writes every view even before
 * a bean is set.
 */
package com.valdavo.iofficemx.archivesmanage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.StringUtils;

import com.valdavo.iofficemx.archivesmanage.bean.ListItemBean;

import cn.rongcloud.sealmeeting.BR;

public class ArchivesListItemBindingImpl extends ArchivesListItemBinding  {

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
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;

    public ArchivesListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views. Their index order, 0 to 8, must match the casts in the
        // next constructor, which assigns them to mboundView0 through mboundView8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ArchivesListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Marker tags are cleared on all nine views before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with the invalidation bit 0x2. The 0x3 mask in
                // executeBindings accepts it, so all nine views are rewritten on the next pass.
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
        // Any other variable id returns false. A value for this id that is not a ListItemBean
        // fails at the cast.
        if (BR.listItemBean == variableId) {
            setListItemBean((ListItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItemBean(@Nullable ListItemBean ListItemBean) {
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // pass that runs reads this bean.
        this.mListItemBean = ListItemBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listItemBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields exist and this never reports a
        // change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A bean set while this pass runs
            // therefore re-marks 0x1 and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListItemBean listItemBean = mListItemBean;
        // These are the defaults used when the bean is null. Both visibilities are 0, which equals
        // View.VISIBLE, and all strings are null, so the two LinearLayouts show with empty texts.
        int listItemBeanVisible1 = 0;
        int listItemBeanVisible2 = 0;
        java.lang.String listItemBeanRecYearStr2 = null;
        java.lang.String listItemBeanKindMarkStr2 = null;
        java.lang.String listItemBeanName2 = null;
        java.lang.String listItemBeanName1 = null;
        java.lang.String listItemBeanSortIDStr2 = null;
        java.lang.String listItemBeanBoxNumStr2 = null;
        boolean stringUtilsIsEmptyListItemBeanRecYearStr2 = false;
        int stringUtilsIsEmptyListItemBeanRecYearStr2ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is read exactly once here, so every view below gets its value from
                // the same reading of the bean.
                if (listItemBean != null) {
                    // read listItemBean.kindMarkStr2
                    listItemBeanKindMarkStr2 = listItemBean.getKindMarkStr2();
                    // read listItemBean.recYearStr2
                    listItemBeanRecYearStr2 = listItemBean.getRecYearStr2();
                    // read listItemBean.SortIDStr2
                    listItemBeanSortIDStr2 = listItemBean.getSortIDStr2();
                    // read listItemBean.Name2
                    listItemBeanName2 = listItemBean.getName2();
                    // read listItemBean.Name1
                    listItemBeanName1 = listItemBean.getName1();
                    // read listItemBean.visible1
                    listItemBeanVisible1 = listItemBean.getVisible1();
                    // read listItemBean.visible2
                    listItemBeanVisible2 = listItemBean.getVisible2();
                    // read listItemBean.boxNumStr2
                    listItemBeanBoxNumStr2 = listItemBean.getBoxNumStr2();
                }


                // read app.util.StringUtils.isEmpty(listItemBean.recYearStr2)
                stringUtilsIsEmptyListItemBeanRecYearStr2 = StringUtils.isEmpty(listItemBeanRecYearStr2);
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsIsEmptyListItemBeanRecYearStr2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read app.util.StringUtils.isEmpty(listItemBean.recYearStr2) ? View.GONE : View.VISIBLE
                stringUtilsIsEmptyListItemBeanRecYearStr2ViewGONEViewVISIBLE = ((stringUtilsIsEmptyListItemBeanRecYearStr2) ? (View.GONE) : (View.VISIBLE));
        }

        // Both LinearLayouts take the bean's int visibility as given, with no mapping applied. For
        // example, getVisible2() returning View.GONE (8) hides mboundView3.
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView1.setVisibility(listItemBeanVisible1);
                TextViewBindingAdapter.setText(this.mboundView2, listItemBeanName1);
                this.mboundView3.setVisibility(listItemBeanVisible2);
                TextViewBindingAdapter.setText(this.mboundView4, listItemBeanName2);
                TextViewBindingAdapter.setText(this.mboundView5, listItemBeanKindMarkStr2);
                TextViewBindingAdapter.setText(this.mboundView6, listItemBeanSortIDStr2);
                TextViewBindingAdapter.setText(this.mboundView7, listItemBeanBoxNumStr2);
                // mboundView8 is set to GONE when StringUtils.isEmpty reports recYearStr2 empty,
                // and to VISIBLE otherwise. Its text is set in both cases, so it is already filled
                // if a later bean makes it visible.
                this.mboundView8.setVisibility(stringUtilsIsEmptyListItemBeanRecYearStr2ViewGONEViewVISIBLE);
                TextViewBindingAdapter.setText(this.mboundView8, listItemBeanRecYearStr2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItemBean
        flag 1 (0x2L): null
        flag 2 (0x4L): app.util.StringUtils.isEmpty(listItemBean.recYearStr2) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): app.util.StringUtils.isEmpty(listItemBean.recYearStr2) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
