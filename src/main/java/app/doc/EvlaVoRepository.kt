package app.doc

import android.content.Context
import app.api.BaseApi
import api.ApiClient
import app.evlavo.api.EvlaVoService
import com.valdavo.iofficemx.module.doc.model.EvlaVoHandoutModel
import com.valdavo.iofficemx.module.doc.model.EvlaVoLocusModel
import com.valdavo.iofficemx.network.model.ArrayResponseModel
import io.reactivex.Observable

/**
 * Each method builds a EvlaVoService from the given context and returns the call after passing
 * it through BaseApi.addCustomSubscribe.
 */
object EvlaVoRepository : BaseApi() {

    /**
     * id may be null and is forwarded unchanged to getEvlaVoHandout.
     */
    fun fetchTrackHandouts(
        context: Context,
        id: String?
    ): Observable<ArrayResponseModel<EvlaVoHandoutModel>> {
        return ApiClient.createService(context, EvlaVoService::class.java)
            .run {
                BaseApi.addCustomSubscribe(
                    this.getEvlaVoHandout(id)
                )
            }
    }

    /**
     * Same pattern as fetchTrackHandouts, but it calls getEvlaVoLocus.
     */
    fun fetchTrackLocus(
        context: Context,
        id: String?
    ): Observable<ArrayResponseModel<EvlaVoLocusModel>> {
        return ApiClient.createService(context, EvlaVoService::class.java)
            .run {
                BaseApi.addCustomSubscribe(
                    this.getEvlaVoLocus(id)
                )
            }
    }

}
