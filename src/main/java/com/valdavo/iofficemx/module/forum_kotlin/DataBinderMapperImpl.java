/*
 * Maps this module's nine data-bound layouts to their binding classes. A layout resource id is
 * first turned into a local code from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's
 * tag is then checked against that layout's exact "layout/..._0" string before the matching
 * binding is constructed. LayoutIds gives the reverse path, from a tag string back to a resource
 * id, and BrNames turns variable ids back into names. collectDependencies returns two more mappers
 * for the data binding framework to consult.
 */
package com.valdavo.iofficemx.module.forum_kotlin;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinActivityForumMainBindingImpl;
import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinActivityForumPostDetailBindingImpl;
import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinPlateListDetailListItemBindingImpl;
import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinPlateListItemBindingImpl;
import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinPlatePublishedPostActivityBindingImpl;
import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinPostDetailNewListItemBindingImpl;
import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinPostListItemBindingImpl;
import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinReplyPostActivityBindingImpl;
import com.valdavo.iofficemx.module.forum_kotlin.databinding.ForumKotlinReplyPostDetailListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts"; getDataBinder relies on this with its "> 0" test.
   */
  private static final int LAYOUT_FORUMKOTLINACTIVITYFORUMMAIN = 1;

  private static final int LAYOUT_FORUMKOTLINACTIVITYFORUMPOSTDETAIL = 2;

  private static final int LAYOUT_FORUMKOTLINPLATELISTDETAILLISTITEM = 3;

  private static final int LAYOUT_FORUMKOTLINPLATELISTITEM = 4;

  private static final int LAYOUT_FORUMKOTLINPLATEPUBLISHEDPOSTACTIVITY = 5;

  private static final int LAYOUT_FORUMKOTLINPOSTDETAILNEWLISTITEM = 6;

  private static final int LAYOUT_FORUMKOTLINPOSTLISTITEM = 7;

  private static final int LAYOUT_FORUMKOTLINREPLYPOSTACTIVITY = 8;

  private static final int LAYOUT_FORUMKOTLINREPLYPOSTDETAILLISTITEM = 9;

  /**
   * Keyed by R.layout id, with the local code 1–9 as the value; the initial capacity of 9 matches
   * the nine puts below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forum_kotlin_activity_forum_main, LAYOUT_FORUMKOTLINACTIVITYFORUMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forum_kotlin_activity_forum_post_detail, LAYOUT_FORUMKOTLINACTIVITYFORUMPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forum_kotlin_plate_list_detail_list_item, LAYOUT_FORUMKOTLINPLATELISTDETAILLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forum_kotlin_plate_list_item, LAYOUT_FORUMKOTLINPLATELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forum_kotlin_plate_published_post_activity, LAYOUT_FORUMKOTLINPLATEPUBLISHEDPOSTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forum_kotlin_post_detail_new_list_item, LAYOUT_FORUMKOTLINPOSTDETAILNEWLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forum_kotlin_post_list_item, LAYOUT_FORUMKOTLINPOSTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forum_kotlin_reply_post_activity, LAYOUT_FORUMKOTLINREPLYPOSTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forum_kotlin_reply_post_detail_list_item, LAYOUT_FORUMKOTLINREPLYPOSTDETAILLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not registered above yields 0, skips the whole block and returns null at the
    // end, which leaves the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout was inflated, so a null tag is rejected with a
      // RuntimeException before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string. A registered layout id whose root
      // carries any other tag throws IllegalArgumentException instead of returning null, so a view
      // tree never gets a binding built for a different layout.
      switch(localizedLayoutId) {
        case  LAYOUT_FORUMKOTLINACTIVITYFORUMMAIN: {
          if ("layout/forum_kotlin_activity_forum_main_0".equals(tag)) {
            return new ForumKotlinActivityForumMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forum_kotlin_activity_forum_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMKOTLINACTIVITYFORUMPOSTDETAIL: {
          if ("layout/forum_kotlin_activity_forum_post_detail_0".equals(tag)) {
            return new ForumKotlinActivityForumPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forum_kotlin_activity_forum_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMKOTLINPLATELISTDETAILLISTITEM: {
          if ("layout/forum_kotlin_plate_list_detail_list_item_0".equals(tag)) {
            return new ForumKotlinPlateListDetailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forum_kotlin_plate_list_detail_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMKOTLINPLATELISTITEM: {
          if ("layout/forum_kotlin_plate_list_item_0".equals(tag)) {
            return new ForumKotlinPlateListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forum_kotlin_plate_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMKOTLINPLATEPUBLISHEDPOSTACTIVITY: {
          if ("layout/forum_kotlin_plate_published_post_activity_0".equals(tag)) {
            return new ForumKotlinPlatePublishedPostActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forum_kotlin_plate_published_post_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMKOTLINPOSTDETAILNEWLISTITEM: {
          if ("layout/forum_kotlin_post_detail_new_list_item_0".equals(tag)) {
            return new ForumKotlinPostDetailNewListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forum_kotlin_post_detail_new_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMKOTLINPOSTLISTITEM: {
          if ("layout/forum_kotlin_post_list_item_0".equals(tag)) {
            return new ForumKotlinPostListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forum_kotlin_post_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMKOTLINREPLYPOSTACTIVITY: {
          if ("layout/forum_kotlin_reply_post_activity_0".equals(tag)) {
            return new ForumKotlinReplyPostActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forum_kotlin_reply_post_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FORUMKOTLINREPLYPOSTDETAILLISTITEM: {
          if ("layout/forum_kotlin_reply_post_detail_list_item_0".equals(tag)) {
            return new ForumKotlinReplyPostDetailListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forum_kotlin_reply_post_detail_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0, because every code from 1 to 9 has a case that either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a registered id, only views[0] is
    // checked and only for a null tag; no case builds a binding here, so a tagged first view still
    // ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag gives 0, the same "unknown" value as a missed lookup.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/forum_kotlin_post_list_item_0" yields
    // R.layout.forum_kotlin_post_list_item. Any other string gets null from the map, and the null
    // check turns that into 0 instead of failing on unboxing.
    Integer tmpVal = LayoutIds.TAG_LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from the table, so an unknown BR id gives
    // null, not a placeholder name.
    String tmpVal = BrNames.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable id to name table, keyed by BR id; the capacity of 30 matches the entry count.
   */
  public static class BrNames {
    public static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Keys come from the imported BR class and each value is the constant's own name, so these
      // entries stay correct only while those constant names match the strings written here.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionSheetItem, "actionSheetItem");
      sKeys.put(BR.attachment, "attachment");
      sKeys.put(BR.attachmentItem, "attachmentItem");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.binder, "binder");
      sKeys.put(BR.categoryTopic, "categoryTopic");
      sKeys.put(BR.counterItem, "counterItem");
      sKeys.put(BR.deskMenuItem, "deskMenuItem");
      sKeys.put(BR.filterDialogItem, "filterDialogItem");
      sKeys.put(BR.filterItem, "filterItem");
      sKeys.put(BR.footer, "footer");
      sKeys.put(BR.formChoiceBean, "formChoiceBean");
      sKeys.put(BR.forum_kotlin_detail_model_0, "forum_kotlin_detail_model_0");
      sKeys.put(BR.forum_kotlin_plateDetailListModelBean, "forum_kotlin_plateDetailListModelBean");
      sKeys.put(BR.forum_kotlin_plateModel, "forum_kotlin_plateModel");
      sKeys.put(BR.forum_kotlin_postModelBean, "forum_kotlin_postModelBean");
      sKeys.put(BR.headerBean, "headerBean");
      sKeys.put(BR.history, "history");
      sKeys.put(BR.inputBean, "inputBean");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.keyValueBean, "keyValueBean");
      sKeys.put(BR.loadingStatus, "loadingStatus");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.postDetailModelBean, "postDetailModelBean");
      sKeys.put(BR.postDetailModelBeanNew, "postDetailModelBeanNew");
      sKeys.put(BR.publishedPostBean, "publishedPostBean");
      sKeys.put(BR.remindListBean, "remindListBean");
      sKeys.put(BR.submitButtonBean, "submitButtonBean");
      sKeys.put(BR.title, "title");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP: it maps each tag string to its R.layout id and is
   * read by getLayoutId. The capacity of 9 matches its nine entries.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> TAG_LAYOUT_ID_MAP = new HashMap<String, Integer>(9);

    static {
      TAG_LAYOUT_ID_MAP.put("layout/forum_kotlin_activity_forum_main_0", R.layout.forum_kotlin_activity_forum_main);
      TAG_LAYOUT_ID_MAP.put("layout/forum_kotlin_activity_forum_post_detail_0", R.layout.forum_kotlin_activity_forum_post_detail);
      TAG_LAYOUT_ID_MAP.put("layout/forum_kotlin_plate_list_detail_list_item_0", R.layout.forum_kotlin_plate_list_detail_list_item);
      TAG_LAYOUT_ID_MAP.put("layout/forum_kotlin_plate_list_item_0", R.layout.forum_kotlin_plate_list_item);
      TAG_LAYOUT_ID_MAP.put("layout/forum_kotlin_plate_published_post_activity_0", R.layout.forum_kotlin_plate_published_post_activity);
      TAG_LAYOUT_ID_MAP.put("layout/forum_kotlin_post_detail_new_list_item_0", R.layout.forum_kotlin_post_detail_new_list_item);
      TAG_LAYOUT_ID_MAP.put("layout/forum_kotlin_post_list_item_0", R.layout.forum_kotlin_post_list_item);
      TAG_LAYOUT_ID_MAP.put("layout/forum_kotlin_reply_post_activity_0", R.layout.forum_kotlin_reply_post_activity);
      TAG_LAYOUT_ID_MAP.put("layout/forum_kotlin_reply_post_detail_list_item_0", R.layout.forum_kotlin_reply_post_detail_list_item);
    }
  }
}
