/*
 * Retrofit adapter factory for service methods declared to return NetStateLiveData. Each call is
 * enqueued as soon as the method is invoked. The callback resolves one result code, posts an error
 * event when that code is not success, and hands body, flag and code to the live data.
 */
package cn.rongcloud.common.net.factory;

import androidx.annotation.NonNull;

import cn.rongcloud.common.net.NetStateLiveData;
import cn.rongcloud.common.net.event.NetEvent;
import cn.rongcloud.common.net.repo.NetResult;

import org.greenrobot.eventbus.EventBus;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets service methods return NetStateLiveData of a NetResult: the call starts at once and its
 * answer is posted (a body-less answer keeps its HTTP code).
 * An answer with another code than NetResult.SUCCESS posts a NetEvent.NetErrorCodeEvent.
 */
public class LiveDataCallFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        // Returning null declines this return type, so Retrofit goes on to its other adapter
        // factories.
        if (getRawType(returnType) != NetStateLiveData.class) {
            return null;
        }
        // For NetStateLiveData<NetResult<User>> this is NetResult<User>, the type the converter
        // decodes; a raw NetStateLiveData return type fails this cast with ClassCastException.
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<NetResult<?>, NetStateLiveData<NetResult<?>>>() {
            @NonNull
            @Override
            public Type responseType() {
                return bodyType;
            }

            @NonNull
            @Override
            public NetStateLiveData<NetResult<?>> adapt(@NonNull Call<NetResult<?>> call) {
                NetStateLiveData<NetResult<?>> liveData = new NetStateLiveData<>();
                // enqueue sends the request at once, so the call runs even if nobody ever observes
                // the returned live data.
                call.enqueue(new Callback<NetResult<?>>() {
                    @Override
                    public void onResponse(@NonNull Call<NetResult<?>> call, @NonNull Response<NetResult<?>> response) {
                        NetResult<?> body = response.body();
                        // A decoded body's code wins; with no body the HTTP status is used, so a
                        // 404 gives 404, and a 200 with an empty body gives 200, which still
                        // counts as an error.
                        int code = body != null ? body.getCode() : response.code();
                        if (code != NetResult.SUCCESS) {
                            EventBus.getDefault().post(new NetEvent.NetErrorCodeEvent(code));
                        }
                        liveData.postResult(body, code == NetResult.SUCCESS, code);
                    }

                    @Override
                    public void onFailure(@NonNull Call<NetResult<?>> call, @NonNull Throwable t) {
                        // Transport or conversion failures post no error event; only NET_ERROR
                        // reaches the live data.
                        liveData.postResult(null, false, NetStateLiveData.NET_ERROR);
                    }
                });
                return liveData;
            }
        };
    }
}
