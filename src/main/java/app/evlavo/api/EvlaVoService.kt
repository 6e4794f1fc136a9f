package app.evlavo.api

import com.valdavo.iofficemx.module.doc.model.EvlaVoHandoutModel
import com.valdavo.iofficemx.module.doc.model.EvlaVoLocusModel
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * Both calls look up a document's tracking data by the same code, sent as a query parameter.
 */
interface EvlaVoService {

    @GET("v2/Document/GetDocTrackHandout")
    fun getEvlaVoHandout(@Query("code") code: String?, ): Observable<ArrayResponseModel<EvlaVoHandoutModel>>

    @GET("v2/Document/GetDocTrackLocus")
    fun getEvlaVoLocus(@Query("code") code: String?, ): Observable<ArrayResponseModel<EvlaVoLocusModel>>

}
