/*
 * Binds a CarInfoModel to a list item made of a RelativeLayout root and two TextViews, for the car
 * name and the car info. Setting the model through setCarInfoModel() or setVariable() marks the
 * binding dirty and requests a rebind. executeBindings() later snapshots and clears the flags,
 * then copies both strings into the views. The constructor maps the three views, clears their tags
 * and calls invalidateAll(), so the first pass always writes the texts.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.module.carManage.model.CarInfoModel;

public class ItemCarInfoBindingImpl extends ItemCarInfoBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   public static final SparseIntArray sViewsWithIds = null;

   // 根布局
   @NonNull
   public final android.widget.RelativeLayout rootLayout;
   // 显示车辆名称
   @NonNull
   public final android.widget.TextView carNameText;
   // 显示车辆信息
   @NonNull
   public final android.widget.TextView carInfoText;

   // 脏标记：0x1 表示数据模型已变更，0x2 表示需要全部重新绑定；-1 表示尚未绑定
   public long mDirtyFlags = -1;

   public ItemCarInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings 获取布局中的 3 个 view
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
   }

   public void setCarInfoModel(@Nullable CarInfoModel carInfoModel) {
      this.carInfoModel = carInfoModel;
      synchronized(this) {
         // OR-ing keeps the 0x2 bit if a full rebind is still pending, so setting the model right
         // after construction does not narrow it.
         mDirtyFlags |= 0x1L;
      }
      // 将指定 propertyId 的更改通知 binding 和所有订阅者
      notifyPropertyChanged(BR.carInfoModel);
      // The views are not touched here; the write happens later in executeBindings().
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         dirtyFlags = mDirtyFlags;
         // Reading and clearing under the lock means a setter that runs after this point raises
         // fresh flags for another pass instead of being lost.
         mDirtyFlags = 0;
      }
      java.lang.String carInfoText = null;
      java.lang.String carNameText = null;
      CarInfoModel car = this.carInfoModel;

      // The mask covers both bits: right after construction the flags are 0x2, 0x2 & 0x3 = 2, so
      // the texts are read and written.
      if ((dirtyFlags & 0x3L) != 0) {
         // A null model leaves both strings null, and the views are then given null text.
         if (car != null) {
            // read model.carInfo
            carInfoText = car.getCarInfo();
            // read model.carName
            carNameText = car.getCarName();
         }
      }

      if ((dirtyFlags & 0x3L) != 0) {
         TextViewBindingAdapter.setText(this.carNameText, carNameText);
         TextViewBindingAdapter.setText(this.carInfoText, carInfoText);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any nonzero value counts as pending, including the initial -1.
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assignment replaces earlier bits; executeBindings() treats 0x2 the same as 0x1 because
         // both fall inside mask 0x3.
         mDirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only carInfoModel is accepted; any other id returns false and changes nothing.
      if (BR.carInfoModel == variableId) {
         setCarInfoModel((CarInfoModel) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }

   public ItemCarInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
            , 0
            );
      this.rootLayout = (android.widget.RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.carNameText = (android.widget.TextView) bindings[1];
      this.carNameText.setTag(null);
      this.carInfoText = (android.widget.TextView) bindings[2];
      this.carInfoText.setTag(null);

      setRootTag(root);
      // Forces a first full pass, so the views show the current model without waiting for a
      // setter.
      invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The binding is built with zero local fields, so no observed field ever triggers a rebind
      // through this path.
      return false;
   }
}
