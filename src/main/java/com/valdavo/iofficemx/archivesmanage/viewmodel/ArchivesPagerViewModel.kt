/*
 * Wraps a lazily built ArchiveRequests for the archive detail screens and turns its callbacks into
 * the shapes that callers expect. Paging state such as pageItems and searchText comes from
 * PageListViewModel.
 */
package com.valdavo.iofficemx.archivesmanage.viewmodel

import android.app.Application
import android.content.Context
import app.archives.form.FormFieldItem
import app.archives.network.ArchiveRequests
import com.valdavo.iofficemx.archivesmanage.network.bean.FieldsFormatBean
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.network.exception.ApiException

/**
 * 档案管理详情
 * */
class ArchivesPagerViewModel(application: Application) :
    PageListViewModel<FieldsFormatBean>(application) {
    private val repository = lazy {
        ArchiveRequests()
    }

    val mRepository
        get() = repository.value


    fun getArchivesFieldsDetails(
        context: Context, id: Int, ArchKindId: Int,
        listener: (List<FormFieldItem>?) -> Unit, error: (ApiException) -> Unit
    ) {
        mRepository.fetchDetails(
            context,
            id,
            ArchKindId,
            {
                // A null list from the response is passed on as null, not as an empty list. Each
                // key/value pair becomes a FormFieldItem with the remaining arguments fixed.
                listener.invoke(
                    it.list?.map { item ->
                        FormFieldItem(0, item.key, item.value, "", false, 0)
                    }
                )
            }) { e ->
            error.invoke(e)
        }
    }

    /**
     * Hits and the second value, named next here, are passed through unchanged.
     * ArchivesViewFilesFragment hands that second value to update as its count.
     */
    fun getFieldsFormatList(
        context: Context,
        lisId: Int,
        page: Int, size: Int, text: String,
        listener: (List<FieldsFormatBean>, Int) -> Unit, error: (ApiException) -> Unit
    ) {
        mRepository.fetchFieldsFormat(
            context,
            lisId,
            page,
            size,
            text,
            { hits, next ->
                listener.invoke(hits, next)
            }) { e ->
            error.invoke(e)
        }
    }
}
