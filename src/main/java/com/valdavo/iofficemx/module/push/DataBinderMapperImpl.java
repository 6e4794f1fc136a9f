package com.valdavo.iofficemx.module.push;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper for this module. It registers no layouts, so it never builds a binding itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIndexes;

    static {
        // The table is empty, so get returns 0 for every layoutId and both getDataBinder overloads
        // always return null.
        layoutIndexes = new SparseIntArray(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before views[0] is read.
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
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same result as a null tag.
        Integer tmpVal = LayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for ids not in the table.
        String tmpVal = BrNames.names.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Order is fixed: the base adapters mapper first, then the common module's mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
        return result;
    }

    public static class BrNames {
        /**
         * Index 0 is "_all"; ids 1 to 18 are variable names in alphabetical order. This is the
         * same table as the report module's InnerBrLookup.
         */
        public static final SparseArray<String> names = new SparseArray<String>(19);

        static {
            names.put(0, "_all");
            names.put(1, "actionSheetItem");
            names.put(2, "attachment");
            names.put(3, "attachmentItem");
            names.put(4, "bean");
            names.put(5, "binder");
            names.put(6, "counterItem");
            names.put(7, "deskMenuItem");
            names.put(8, "filterDialogItem");
            names.put(9, "filterItem");
            names.put(10, "footer");
            names.put(11, "formChoiceBean");
            names.put(12, "headerBean");
            names.put(13, "history");
            names.put(14, "inputBean");
            names.put(15, "item");
            names.put(16, "keyValueBean");
            names.put(17, "remindListBean");
            names.put(18, "title");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
    }
}
