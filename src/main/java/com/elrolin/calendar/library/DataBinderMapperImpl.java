/*
 * Adapts the data binding framework for this library module by mapping binding-resource ids and
 * layout tags, with the shown tables holding only the `_all` id and no layouts. So `getLayoutId`
 * yields 0 and `getDataBinder` yields null here, and actual bindings come from the dependency
 * mapper.
 */
package com.elrolin.calendar.library;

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
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The framework also consults each returned mapper, so the base adapters module can still
    // resolve its own bindings.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIds.names.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // `SparseIntArray.get` returns 0 for absent keys, so a tag is demanded only for layouts stored
    // with a positive value.
    if(tagRequiredIds.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
        return 0;
    }
    Integer tmpVal = LayoutIds.ids.get(tag);
    // An unknown tag maps to 0, meaning no layout.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
       int layoutId) {
    // A null or empty array returns early, before `views[0]` is read.
    if(views == null || views.length == 0) {
        return null;
    }
    if(tagRequiredIds.get(layoutId) > 0) {
        if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIds {
    public static final SparseArray<String> names = new SparseArray<String>(2);
    static {
      // `_all` is the only named id, so other ids give null from `convertBrIdToString`.
      names.put(BR._all, "_all");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
  }
}
