/*
 * Retrofit declarations for QR code requests, each returning an RxJava Observable over the
 * BaseResponseModel wrapper.
 */
package api.portal;

import com.valdavo.iofficemx.module.login.network.model.QRCodeResult;
import com.valdavo.iofficemx.network.model.BaseResponseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface QrApi {
    /**
     * The body is a raw String, so how it is written depends on the converter registered with
     * Retrofit.
     */
    @POST("v2/Qr/BdetyyHis")
    Observable<BaseResponseModel<Integer>> submitQrHistory(@Body String postQrModel);

    /**
     * Both values go into the query string as data and flavor, URL-encoded by Retrofit.
     */
    @GET("v2/QRCode/Analysis")
    Observable<BaseResponseModel<QRCodeResult>> analyzeQrCode(@Query("data") String qrContent,
                                                       @Query("flavor") String flavor);
}
