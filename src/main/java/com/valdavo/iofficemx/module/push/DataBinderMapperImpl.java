/*
 * A data binding mapper for a module that has no binding layouts of its own. With layoutIndexes
 * and LayoutIds empty, getDataBinder returns null for any layout id and getLayoutId returns 0 for
 * any tag. It still maps BR ids to property names and lists two dependency mappers, the base
 * adapters mapper and the common module mapper, so lookups can continue there.
 */
package com.valdavo.iofficemx.module.push;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Left empty, so get yields 0 for every id and the tag checks below are never reached.
     */
    public static final SparseIntArray layoutIndexes;

    static {
        layoutIndexes = new SparseIntArray(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and 0 marks a layout this mapper does
        // not own.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        // Null tells the caller that this mapper has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered like an unknown one, with 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id not in the table.
        String tmpVal = BrNames.names.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
        return result;
    }

    public static class BrNames {
        /**
         * Keyed by BR id, with "_all" at 0. This is the same table as the report module's
         * InnerBrLookup.
         */
        public static final SparseArray<String> names = new SparseArray<String>(19);

        static {
            // Nineteen entries, matching the capacity of 19, keyed by constants from the imported
            // BR class.
            names.put(BR._all, "_all");
            names.put(BR.actionSheetItem, "actionSheetItem");
            names.put(BR.attachment, "attachment");
            names.put(BR.attachmentItem, "attachmentItem");
            names.put(BR.bean, "bean");
            names.put(BR.binder, "binder");
            names.put(BR.counterItem, "counterItem");
            names.put(BR.deskMenuItem, "deskMenuItem");
            names.put(BR.filterDialogItem, "filterDialogItem");
            names.put(BR.filterItem, "filterItem");
            names.put(BR.footer, "footer");
            names.put(BR.formChoiceBean, "formChoiceBean");
            names.put(BR.headerBean, "headerBean");
            names.put(BR.history, "history");
            names.put(BR.inputBean, "inputBean");
            names.put(BR.item, "item");
            names.put(BR.keyValueBean, "keyValueBean");
            names.put(BR.remindListBean, "remindListBean");
            names.put(BR.title, "title");
        }
    }

    public static class LayoutIds {
        /**
         * Empty, so getLayoutId finds nothing and returns 0.
         */
        public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
    }
}
