/*
 * Sends the scanned content to the server through QrApi and reports the outcome to a
 * QrCodeCallback. The request runs on the io scheduler and its result is delivered on the main
 * thread. There, a ProgressObserver subclass calls onRecognized for a response that carries data,
 * and onUnrecognized for an empty response or an ApiException.
 */
package app.common;

import android.content.Context;

import com.valdavo.iofficemx.module.login.network.model.QRCodeResult;
import com.valdavo.iofficemx.network.exception.ApiException;
import com.valdavo.iofficemx.network.model.BaseResponseModel;

import api.ApiClient;
import api.portal.QrApi;
import app.network.ProgressObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server what a scanned code is (v2/QRCode/Analysis) and hands the answer to the caller.
 */
public final class QrCodeHandler {

    private QrCodeHandler() {
    }

    public interface QrCodeCallback {
        void onUnrecognized();

        void onRecognized(QRCodeResult result);
    }

    /**
     * Returns at once. content is sent unchanged, with the fixed value "distribute" as the second
     * argument, and the callback runs later on the main thread.
     */
    public static void handle(Context context, String content, QrCodeCallback callback) {
        ApiClient.createService(context, QrApi.class)
                .analyzeQrCode(content, "distribute")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<BaseResponseModel<QRCodeResult>>(context) {
                    @Override
                    public void onNext(BaseResponseModel<QRCodeResult> response) {
                        super.onNext(response);
                        if (response.getData() != null) {
                            callback.onRecognized(response.getData());
                        } else {
                            callback.onUnrecognized();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed request is reported the same way as a response without data, so
                        // the caller cannot tell the two apart.
                        super.onError(e);
                        callback.onUnrecognized();
                    }
                });
    }
}
