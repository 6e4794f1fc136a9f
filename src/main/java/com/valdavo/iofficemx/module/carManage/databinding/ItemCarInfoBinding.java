/*
 * Abstract data-binding base for the car info list item; it holds the CarInfoModel that
 * ItemCarInfoBindingImpl reads when it fills the name and info texts.
 */
package com.valdavo.iofficemx.module.carManage.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.carManage.model.CarInfoModel;

public abstract class ItemCarInfoBinding extends ViewDataBinding {

    // 构造方法
    public ItemCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // 绑定到布局的车辆数据模型
    @Bindable
    public CarInfoModel carInfoModel;

}
