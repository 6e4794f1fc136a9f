/*
 * Receives a stream's items through onNext after onSubscribe, ending with onComplete or onError.
 */
package reactivestreams;

public interface Subscriber<T>
{
    void onComplete();

    void onError(Throwable paramThrowable);

    void onNext(T paramT);

    void onSubscribe(Subscription paramSubscription);
}
