/*
 * A singleton front for AddressBookApi. Each method builds a service proxy from ApiClient with the
 * caller's Context, calls one endpoint, and returns that Observable after passing it through the
 * inherited addCustomSubscribe. The object keeps no fields, so no state carries from one call to
 * the next.
 */
package app.addressbook

import android.content.Context

import api.ApiClient

import app.api.BaseApi

import com.valdavo.iofficemx.module.addressbook.bean.GetShareUserDetailModel
import com.valdavo.iofficemx.module.addressbook.bean.ShareDeptAndUserItem
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.FavorItem

import io.reactivex.Observable

object AddressBookRepository : BaseApi() {

    fun addToFavorite(context: Context, id: Int): Observable<OperationResult> {
        // A proxy is created on every call; no service instance is stored by this object.
        return addCustomSubscribe(ApiClient.createService(context, AddressBookApi::class.java).addToFavorite(id))
    }

    fun getFavorInternalList(context: Context, searchText: String): Observable<PagedQueryResponseModel<FavorItem>> {
        // Asks for page 0 with page size Int.MAX_VALUE (2147483647), so the server is asked for
        // every favorite in one page; callers cannot page.
        return addCustomSubscribe(ApiClient.createService(context, AddressBookApi::class.java).getFavorInternalList(0, Int.MAX_VALUE, searchText))
    }

    fun getShareUserDetailInfo(context: Context, id: Int): Observable<BaseResponseModel<GetShareUserDetailModel>> {
        return addCustomSubscribe(ApiClient.createService(context, AddressBookApi::class.java).getShareUserDetailInfo(id))
    }

    fun removeFavorite(context: Context, id: Int): Observable<OperationResult> {
        return addCustomSubscribe(ApiClient.createService(context, AddressBookApi::class.java).removeFavorite(id))
    }

    fun getShareDepartmentAndUsers(context: Context,
                                   id: Int,
                                   catalogId: String,
                                   searchText: String): Observable<BaseResponseModel<ShareDeptAndUserItem>> {
        // The named arguments must match AddressBookApi's parameter names, so renaming them there
        // breaks this call at compile time.
        return addCustomSubscribe(ApiClient.createService(context, AddressBookApi::class.java).getShareDepartmentAndUsers(id = id, catalogId = catalogId, searchText = searchText))
    }

}
