/*
 * Paging query sent to the server with page size, page index and search text under PageSize,
 * PageIndex and SearchText, plus the inherited Id, EmpId and UserName keys.
 */
package com.valdavo.iofficemx.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 分页请求模型
 */

public @Keep class PagedQueryRequestModel extends BaseRequestModel {

    @SerializedName("PageSize")
    private int pageSize;
    @SerializedName("PageIndex")
    private int pageIndex;
    @SerializedName("SearchText")
    private String searchText;

    /**
     * The inherited id, employee id and user name stay 0 and null until the caller sets those
     * public fields.
     */
    public PagedQueryRequestModel(int pageSize, int pageIndex, String searchText) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.searchText = searchText;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearchText() {
        return searchText;
    }
}
