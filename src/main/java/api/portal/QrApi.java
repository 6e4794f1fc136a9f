package api.portal;

import com.valdavo.iofficemx.module.login.network.model.QRCodeResult;
import com.valdavo.iofficemx.network.model.BaseResponseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ug.f_2;

public interface QrApi {
    /**
     * A plain String body; how it is serialized depends on the converter.
     */
    @POST("v2/Qr/BdetyyHis")
    f_2<BaseResponseModel<Integer>> submitQrHistory(@Body String postQrModel);

    /**
     * Both values are URL-encoded query parameters, and a null value is left out.
     */
    @GET("v2/QRCode/Analysis")
    f_2<BaseResponseModel<QRCodeResult>> analyzeQrCode(@Query("data") String qrContent,
                                                       @Query("flavor") String flavor);
}
