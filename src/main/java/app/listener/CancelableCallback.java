package app.listener;

/** A dialog's outcome: a result (often null, for a plain confirm) or a cancel. */
public interface CancelableCallback {
    void onResult(Object value);

    void cancel();
}
