package net.error;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import network.error.ApiErrorMapper;

/**
 * For onErrorResumeNext: any failure goes on as the ApiException that ApiErrorMapper makes of it.
 */
public class ErrorResultMapper<T> implements Function<Throwable, ObservableSource<T>> {

    @Override
    public ObservableSource<T> apply(Throwable throwable) {
        return Observable.error(ApiErrorMapper.toApiException(throwable));
    }
}
