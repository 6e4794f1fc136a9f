/*
 * Fetches a document's tracking data: its handouts and its locus. Each call gets a DocTrackService
 * from ApiClient, sends the id as the code query, and returns the request's observable after
 * passing it through BaseApi.addCustomSubscribe.
 */
package app.doc

import android.content.Context
import app.api.BaseApi
import api.ApiClient
import app.doctrack.api.DocTrackService
import com.valdavo.iofficemx.module.doc.model.DocTrackHandoutModel
import com.valdavo.iofficemx.module.doc.model.DocTrackLocusModel
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import io.reactivex.Observable

object DocTrackRepository : BaseApi() {

    /**
     * A null id is passed on unchanged, and Retrofit then leaves the code parameter out of the
     * request.
     */
    fun fetchTrackHandouts(
        context: Context,
        id: String?
    ): Observable<ArrayResponseModel<DocTrackHandoutModel>> {
        return ApiClient.createService(context, DocTrackService::class.java)
            .run {
                BaseApi.addCustomSubscribe(
                    this.getDocTrackHandout(id)
                )
            }
    }

    fun fetchTrackLocus(
        context: Context,
        id: String?
    ): Observable<ArrayResponseModel<DocTrackLocusModel>> {
        return ApiClient.createService(context, DocTrackService::class.java)
            .run {
                BaseApi.addCustomSubscribe(
                    this.getDocTrackLocus(id)
                )
            }
    }

}
