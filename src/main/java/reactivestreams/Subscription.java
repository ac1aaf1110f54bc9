/*
 * Handle through which a subscriber asks for a number of items or cancels.
 */
package reactivestreams;

public interface Subscription {
    void cancel();

    void request(long amount);
}
