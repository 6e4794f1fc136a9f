package app.api;

import net.error.ErrorResultMapper;

public abstract class BaseApi {

    /**
     * Every API in this package wraps its call here, so failures pass through ErrorResultMapper.
     */
    public static <T> ug.f_2<T> addCustomSubscribe(ug.f_2<T> observable) {
        observable = observable.H(xg.a.a())
                .J(new ErrorResultMapper<>())
                .V(oh.a.b());
        return observable;
    }
}
