package app.listener;

/** Decides whether a tapped list item is consumed by the caller (true) or handled as usual. */
public interface ItemFilter {
    boolean accept(Object item, int position);
}
