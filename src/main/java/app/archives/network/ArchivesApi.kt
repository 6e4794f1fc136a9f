/*
 * Declares Retrofit GET endpoints for archive data under the shared v2/ArchivesManage path. Each
 * method returns an RxJava Observable that callers subscribe to for the parsed body. Some results
 * come wrapped in BaseResponseModel or PagedQueryResponseModel, while others come back as bean
 * types directly. Retrofit appends each @Query argument to the URL under its given key.
 */
package app.archives.network

import com.valdavo.iofficemx.archivesmanage.network.bean.FieldsFormatBean
import com.valdavo.iofficemx.archivesmanage.network.bean.FieldsKeyValueBean
import com.valdavo.iofficemx.archivesmanage.network.bean.FileContentBean
import com.valdavo.iofficemx.archivesmanage.network.bean.card.TreeCardBean
import com.valdavo.iofficemx.archivesmanage.network.bean.details.DetailsBean
import com.valdavo.iofficemx.archivesmanage.network.bean.tree.TreeBean
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Observable

interface ArchivesApi {
    @GET(value = "v2/ArchivesManage/GetFileInfoFormatDetails")
    fun  getFileInfoFormatDetails(@Query("id") fondId: Int, @Query("recordID") recordId: Int): Observable<BaseResponseModel<List<FieldsKeyValueBean>>>

    /**
     * Sends both parentID and FondID to GetTree, while getRootTree calls the same path with no
     * query string.
     */
    @GET(value = "v2/ArchivesManage/GetTree")
    fun getTree(@Query("parentID") parentID: Int, @Query("FondID") fondID: Int): Observable<TreeBean>

    /**
     * page and size select one slice of the list, and searchTxt is non-null, so its parameter is
     * always sent.
     */
    @GET(value = "v2/ArchivesManage/GetFieldsFormatList")
    fun getFieldsFormatList(@Query("id") id: Int, @Query("page") page: Int, @Query("size") size: Int, @Query("searchTxt") searchTxt: String): Observable<PagedQueryResponseModel<FieldsFormatBean>>

    @GET(value = "v2/ArchivesManage/GetList")
    fun getList(@Query("kindID") id: Int, @Query("page") page: Int, @Query("size") size: Int): Observable<TreeCardBean>

    /**
     * attachmentID is passed as a String, unlike the Int ids beside it.
     */
    @GET(value = "v2/ArchivesManage/FileContent")
    fun getFileContent(@Query("id") id: Int, @Query("recordID") recordID: Int, @Query("attachmentID") attachmentID: String): Observable<BaseResponseModel<FileContentBean>>

    @GET(value = "v2/ArchivesManage/GetArcDetails")
    fun getArcDetails(@Query("id") id: Int, @Query("parentID") parentID: Int): Observable<DetailsBean>

    /**
     * Calls the same path as getTree but without parentID or FondID.
     */
    @GET(value = "v2/ArchivesManage/GetTree")
    fun getRootTree(): Observable<TreeBean>
}
