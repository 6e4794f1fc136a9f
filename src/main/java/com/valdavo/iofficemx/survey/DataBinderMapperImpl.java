/*
 * Resolves data-binding requests for the survey module's layouts. It turns a layout resource id
 * plus an inflated view into the matching binding object, maps root-view tags back to layout ids,
 * and maps BR variable ids to their names. getDataBinder goes from the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 10, checks the root view's tag against the
 * expected "layout/<name>_0" string, and constructs the binding. getLayoutId reads the same tag
 * strings through InnerLayoutIdLookup. Layouts not registered here yield null or 0, and
 * collectDependencies names the further mappers to consult.
 */
package com.valdavo.iofficemx.survey;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.survey.databinding.SurveyFragmentListBindingImpl;
import com.valdavo.iofficemx.survey.databinding.SurveyItemBindingImpl;
import com.valdavo.iofficemx.survey.databinding.SurveyItemDetailsHeadBindingImpl;
import com.valdavo.iofficemx.survey.databinding.SurveyItemDetailsMultipleBindingImpl;
import com.valdavo.iofficemx.survey.databinding.SurveyItemDetailsQuestionBindingImpl;
import com.valdavo.iofficemx.survey.databinding.SurveyItemDetailsRadioBindingImpl;
import com.valdavo.iofficemx.survey.databinding.SurveyItemDetailsScoreBindingImpl;
import com.valdavo.iofficemx.survey.databinding.SurveyItemDetailsTitleBindingImpl;
import com.valdavo.iofficemx.survey.databinding.SurveySectionButtonBindingImpl;
import com.valdavo.iofficemx.survey.databinding.SurveyWidgetFilterItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean that the layout is not handled here.
   */
  private static final int LAYOUT_SURVEYFRAGMENTLIST = 1;

  private static final int LAYOUT_SURVEYITEM = 2;

  private static final int LAYOUT_SURVEYITEMDETAILSHEAD = 3;

  private static final int LAYOUT_SURVEYITEMDETAILSMULTIPLE = 4;

  private static final int LAYOUT_SURVEYITEMDETAILSQUESTION = 5;

  private static final int LAYOUT_SURVEYITEMDETAILSRADIO = 6;

  private static final int LAYOUT_SURVEYITEMDETAILSSCORE = 7;

  private static final int LAYOUT_SURVEYITEMDETAILSTITLE = 8;

  private static final int LAYOUT_SURVEYSECTIONBUTTON = 9;

  private static final int LAYOUT_SURVEYWIDGETFILTERITEM = 10;

  /**
   * Keyed by R.layout id and valued by the local numbers above; each of the ten layouts appears
   * once, and the capacity matches that count.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_fragment_list, LAYOUT_SURVEYFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_item, LAYOUT_SURVEYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_item_details_head, LAYOUT_SURVEYITEMDETAILSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_item_details_multiple, LAYOUT_SURVEYITEMDETAILSMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_item_details_question, LAYOUT_SURVEYITEMDETAILSQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_item_details_radio, LAYOUT_SURVEYITEMDETAILSRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_item_details_score, LAYOUT_SURVEYITEMDETAILSSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_item_details_title, LAYOUT_SURVEYITEMDETAILSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_section_button, LAYOUT_SURVEYSECTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.survey_widget_filter_item, LAYOUT_SURVEYWIDGETFILTERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.survey_item gives 2 and leads to the survey_item case, while a layout
    // from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout's root view is expected to carry a tag; an untagged view fails here
      // rather than reaching any constructor.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers all ten local numbers, so any positive value reaches one case.
      switch(localizedLayoutId) {
        case  LAYOUT_SURVEYFRAGMENTLIST: {
          // Only the tag ending in _0 is accepted; because equals is called on the literal, a tag
          // of any other type simply fails the match and reaches the throw.
          if ("layout/survey_fragment_list_0".equals(tag)) {
            return new SurveyFragmentListBindingImpl(component, view);
          }
          // Reached when the view belongs to this layout id but carries another tag, so a binding
          // is never built from a mismatched view.
          throw new IllegalArgumentException("The tag for survey_fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYITEM: {
          if ("layout/survey_item_0".equals(tag)) {
            return new SurveyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYITEMDETAILSHEAD: {
          if ("layout/survey_item_details_head_0".equals(tag)) {
            return new SurveyItemDetailsHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_item_details_head is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYITEMDETAILSMULTIPLE: {
          if ("layout/survey_item_details_multiple_0".equals(tag)) {
            return new SurveyItemDetailsMultipleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_item_details_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYITEMDETAILSQUESTION: {
          if ("layout/survey_item_details_question_0".equals(tag)) {
            return new SurveyItemDetailsQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_item_details_question is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYITEMDETAILSRADIO: {
          if ("layout/survey_item_details_radio_0".equals(tag)) {
            return new SurveyItemDetailsRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_item_details_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYITEMDETAILSSCORE: {
          if ("layout/survey_item_details_score_0".equals(tag)) {
            return new SurveyItemDetailsScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_item_details_score is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYITEMDETAILSTITLE: {
          if ("layout/survey_item_details_title_0".equals(tag)) {
            return new SurveyItemDetailsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_item_details_title is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYSECTIONBUTTON: {
          if ("layout/survey_section_button_0".equals(tag)) {
            return new SurveySectionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_section_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SURVEYWIDGETFILTERITEM: {
          if ("layout/survey_widget_filter_item_0".equals(tag)) {
            return new SurveyWidgetFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for survey_widget_filter_item is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same no-match value that the SparseIntArray lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/survey_item_0" yields R.layout.survey_item; a tag without the _0 suffix
    // is not a key and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For this module's layouts the first view must be tagged, or an exception is thrown; every
    // other path returns null, since no layout here builds a binding from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in InnerBrLookup, as SparseArray.get does for missing keys.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two extra mappers are listed, the library's base adapters mapper and the common module's
    // mapper, so their layouts and BR ids are resolved too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable names for the BR ids this module can see; convertBrIdToString reads them.
   */
  public static class InnerBrLookup {
    /**
     * Binding variable names keyed by BR id, with 0 as "_all". Ids must stay unique; the
     * capacity of 27 matches the entry count.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(27);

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
      sKeys.put(BR.surveyFilterBean, "surveyFilterBean");
      sKeys.put(BR.surveyHeaderBean, "surveyHeaderBean");
      sKeys.put(BR.surveyItemBean, "surveyItemBean");
      sKeys.put(BR.surveyMultipleBean, "surveyMultipleBean");
      sKeys.put(BR.surveyQuestionBean, "surveyQuestionBean");
      sKeys.put(BR.surveyRadioBean, "surveyRadioBean");
      sKeys.put(BR.surveyScoreBean, "surveyScoreBean");
      sKeys.put(BR.surveyTitleBean, "surveyTitleBean");
      sKeys.put(BR.title, "title");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key must equal the tag string tested there
   * for the same layout, or getLayoutId and getDataBinder will disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/survey_fragment_list_0", R.layout.survey_fragment_list);
      sKeys.put("layout/survey_item_0", R.layout.survey_item);
      sKeys.put("layout/survey_item_details_head_0", R.layout.survey_item_details_head);
      sKeys.put("layout/survey_item_details_multiple_0", R.layout.survey_item_details_multiple);
      sKeys.put("layout/survey_item_details_question_0", R.layout.survey_item_details_question);
      sKeys.put("layout/survey_item_details_radio_0", R.layout.survey_item_details_radio);
      sKeys.put("layout/survey_item_details_score_0", R.layout.survey_item_details_score);
      sKeys.put("layout/survey_item_details_title_0", R.layout.survey_item_details_title);
      sKeys.put("layout/survey_section_button_0", R.layout.survey_section_button);
      sKeys.put("layout/survey_widget_filter_item_0", R.layout.survey_widget_filter_item);
    }
  }
}
