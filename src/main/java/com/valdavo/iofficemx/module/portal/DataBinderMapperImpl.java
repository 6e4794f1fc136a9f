/*
 * Lets the data binding framework turn an inflated view of one of this module's fifteen layouts
 * into its binding class. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP
 * to a local number from 1 to 15. getDataBinder then checks the root view's tag against the exact
 * "layout/<name>_0" string for that layout and constructs the matching binding.
 * InnerLayoutIdLookup maps such a tag back to the resource id, and InnerBrLookup turns binding
 * variable ids into names. collectDependencies supplies two further mappers for the framework to
 * consult as well.
 */
package com.valdavo.iofficemx.module.portal;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.portal.databinding.PortalActivityCategoryMenuBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalAdapterInformationPopupMenuBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalAdapterMessageListItemBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalAdapterPortalReadRecordBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalSearchV3ActivityBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalSectionInformationItemAddupBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalSectionInformationItemBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalSectionInformationItemImageBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalSectionNewArticleBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalSectionPorletSelectBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalSectionPortalArticleBaseInfoBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalSectionPortalTransferFilesBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalSectionPortletArticleBindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalSectionPortletArticleV3BindingImpl;
import com.valdavo.iofficemx.module.portal.databinding.PortalSectionPortletIllustrationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and built once when the class loads, so every instance shares them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean the layout is not one of these.
     */
    private static final int LAYOUT_PORTALACTIVITYCATEGORYMENU = 1;

    private static final int LAYOUT_PORTALADAPTERINFORMATIONPOPUPMENU = 2;

    private static final int LAYOUT_PORTALADAPTERMESSAGELISTITEM = 3;

    private static final int LAYOUT_PORTALADAPTERPORTALREADRECORD = 4;

    private static final int LAYOUT_PORTALSEARCHV3ACTIVITY = 5;

    private static final int LAYOUT_PORTALSECTIONINFORMATIONITEM = 6;

    private static final int LAYOUT_PORTALSECTIONINFORMATIONITEMADDUP = 7;

    private static final int LAYOUT_PORTALSECTIONINFORMATIONITEMIMAGE = 8;

    private static final int LAYOUT_PORTALSECTIONNEWARTICLE = 9;

    private static final int LAYOUT_PORTALSECTIONPORLETSELECT = 10;

    private static final int LAYOUT_PORTALSECTIONPORTALARTICLEBASEINFO = 11;

    private static final int LAYOUT_PORTALSECTIONPORTALTRANSFERFILES = 12;

    private static final int LAYOUT_PORTALSECTIONPORTLETARTICLE = 13;

    private static final int LAYOUT_PORTALSECTIONPORTLETARTICLEV3 = 14;

    private static final int LAYOUT_PORTALSECTIONPORTLETILLUSTRATION = 15;

    /**
     * Keyed by R.layout resource id and valued by the local constants above. It is sized to its 15
     * entries and filled once in the static block below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

    static {
        // Each resource id needs its own local number; two layouts sharing a number would be sent
        // to the same case in getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_activity_category_menu, LAYOUT_PORTALACTIVITYCATEGORYMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_adapter_information_popup_menu, LAYOUT_PORTALADAPTERINFORMATIONPOPUPMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_adapter_message_list_item, LAYOUT_PORTALADAPTERMESSAGELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_adapter_portal_read_record, LAYOUT_PORTALADAPTERPORTALREADRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_search_v3_activity, LAYOUT_PORTALSEARCHV3ACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_section_information_item, LAYOUT_PORTALSECTIONINFORMATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_section_information_item_addup, LAYOUT_PORTALSECTIONINFORMATIONITEMADDUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_section_information_item_image, LAYOUT_PORTALSECTIONINFORMATIONITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_section_new_article, LAYOUT_PORTALSECTIONNEWARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_section_porlet_select, LAYOUT_PORTALSECTIONPORLETSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_section_portal_article_base_info, LAYOUT_PORTALSECTIONPORTALARTICLEBASEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_section_portal_transfer_files, LAYOUT_PORTALSECTIONPORTALTRANSFERFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_section_portlet_article, LAYOUT_PORTALSECTIONPORTLETARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_section_portlet_article_v3, LAYOUT_PORTALSECTIONPORTLETARTICLEV3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.portal_section_portlet_illustration, LAYOUT_PORTALSECTIONPORTLETILLUSTRATION);
    }

    /**
     * Returns a binding for a single-root view, or null for a layout not in
     * INTERNAL_LAYOUT_ID_LOOKUP. It throws when a known layout's view has a missing or wrong tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout outside this table the lookup gives 0, so the if is skipped and the method
        // returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A view of a known layout must carry its tag; a null tag stops with a
            // RuntimeException instead of guessing a binding.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its single exact tag. For example, a
            // portal_section_new_article view tagged "layout/portal_section_new_article_1" gets an
            // IllegalArgumentException naming the layout and the received tag, and no binding.
            switch(localizedLayoutId) {
                case  LAYOUT_PORTALACTIVITYCATEGORYMENU: {
                    // Calling equals on the constant string means a tag that is not a String
                    // simply fails the match and reaches the throw below.
                    if ("layout/portal_activity_category_menu_0".equals(tag)) {
                        return new PortalActivityCategoryMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_activity_category_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALADAPTERINFORMATIONPOPUPMENU: {
                    if ("layout/portal_adapter_information_popup_menu_0".equals(tag)) {
                        return new PortalAdapterInformationPopupMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_adapter_information_popup_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALADAPTERMESSAGELISTITEM: {
                    if ("layout/portal_adapter_message_list_item_0".equals(tag)) {
                        return new PortalAdapterMessageListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_adapter_message_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALADAPTERPORTALREADRECORD: {
                    if ("layout/portal_adapter_portal_read_record_0".equals(tag)) {
                        return new PortalAdapterPortalReadRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_adapter_portal_read_record is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALSEARCHV3ACTIVITY: {
                    if ("layout/portal_search_v3_activity_0".equals(tag)) {
                        return new PortalSearchV3ActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_search_v3_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALSECTIONINFORMATIONITEM: {
                    if ("layout/portal_section_information_item_0".equals(tag)) {
                        return new PortalSectionInformationItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_section_information_item is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALSECTIONINFORMATIONITEMADDUP: {
                    if ("layout/portal_section_information_item_addup_0".equals(tag)) {
                        return new PortalSectionInformationItemAddupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_section_information_item_addup is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALSECTIONINFORMATIONITEMIMAGE: {
                    if ("layout/portal_section_information_item_image_0".equals(tag)) {
                        return new PortalSectionInformationItemImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_section_information_item_image is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALSECTIONNEWARTICLE: {
                    if ("layout/portal_section_new_article_0".equals(tag)) {
                        return new PortalSectionNewArticleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_section_new_article is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALSECTIONPORLETSELECT: {
                    if ("layout/portal_section_porlet_select_0".equals(tag)) {
                        return new PortalSectionPorletSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_section_porlet_select is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALSECTIONPORTALARTICLEBASEINFO: {
                    if ("layout/portal_section_portal_article_base_info_0".equals(tag)) {
                        return new PortalSectionPortalArticleBaseInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_section_portal_article_base_info is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALSECTIONPORTALTRANSFERFILES: {
                    if ("layout/portal_section_portal_transfer_files_0".equals(tag)) {
                        return new PortalSectionPortalTransferFilesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_section_portal_transfer_files is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALSECTIONPORTLETARTICLE: {
                    if ("layout/portal_section_portlet_article_0".equals(tag)) {
                        return new PortalSectionPortletArticleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_section_portlet_article is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALSECTIONPORTLETARTICLEV3: {
                    if ("layout/portal_section_portlet_article_v3_0".equals(tag)) {
                        return new PortalSectionPortletArticleV3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_section_portlet_article_v3 is invalid. Received: " + tag);
                }
                case  LAYOUT_PORTALSECTIONPORTLETILLUSTRATION: {
                    if ("layout/portal_section_portlet_illustration_0".equals(tag)) {
                        return new PortalSectionPortletIllustrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for portal_section_portlet_illustration is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for unknown layouts, since each local number the table can return has a
        // case that either returns a binding or throws.
        return null;
    }

    /**
     * Array form of the lookup; it only validates the first view's tag and never constructs a
     * binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup is done.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. A known layout with an untagged first view
            // throws, and every other path ends in null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Resolves a root tag back to a layout resource id through InnerLayoutIdLookup, where 0 means
     * not found.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for an unrecognised tag.
        if (tag == null) {
            return 0;
        }
        // A tag such as "layout/portal_search_v3_activity_0" yields
        // R.layout.portal_search_v3_activity. The null check keeps a missing key from unboxing
        // null, which would throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id never put into InnerBrLookup, so callers can
        // receive null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added, and each call builds new mapper instances
        // instead of reusing any.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Maps BR ids from the imported BR class to their variable names. It is sized to its 26
     * entries and filled once when the class loads.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(26);

        static {
            // BR._all is listed alongside the named variables so it too can be turned back into a
            // string.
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
            sKeys.put(BR.itemV3, "itemV3");
            sKeys.put(BR.keyValueBean, "keyValueBean");
            sKeys.put(BR.newContentBean, "newContentBean");
            sKeys.put(BR.notificattion, "notificattion");
            sKeys.put(BR.portalPopupMenuItem, "portalPopupMenuItem");
            sKeys.put(BR.portalSelectBean, "portalSelectBean");
            sKeys.put(BR.record, "record");
            sKeys.put(BR.remindListBean, "remindListBean");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.transferFilesBean, "transferFilesBean");
        }
    }

    /**
     * Reverse of the tag check in getDataBinder: each key is the exact tag string a case there
     * accepts, mapped to that layout's resource id. A tag changed in one place must be changed in
     * the other.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            // The fully qualified R here names the same class as the plain R on the following
            // lines, since this class lives in that package.
            sKeys.put("layout/portal_activity_category_menu_0", com.valdavo.iofficemx.module.portal.R.layout.portal_activity_category_menu);
            sKeys.put("layout/portal_adapter_information_popup_menu_0", R.layout.portal_adapter_information_popup_menu);
            sKeys.put("layout/portal_adapter_message_list_item_0", R.layout.portal_adapter_message_list_item);
            sKeys.put("layout/portal_adapter_portal_read_record_0", R.layout.portal_adapter_portal_read_record);
            sKeys.put("layout/portal_search_v3_activity_0", R.layout.portal_search_v3_activity);
            sKeys.put("layout/portal_section_information_item_0", R.layout.portal_section_information_item);
            sKeys.put("layout/portal_section_information_item_addup_0", R.layout.portal_section_information_item_addup);
            sKeys.put("layout/portal_section_information_item_image_0", R.layout.portal_section_information_item_image);
            sKeys.put("layout/portal_section_new_article_0", R.layout.portal_section_new_article);
            sKeys.put("layout/portal_section_porlet_select_0", R.layout.portal_section_porlet_select);
            sKeys.put("layout/portal_section_portal_article_base_info_0", R.layout.portal_section_portal_article_base_info);
            sKeys.put("layout/portal_section_portal_transfer_files_0", R.layout.portal_section_portal_transfer_files);
            sKeys.put("layout/portal_section_portlet_article_0", R.layout.portal_section_portlet_article);
            sKeys.put("layout/portal_section_portlet_article_v3_0", R.layout.portal_section_portlet_article_v3);
            sKeys.put("layout/portal_section_portlet_illustration_0", R.layout.portal_section_portlet_illustration);
        }
    }
}
