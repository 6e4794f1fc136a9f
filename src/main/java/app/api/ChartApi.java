/*
 * Fetches chart data for an id through PortalChartApi and returns the service Observable with
 * BaseApi's io-scheduler subscription and main-thread delivery applied.
 */
package app.api;

import android.content.Context;

import com.valdavo.iofficemx.network.model.chart.ChartResponseModel;

import api.ApiClient;
import app.network.api.PortalChartApi;
import io.reactivex.Observable;

public class ChartApi extends BaseApi {

    /**
     * 获取图表数据
     */
    public static Observable<ChartResponseModel> getChart(Context context, int id) {
        PortalChartApi apiService = ApiClient.createService(context, PortalChartApi.class);
        return addCustomSubscribe(apiService.getChartData(id));
    }
}
