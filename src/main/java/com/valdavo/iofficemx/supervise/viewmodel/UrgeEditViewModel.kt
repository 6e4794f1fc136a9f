/*
 * Builds the sections of an urge or situation-record edit screen from data fetched by id, then
 * validates and submits that same data. loadUrgeDetails asks the repository for the record, wraps
 * the response in urgeModel and hands the caller an edit section followed by a save-button
 * section. save later reads that stored urgeModel, so it only does anything after a successful
 * load. Both methods report through caller-supplied callbacks instead of return values.
 */
package com.valdavo.iofficemx.supervise.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.supervise.details.SuperviseDetailsApi
import app.supervise.viewmodel.UrgeDetailViewModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.supervise.R
import com.valdavo.iofficemx.supervise.bean.AddUrgeBean
import com.valdavo.iofficemx.supervise.section.SaveButtonSection
import com.valdavo.iofficemx.supervise.section.UrgeEditSection
import io.github.luizgrp.sectionedrecyclerviewadapter.Section

class UrgeEditViewModel : ViewModel() {

    private val repository = SuperviseDetailsApi()

    /**
     * Set only in the success callback of loadUrgeDetails. The edit section is given this same
     * instance, and save reads it, so both work on one shared object.
     */
    private var urgeModel: UrgeDetailViewModel? = null

    /**
     * 获取催办/情况记录编辑界面ui数据
     *
     * @param context 上下文
     * @param notificationId 列表id
     * @param next 获取成功回调，数据是 List<Section>
     * [UrgeEditSection]
     * [SaveButtonSection]
     * @param error 获取失败回调
     * @param loadStatus 加载状态回调
     */
    fun loadUrgeDetails(context: Context, notificationId: Int, next: (List<Section>) -> Unit, error: (ApiException) -> Unit, loadStatus: (LoadingView.LoadStatus) -> Unit) {
        // Sent before the request starts. The success callback later replaces it with Gone or
        // NoData, and the failure callback replaces it with Error.
        loadStatus(LoadingView.LoadStatus.Loading)
        repository.getUrgeAdd(context, notificationId, {
            val data = java.util.ArrayList<Section>()
            urgeModel = UrgeDetailViewModel(it.data)
            val viewModel = urgeModel
            if (viewModel != null) {
                // The cast requires context to be an AppCompatActivity. Any other Context throws
                // ClassCastException here, inside the success callback.
                data.add(
                    UrgeEditSection(
                        context as AppCompatActivity,
                        mutableListOf(viewModel)
                    )
                )

                //"保存" 按钮
                data.add(
                    SaveButtonSection(
                        context.getString(R.string.supervise_save)
                    )
                )

                next(data)
            }
            loadStatus(
                if (!data.isEmpty()) {
                    LoadingView.LoadStatus.Gone
                } else {
                    LoadingView.LoadStatus.NoData
                }
            )
        }, {
            // error
            loadStatus(LoadingView.LoadStatus.Error)
            // The Error status is reported before the caller's error callback runs.
            error(it)
        })
    }

    /**
     * 去保存
     *
     * @param context 上下文
     * @param next 保存成功回调，数据是 [OperationResult]
     * @param error 保存失败回调
     * @param toast 保存失败提示回调
     */
    fun save(context: Context, next: (OperationResult) -> Unit, error: (ApiException) -> Unit, toast: (String) -> Unit) {
        // Returns without calling any callback if no load has succeeded yet.
        if (urgeModel == null) {
            return
        }
        // 提示内容
        if (TextUtils.isEmpty(urgeModel!!.warningMessage)) {
            // The checks run in order: an empty warningMessage is reported first, and the note
            // value is only checked once it is filled. Each failure shows a string-resource toast
            // and sends nothing.
            toast(context.getString(R.string.supervise_please_input_content))
            return
        }
        // 请选择里程碑（必选）
        if (TextUtils.isEmpty(urgeModel!!.noteObservable.get())) {
            toast(context.getString(R.string.supervise_please_select_milepost))
            return
        }
        // AddUrgeBean is built from the whole urgeModel. Results go straight to next or error, and
        // toast is never used for request failures.
        repository.addUrge(context, AddUrgeBean(urgeModel!!), { next.invoke(it) }, { error.invoke(it) })
    }

}
