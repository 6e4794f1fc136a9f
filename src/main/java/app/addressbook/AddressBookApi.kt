/*
 * Retrofit declarations for the address book: a paged, searchable list of favorite contacts,
 * adding or removing a favorite by id, shared departments and users filtered by catalog and search
 * text, and one shared user's details. Each method returns an RxJava Observable of its response
 * model, and every path is relative to the Retrofit base URL.
 */
package app.addressbook

import com.valdavo.iofficemx.module.addressbook.bean.GetShareUserDetailModel
import com.valdavo.iofficemx.module.addressbook.bean.ShareDeptAndUserItem
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.FavorItem

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

interface AddressBookApi {

    //getFavorInternalList
    @GET("v2/AddressBook/GetFavorInternalList")
    fun getFavorInternalList(@Query("pageIndex") pageIndex: Int,
                             @Query("pageSize") pageSize: Int, @Query("searchText") searchText: String): Observable<PagedQueryResponseModel<FavorItem>>

    /**
     * The id is sent as the whole request body, not in the URL; removeFavorite does the same.
     */
    @POST("v2/AddressBook/AddToFavorite")
    fun addToFavorite(@Body id: Int): Observable<OperationResult>

    //remove
    @POST("v2/AddressBook/RemoveFavorite")
    fun removeFavorite(@Body id: Int): Observable<OperationResult>

    /**
     * All three arguments go into the query string, and the reply wraps one ShareDeptAndUserItem
     * rather than a list.
     */
    @GET("v2/AddressBook/GetShareDepartmentAndUsers")
    fun getShareDepartmentAndUsers(@Query("id") id: Int,
                                   @Query("catalogId") catalogId: String,
                                   @Query("searchText") searchText: String): Observable<BaseResponseModel<ShareDeptAndUserItem>>

    /**
     * 获取联系人信息
     * @param id 	用户iD
     */
    @GET("v2/AddressBook/GetShareUserDetailInfo")
    fun getShareUserDetailInfo(@Query("id") id: Int): Observable<BaseResponseModel<GetShareUserDetailModel>>
}
