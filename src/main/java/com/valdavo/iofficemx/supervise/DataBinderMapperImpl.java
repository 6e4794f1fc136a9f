/*
 * Resolves data bindings for four layouts. A layout resource id is mapped to a local index 1 to 4,
 * the root view's tag is checked against the expected layout tag, and the matching binding class
 * is constructed. The reverse lookups turn a tag back into a layout id and a BR id into its
 * property name. collectDependencies lists two further mappers for layouts outside this set.
 */
package com.valdavo.iofficemx.supervise;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.supervise.databinding.SuperviseItemBindingImpl;
import com.valdavo.iofficemx.supervise.databinding.SuperviseSectionButtonBindingImpl;
import com.valdavo.iofficemx.supervise.databinding.SuperviseSectionReportEditItemBindingImpl;
import com.valdavo.iofficemx.supervise.databinding.SuperviseSectionUrgeEditItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout ids that are not listed read back as 0 from SparseIntArray.get, which getDataBinder
     * treats as not handled here, so the local indices must stay above 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supervise_item, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supervise_section_button, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supervise_section_report_edit_item, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.supervise_section_urge_edit_item, 4);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an unlisted layout id this is 0, and the method returns null without reading the
        // tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A bound root view must carry its layout tag; a missing tag throws rather than
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the exact tag matches. Any other tag, such as one with a different
                    // suffix, throws with the received tag in the message.
                    if ("layout/supervise_item_0".equals(tag)) {
                        return new SuperviseItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for supervise_item is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/supervise_section_button_0".equals(tag)) {
                        return new SuperviseSectionButtonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for supervise_section_button is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/supervise_section_report_edit_item_0".equals(tag)) {
                        return new SuperviseSectionReportEditItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for supervise_section_report_edit_item is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/supervise_section_urge_edit_item_0".equals(tag)) {
                        return new SuperviseSectionUrgeEditItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for supervise_section_urge_edit_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from the lookup, since each case either returns or
        // throws.
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty view arrays yield null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the first view's tag is checked. After that, null is returned for every layout, so
        // none of these four layouts is bound from multiple root views here.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // Null or unknown tags map to 0. A known tag such as "layout/supervise_item_0" gives the
        // supervise_item layout id.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }
    /**
     * Each key must equal the BR id for the name. An id with no entry yields null.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(22);
        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.actionSheetItem, "actionSheetItem");
            sKeys.put(BR.attachment, "attachment");
            sKeys.put(BR.attachmentItem, "attachmentItem");
            sKeys.put(BR.bean, "bean");
            sKeys.put(BR.binder, "binder");
            sKeys.put(BR.counterItem, "counterItem");
            sKeys.put(BR.deskMenuItem, "deskMenuItem");
            sKeys.put(BR.filterDialogItem, "filterDialogItem");
            sKeys.put(BR.filterItem, "filterItem");
            sKeys.put(BR.footer, "footer");
            sKeys.put(BR.formChoiceBean, "formChoiceBean");
            sKeys.put(BR.headerBean, "headerBean");
            sKeys.put(BR.history, "history");
            sKeys.put(BR.inputBean, "inputBean");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.keyValueBean, "keyValueBean");
            sKeys.put(BR.remindListBean, "remindListBean");
            sKeys.put(BR.superviseItemTextBean, "superviseItemTextBean");
            sKeys.put(BR.superviseReportEditBean, "superviseReportEditBean");
            sKeys.put(BR.superviseUrgeEditBean, "superviseUrgeEditBean");
            sKeys.put(BR.title, "title");
        }
    }
    public static class InnerLayoutIdLookup {
        /**
         * Keys must match the tag strings getDataBinder checks, or getLayoutId and getDataBinder
         * will disagree on which views belong to a layout.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);
        static {
            sKeys.put("layout/supervise_item_0", com.valdavo.iofficemx.R.layout.supervise_item);
            sKeys.put("layout/supervise_section_button_0", com.valdavo.iofficemx.R.layout.supervise_section_button);
            sKeys.put("layout/supervise_section_report_edit_item_0", com.valdavo.iofficemx.R.layout.supervise_section_report_edit_item);
            sKeys.put("layout/supervise_section_urge_edit_item_0", com.valdavo.iofficemx.R.layout.supervise_section_urge_edit_item);
        }
    }
}
