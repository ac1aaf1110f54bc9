/*
 * Receiver contract with callbacks for the subscription start, each item, an error and completion.
 */
package reactivestreams;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T data);

    void onSubscribe(Subscription subscription);
}
