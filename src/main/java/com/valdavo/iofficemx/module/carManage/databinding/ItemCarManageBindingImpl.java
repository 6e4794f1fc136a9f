/*
 * Binds a CarScheduleListModel to a schedule list item, writing number, origin, destination,
 * driver and time strings into five TextViews. Of these, timeText is inherited from
 * ItemCarManageBinding, and the other four views are held here. The layout also has six id-mapped
 * views, slots 6 to 11, that reach the superclass through its constructor and are never written by
 * the binding pass. Setting the model marks the binding dirty and requests a rebind.
 * executeBindings() snapshots and clears the flags, reads all five strings, and then writes them.
 * The constructor ends with invalidateAll(), so the first pass always runs.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.rongcloud.sealmeeting.BR;

import com.valdavo.iofficemx.module.carManage.R;
import com.valdavo.iofficemx.module.carManage.model.CarScheduleListModel;

public class ItemCarManageBindingImpl extends ItemCarManageBinding {

   @Nullable
   public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
   // 布局中带 id 的 view 及其在 bindings 数组中的下标
   @Nullable
   public static final SparseIntArray sViewsWithIds;
   static {
      includedLayouts = null;
      sViewsWithIds = new SparseIntArray();
      // The six id-mapped views take slots 6 to 11; slots 0 to 5 hold the root and the five bound
      // text views.
      sViewsWithIds.put(R.id.llPointLayout, 6);
      sViewsWithIds.put(R.id.tvFromPoint, 7);
      sViewsWithIds.put(R.id.tvToPoint, 8);
      sViewsWithIds.put(R.id.tvFrom, 9);
      sViewsWithIds.put(R.id.tvTo, 10);
      sViewsWithIds.put(R.id.imUser, 11);
   }

   // 根布局
   @NonNull
   public final android.widget.RelativeLayout rootLayout;
   // 显示编号
   @NonNull
   public final android.widget.TextView numberText;
   // 显示出发地
   @NonNull
   public final android.widget.TextView fromText;
   // 显示目的地
   @NonNull
   public final android.widget.TextView toText;
   // 显示司机
   @NonNull
   public final android.widget.TextView driverText;

   // 脏标记：0x1 表示数据模型已变更，0x2 表示需要全部重新绑定；-1 表示尚未绑定
   public long mDirtyFlags = -1;

   public ItemCarManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
   // mapBindings 获取布局中的 12 个 view
   this(bindingComponent,root,mapBindings(bindingComponent,root,12,includedLayouts,sViewsWithIds));
   }

   public void setCarScheduleListModel(@Nullable CarScheduleListModel carScheduleListModel) {
      this.carScheduleListModel = carScheduleListModel;
      synchronized(this) {
         // OR-ing keeps a pending 0x2 full rebind if the model is set soon after construction.
         mDirtyFlags |= 0x1L;
      }
      // 将指定 propertyId 的更改通知 binding 和所有订阅者
      notifyPropertyChanged(BR.carScheduleListModel);
      // The five texts are not written here; requestRebind() leads to executeBindings().
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         dirtyFlags = mDirtyFlags;
         // The flags are snapshotted and zeroed under one lock, so a setter arriving mid-pass
         // raises fresh flags instead of being swallowed.
         mDirtyFlags = 0;
      }
      java.lang.String carScheduleListModelNumber = null;
      java.lang.String carScheduleListModelFrom = null;
      java.lang.String carScheduleListModelTo = null;
      java.lang.String carScheduleListModelDriverText = null;
         java.lang.String carScheduleListModelTime = null;
      CarScheduleListModel model = this.carScheduleListModel;

      // Both bits pass the mask: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so all
      // five getters are read.
      if ((dirtyFlags & 0x3L) != 0) {
         // A null model leaves all five strings null, so every bound text view receives null text.
         if (model != null) {
            // read model.number
            carScheduleListModelNumber = model.getNumber();
            // read model.from
            carScheduleListModelFrom = model.getFrom();
            // read model.to
            carScheduleListModelTo = model.getTo();
            // read model.driverText
            carScheduleListModelDriverText = model.getDriverText();
               // read model.time
               carScheduleListModelTime = model.getTime();
         }
      }

      if ((dirtyFlags & 0x3L) != 0) {
         TextViewBindingAdapter.setText(this.numberText, carScheduleListModelNumber);
         TextViewBindingAdapter.setText(this.fromText, carScheduleListModelFrom);
         TextViewBindingAdapter.setText(this.toText, carScheduleListModelTo);
         TextViewBindingAdapter.setText(this.driverText, carScheduleListModelDriverText);
            // timeText is updated together with the four locally held views, using the same dirty
            // check.
            TextViewBindingAdapter.setText(this.timeText, carScheduleListModelTime);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any nonzero value, including the initial -1, is reported as pending.
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assignment discards earlier bits; 0x2 alone is enough to pass the 0x3 mask in
         // executeBindings().
         mDirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // carScheduleListModel is the only accepted variable; other ids return false.
      if (BR.carScheduleListModel == variableId) {
         setCarScheduleListModel((CarScheduleListModel) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }

   public ItemCarManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // The arguments follow the superclass constructor's parameter order, not the slot order:
         // slots 11, 6, 9, 7, 5, 10, 8. Swapping two of them would hand the superclass the wrong
         // view or fail the cast.
         super(bindingComponent, root, 0
                  , (android.widget.ImageView) bindings[11], (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[9], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[10], (android.widget.ImageView) bindings[8])
                     ;
      this.rootLayout = (android.widget.RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.numberText = (android.widget.TextView) bindings[1];
      this.numberText.setTag(null);
      this.fromText = (android.widget.TextView) bindings[2];
      this.fromText.setTag(null);
      this.toText = (android.widget.TextView) bindings[3];
      this.toText.setTag(null);
      this.driverText = (android.widget.TextView) bindings[4];
      this.driverText.setTag(null);
      // timeText 由父类持有（bindings[5]）
      this.timeText.setTag(null);
      setRootTag(root);
      // Triggers the first full pass, so the item shows the current model without waiting for a
      // setter.
      invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With zero local fields observed, no field change ever schedules a rebind from here.
      return false;
   }
}
