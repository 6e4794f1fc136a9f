package com.valdavo.iofficemx.module.carManage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.carManage.R;

import app.carmanage.model.CarRecordItem;

import cn.rongcloud.sealmeeting.BR;

/**
 * Binds a CarRecordItem to a list item with a title TextView, a BadgeView showing a count and a
 * fold ImageView. setItemModel() or setVariable() marks the binding dirty and requests a rebind.
 * executeBindings() then reads the name, count text and hasCount() from the item. It sets both
 * texts and shows the badge only when hasCount() is true. The fold image is mapped by id but never
 * written by the binding pass.
 */
public class ItemCarMaintenanceBindingImpl extends ItemCarMaintenanceBinding {

   @Nullable
   public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   // 布局中带 id 的 view 及其在 bindings 数组中的下标
   @Nullable
   public static final SparseIntArray sViewsWithIds;

   static {
      sViewsWithIds = new SparseIntArray();
      // imFold is the only id-mapped view; its slot 3 is passed to the superclass as foldImage.
      sViewsWithIds.put(R.id.imFold, 3);
   }

   // 根布局
   @NonNull
   public final android.widget.RelativeLayout rootLayout;
   // 显示标题
   @NonNull
   public final android.widget.TextView titleText;

   // 脏标记：0x1 表示数据模型已变更，0x2 表示需要全部重新绑定；-1 表示尚未绑定
   public long mDirtyFlags = -1;

   public ItemCarMaintenanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings 获取布局中的 4 个 view
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
   }

   public void setItemModel(@Nullable CarRecordItem itemModel) {
      this.itemModel = itemModel;
      synchronized(this) {
         // OR-ing preserves a pending 0x2 full rebind when the item is set soon after
         // construction.
         mDirtyFlags |= 0x1L;
      }
      // 将指定 propertyId 的更改通知 binding 和所有订阅者
      notifyPropertyChanged(BR.itemModel);
      // Defers the view update to executeBindings().
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
         dirtyFlags = mDirtyFlags;
         // The snapshot and reset happen together under the lock, so a setter racing with this
         // pass raises new flags for the next pass.
         mDirtyFlags = 0;
      }
      boolean itemModelHasCount = false;
      java.lang.String itemModelCountText = null;
      java.lang.String itemModelName = null;
      int itemModelHasCountViewVISIBLEViewGONE = 0;
      CarRecordItem item = this.itemModel;

      if ((dirtyFlags & 0x3L) != 0) {
         // With a null item, hasCount stays false, so the badge is hidden and both texts become
         // null.
         if (item != null) {
            // read itemModel.hasCount
            itemModelHasCount = item.hasCount();
            // read itemModel.countText
            itemModelCountText = item.getCountText();
            // read itemModel.name
            itemModelName = item.getName();
         }
         if((dirtyFlags & 0x3L) != 0) {
            if(itemModelHasCount) {
                  dirtyFlags |= 0x8L;
            }
            else {
                  dirtyFlags |= 0x4L;
            }
         }


         // read itemModel.hasCount ? View.VISIBLE : View.GONE
         itemModelHasCountViewVISIBLEViewGONE = itemModelHasCount ? View.VISIBLE : View.GONE;
      }

      // The badge text is written even when hasCount is false. GONE, unlike INVISIBLE, also frees
      // the badge's layout space: for example, hasCount() false yields View.GONE and the title row
      // lays out without the badge.
      if ((dirtyFlags & 0x3L) != 0) {
         TextViewBindingAdapter.setText(this.badgeView, itemModelCountText);
         TextViewBindingAdapter.setText(this.titleText, itemModelName);
         this.badgeView.setVisibility(itemModelHasCountViewVISIBLEViewGONE);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Nonzero flags, including the initial -1, mean a pass is still due.
         if (mDirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Replaces any earlier bits; 0x2 passes the 0x3 mask just as 0x1 does.
         mDirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only itemModel is a settable variable; any other id returns false.
      if (BR.itemModel == variableId) {
         setItemModel((CarRecordItem) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }

   public ItemCarMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
            , 0,
            (android.widget.ImageView) bindings[3],
            (com.valdavo.widgets.BadgeView) bindings[2]);
      this.rootLayout = (android.widget.RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.titleText = (android.widget.TextView) bindings[1];
      this.titleText.setTag(null);
      // badgeView is a superclass field, but its tag is cleared here like the locally held views;
      // foldImage's tag is left as it is.
      this.badgeView.setTag(null);

      setRootTag(root);
      // The initial full pass shows the current item immediately after inflation.
      invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Zero local fields are observed, so field changes never request a rebind here.
      return false;
   }
}
