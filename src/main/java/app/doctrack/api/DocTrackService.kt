/*
 * Retrofit endpoints for a document's tracking: GET GetDocTrackHandout and GetDocTrackLocus under
 * v2/Document. Each takes the document's code as a query parameter and returns an Observable of an
 * array response.
 */
package app.doctrack.api

import com.valdavo.iofficemx.module.doc.model.DocTrackHandoutModel
import com.valdavo.iofficemx.module.doc.model.DocTrackLocusModel
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface DocTrackService {

    @GET("v2/Document/GetDocTrackHandout")
    fun getDocTrackHandout(@Query("code") code: String?, ): Observable<ArrayResponseModel<DocTrackHandoutModel>>

    @GET("v2/Document/GetDocTrackLocus")
    fun getDocTrackLocus(@Query("code") code: String?, ): Observable<ArrayResponseModel<DocTrackLocusModel>>

}
