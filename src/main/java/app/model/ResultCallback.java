/*
 * Two-outcome callback: then receives a result of type T, catchEx receives an SDKError.
 */
package app.model;

import com.herewhite.sdk.domain.SDKError;

public interface ResultCallback<T> {

    void then(T t);

    void catchEx(SDKError t);

}
