/*
 * Shows one car's details as a read-only form list. start hands the CarInfoModel over through a
 * sticky EventBus event. onCreate sets the layout first, because initData looks up the loading
 * view. initData then takes the model and sets the title, and initViews turns the model into four
 * header-less sections of the same input layout in one SectionedRecyclerViewAdapter. Every item is
 * built the same way: a label, a value from the model, unselected and with its icon cleared.
 */
package com.valdavo.iofficemx.module.carManage.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import cn.rongcloud.sealmeeting.BR
import org.greenrobot.eventbus.EventBus
import com.valdavo.iofficemx.common.base.BaseActivity
import com.valdavo.iofficemx.common.widget.EmptyRecyclerView
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.carManage.R
import com.valdavo.iofficemx.module.carManage.model.CarInfoModel
import app.archives.form.FormFieldItem
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import section.SimpleSection
import app.util.DateTimeHelper

/**
 * 车辆信息表单化界面
 */
class CarInfoFormActivity : BaseActivity() {

  companion object{
    fun start(context: Context, carInfoModel: CarInfoModel){
      val intent = Intent(context, CarInfoFormActivity::class.java);
      // The model is not put in the Intent. initData reads it back with
      // EventBus.getDefault().removeStickyEvent(CarInfoModel::class.java), so this call must come before startActivity.
      EventBus.getDefault().postSticky(carInfoModel);
      context.startActivity(intent);
    }
  }

  /**
   * Null when no sticky CarInfoModel was waiting; initViews then builds nothing.
   */
  private var carInfo : CarInfoModel? = null
  /**
   * Shared by all four build methods. Sections show in the order they are added: basic, cycle,
   * next, use.
   */
  private val adapter = SectionedRecyclerViewAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activty_car_manage_rv);
    initData();
    initViews();
  }

  /**
   * 初始化数据
   */
  private fun initData() {
    // removeStickyEvent returns the posted model and clears it. If the activity is created again
    // without a new start call, carInfo is null and the empty-data toast appears.
    carInfo = EventBus.getDefault().removeStickyEvent(CarInfoModel::class.java);
    title = carInfo?.carName;
    // initViews hides the loading view once the screen is built.
    findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Loading)
  }

  /**
   * 初始化界面
   */
  private fun initViews(){
    // Sections are added before the adapter is attached to the list, so the list shows all items
    // as soon as it gets the adapter.
    carInfo?.let {
      buildBasicSection(it);
      buildCycleSection(it);
      buildNextSection(it);
      buildUseSection(it);
      findViewById<EmptyRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this);
      findViewById<EmptyRecyclerView>(R.id.recyclerView).adapter = adapter;
      adapter.notifyDataSetChanged();
    } ?: run {
      showShortToast("暂无数据！")

    }
    // Runs in both branches, so the loading indicator set in initData is hidden whether or not a
    // model arrived.
    findViewById<LoadingView>(R.id.loadingView).setStatus(LoadingView.LoadStatus.Gone)

  }

  /**
   * 基础信息的表单化
   */
  private fun buildBasicSection(carInfo: CarInfoModel){
    val data = ArrayList<FormFieldItem>();
    val formSection = SimpleSection(
      data, "", R.layout.widget_form_input, BR.inputModel
    )//基础sectiod
    // Headers are turned off on every section, so the list reads as one continuous form.
    formSection.setHasHeader(false)
    val carName = FormFieldItem(0, "车牌号码", carInfo.carName, "")//车牌号码
    carName.isSelected = false;
    carName.clearIconRes();
    data.add(carName);//第一项
    val brand = FormFieldItem(0, "汽车品牌", carInfo.brand, "")//汽车品牌
    brand.isSelected = false;
    brand.clearIconRes();
    data.add(brand);//第二项
    val model = FormFieldItem(0, "汽车型号", carInfo.model, "")//汽车型号
    model.isSelected = false;
    model.clearIconRes();
    data.add(model)//第三项
    // The passenger count and the four cycle values are passed through toString before display.
    val account = FormFieldItem(0, "载客数量", carInfo.account.toString(), "")//载客数量
    account.isSelected = false;
    account.clearIconRes();
    data.add(account)//第四项
    val colume = FormFieldItem(0, "排量", carInfo.volume, "")//排量
    colume.isSelected = false;
    colume.clearIconRes();
    data.add(colume)//第五项
    // Each section gets its own tag: info, Cycle, next and use.
    adapter.addSection("info",formSection);
  }

  /**
   * 周期信息的表单化构建
   */
  private fun buildCycleSection(carInfo: CarInfoModel){
    val data = ArrayList<FormFieldItem>();
    val itemSection = SimpleSection(data, "", R.layout.widget_form_input, BR.inputModel);
    itemSection.setHasHeader(false)
    val takeCareCycle = FormFieldItem(0, "保养周期", carInfo.takeCareCycle.toString(), "");
    takeCareCycle.isSelected = false;
    takeCareCycle.clearIconRes();
    data.add(takeCareCycle);//第一项
    val costCycle = FormFieldItem(0, "缴费周期", carInfo.costCycle.toString(), "");
    costCycle.isSelected = false;
    costCycle.clearIconRes();
    data.add(costCycle);//第二项
    val checkCycle = FormFieldItem(0, "年检周期", carInfo.checkCycle.toString(), "");
    checkCycle.isSelected = false;
    checkCycle.clearIconRes();
    data.add(checkCycle);//第三项
    val insuranceCycle = FormFieldItem(0, "保险周期", carInfo.insuranceCycle.toString(), "");
    insuranceCycle.isSelected = false;
    insuranceCycle.clearIconRes();
    data.add(insuranceCycle);//第四项
    adapter.addSection("Cycle",itemSection);
  }

  /**
   * 下次情况的表单化处理
   */
  @SuppressLint("SimpleDateFormat")
  private fun buildNextSection(carInfo: CarInfoModel){
    val data = ArrayList<FormFieldItem>();
    val nextSection = SimpleSection(data, "", R.layout.widget_form_input, BR.inputModel);
    nextSection.setHasHeader(false)
    // All four dates are rendered by DateTimeHelper with the yyyy-MM-dd pattern, so only the day
    // part is shown.
    val nextTakeCareTime = DateTimeHelper.convertToString(carInfo.nextTakeCareTime, "yyyy-MM-dd")
    val nextCareField = FormFieldItem(0, "下次保养日期", nextTakeCareTime, "")//下次保养日期
    nextCareField.isSelected = false;
    nextCareField.clearIconRes();
    data.add(nextCareField);//第一项
    val nextCostTIme = DateTimeHelper.convertToString(carInfo.nextCostTime, "yyyy-MM-dd")
    val nextCostTimeLabel = FormFieldItem(0, "下次缴费时间", nextCostTIme, "")//下次缴费时间
    nextCostTimeLabel.isSelected = false;
    nextCostTimeLabel.clearIconRes();
    data.add(nextCostTimeLabel);//第二项
    val nextCheckTime = DateTimeHelper.convertToString(carInfo.nextCheckTime, "yyyy-MM-dd")
    val nextCheckTimeLabel = FormFieldItem(0, "下次年检时间", nextCheckTime, "")//下次年检时间
    nextCheckTimeLabel.isSelected = false;
    nextCheckTimeLabel.clearIconRes();
    data.add(nextCheckTimeLabel);//第三项
    val nextInsuranceTIme = DateTimeHelper.convertToString(carInfo.nextInsuranceTime, "yyyy-MM-dd")
    val nextInsureTimeLabel = FormFieldItem(0, "下次保险时间", nextInsuranceTIme, "")//下次保险时间
    nextInsureTimeLabel.isSelected = false;
    nextInsureTimeLabel.clearIconRes();
    data.add(nextInsureTimeLabel);//第四项
    adapter.addSection("next",nextSection);
  }

  /**
   * 用途情况的表单化处理
   */
  private fun buildUseSection(carInfo: CarInfoModel){
    val data = ArrayList<FormFieldItem>();
    val nextSection = SimpleSection(data, "", R.layout.widget_form_input, BR.inputModel);
    nextSection.setHasHeader(false)
    // userFor is the only field value given an explicit fallback: null shows as an empty field.
    val userFor = FormFieldItem(0, "用途", carInfo.userFor ?: "", "")//用途
    userFor.isSelected = false;
    userFor.clearIconRes();
    data.add(userFor);//第一项
    adapter.addSection("use",nextSection);
  }

}
