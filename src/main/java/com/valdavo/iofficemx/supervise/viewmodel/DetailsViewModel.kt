/*
 * Loads supervision data through a SuperviseDetailsApi owned by this view model. One path fetches
 * a single form's details by id, stores the response in detailsInfo and reports loading progress
 * through a status callback. Three list paths fetch paged cancel, delay or end records, wrap each
 * raw item in its matching bean and pass the beans with the response's totalCount to the caller.
 */
package com.valdavo.iofficemx.supervise.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.supervise.details.SuperviseDetailsApi
import com.valdavo.iofficemx.common.widget.LoadingView.LoadStatus
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.supervise.bean.DetailsCancelBean
import com.valdavo.iofficemx.supervise.bean.DetailsDelayBean
import com.valdavo.iofficemx.supervise.bean.DetailsEndBean
import com.valdavo.iofficemx.supervise.network.bean.DetailsInfoJsonBean

/**
 * 数据事件处理viewModel
 */

class DetailsViewModel : ViewModel() {
    /**
     * Created once per view model instance and shared by every request method below.
     */
    private val service = SuperviseDetailsApi()
    /**
     * 查询/获取表单详情
     */
    var detailsInfo = MutableLiveData<BaseResponseModel<DetailsInfoJsonBean>>()


    /**
     * Reports Loading first. On success it stores the response and then reports Gone, so observers
     * of detailsInfo already hold the new value when the loading view hides. LiveData only accepts
     * a value assignment on the main thread.
     */
    fun loadDetailsInfo(context: FragmentActivity, id: Int, error: (ApiException) -> Unit, onStatus: (LoadStatus) -> Unit, ) {
        onStatus(LoadStatus.Loading)
        service.getDetailsInfo(context, id, {
            detailsInfo.value = it
            onStatus(LoadStatus.Gone)
        }, {
            // The status changes to Error before the caller's error handler runs, so that handler
            // can still change the view state afterwards.
            onStatus(LoadStatus.Error)
            error.invoke(it)
        })
    }



    /**
     * Each raw item becomes one DetailsCancelBean in the same order. The response's totalCount is
     * passed on unchanged beside the list, and keyword, which may be null, goes straight to the
     * service.
     */
    fun getDetailsListByCancel(context: Context, type: Int, pageIndex: Int, pageSize: Int, next: (List<DetailsCancelBean>, Int) -> Unit, error: (ApiException) -> Unit, keyword: String?) {
        service.getCancelList(context, type, pageIndex, pageSize, keyword, {
            next(it.items.map { DetailsCancelBean(it) }, it.totalCount)
        }, {
            error(it)
        })
    }

    /**
     * Same flow as the cancel list, but it calls getDelayList and builds DetailsDelayBean items.
     */
    fun getDetailsListByDelay(context: Context, type: Int, pageIndex: Int, pageSize: Int, next: (List<DetailsDelayBean>, Int) -> Unit, error: (ApiException) -> Unit,keyword: String?) {
        service.getDelayList(context, type, pageIndex, pageSize, keyword,{
            next(it.items.map { DetailsDelayBean(it) }, it.totalCount)
        }, {
            error(it)
        })
    }

    /**
     * Same flow again, but it calls getEndList and builds DetailsEndBean items.
     */
    fun getDetailsListByEnd(context: Context, type: Int, pageIndex: Int, pageSize: Int, next: (List<DetailsEndBean>, Int) -> Unit, error: (ApiException) -> Unit,keyword: String?) {
        service.getEndList(context, type, pageIndex, pageSize, keyword,{
            next(it.items.map { DetailsEndBean(it) }, it.totalCount)
        }, {
            error(it)
        })
    }
}
