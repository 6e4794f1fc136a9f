/*
 * Lets a subscriber ask its source for up to the given number of further items.
 */
package reactivestreams;

public interface Subscription
{
    void request(long paramLong);
}
