/*
 * Base class whose helper sets the threading and error handling for the request Observables of its
 * subclasses.
 */
package app.api;

import net.error.ErrorResultMapper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseApi {

    public static <T> Observable<T> addCustomSubscribe(Observable<T> observable) {
        // onErrorResumeNext follows observeOn, so ErrorResultMapper is called on the main thread.
        observable = observable.observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new ErrorResultMapper<>())
                .subscribeOn(Schedulers.io());
        return observable;
    }
}
