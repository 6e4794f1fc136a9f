/*
 * Declares one GET, under the v3 path rather than v2, that fetches chart data for a portlet id and
 * returns ChartResponseModel without a wrapper.
 */
package app.network.api

import com.valdavo.iofficemx.network.model.chart.ChartResponseModel

import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Observable

interface PortalChartApi {
    @GET("v3/Portal/GetChartData")
    fun getChartData(@Query("portletId") portletId: Int): Observable<ChartResponseModel>
}
