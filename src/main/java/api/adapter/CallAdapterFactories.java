package api.adapter;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.CallAdapter;

/**
 * The call adapter of the app's Retrofit: services return Observables, and failed HTTP calls
 * arrive as the HttpException that ApiErrorMapper reads.
 */
public final class CallAdapterFactories {

    private CallAdapterFactories() {
    }

    public static CallAdapter.Factory create() {
        return RxJava2CallAdapterFactory.create();
    }
}
