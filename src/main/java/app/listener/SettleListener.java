package app.listener;

/** Told when a bill's settle state changes: the value is the new state (a Boolean). */
public interface SettleListener {
    void onChanged(Object settle);
}
