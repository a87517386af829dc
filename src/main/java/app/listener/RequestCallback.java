package app.listener;

/** The outcome of one request: its result, or the text of its failure. */
public interface RequestCallback<T> {
    void onSuccess(T data);

    void onError(String errorMsg);
}
