/*
 * Base RxJava observer that sorts every error into one of two abstract handlers, one for
 * authentication failures and one for everything else.
 */
package app.network;

import android.content.Context;

import com.valdavo.iofficemx.network.exception.ApiException;

import io.reactivex.Observer;

public abstract class ApiObserver<T> implements Observer<T> {
    public Context context;
    public ApiObserver(Context context) {
        this.context = context;
    }

    abstract public void onError(ApiException apiException);
    abstract public void onAuthError(ApiException apiException);

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;

            // The code is matched as decimal text by prefix, so 401 and 403 go to onAuthError, and
            // so would a code such as 4031.
            String code = apiException.getCode() + "";
            if (code.startsWith("401") || code.startsWith("403")) {
                onAuthError(apiException);
            } else {
                onError(apiException);
            }
        } else {
            // Any other throwable is wrapped as an ApiException with code 1000 and a fixed
            // unknown-error message, so subclasses only ever handle ApiException.
            onError(new ApiException(throwable, 1000, "未知错误"));
        }
    }
}
