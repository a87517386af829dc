package observer;

import com.lanvaza.lib.network.http.base.BaseResponse;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

/**
 * Receives one server call (a Flowable of BaseResponse) and splits it: a success answer's result
 * goes to onSuccess(T) (whose default passes it on to onResult(T)); a failure answer's msg goes to
 * onFailure(String) (whose default passes it on to onError(String)); a failed call goes to
 * onError(Throwable), which by default passes its message to onFailure(String). Subclasses
 * override what they need.
 *
 * It subscribes to any element type: callers hand it the stream as their API declares it,
 * whatever T they read the result as.
 */
public abstract class ApiObserver<T> implements FlowableSubscriber<Object> {
    private Subscription subscription;

    @Override
    public void onSubscribe(Subscription s) {
        subscription = s;
        s.request(Long.MAX_VALUE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        if (value instanceof BaseResponse) {
            BaseResponse<?> response = (BaseResponse<?>) value;
            if (response.isSuccess()) {
                onSuccess((T) response.getResult());
            } else {
                onFailure(String.valueOf(response.getErrorMessage()));
            }
        } else {
            onSuccess((T) value);
        }
    }

    @Override
    public void onError(Throwable t) {
        String message = t.getMessage();
        onFailure(message == null || message.isEmpty() ? t.toString() : message);
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T data) {
        onResult(data);
    }

    public void onResult(T data) {
    }

    public void onFailure(String errorMsg) {
        onError(errorMsg);
    }

    public void onError(String errorMsg) {
    }

    /** Stops receiving (the call is cancelled if it is still running). */
    public void cancel() {
        if (subscription != null) {
            subscription.cancel();
        }
    }
}
