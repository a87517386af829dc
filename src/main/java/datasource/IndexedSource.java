package datasource;

/**
 * A fixed run of items read by position: how many there are and the item at a position
 * (adapter.ListAdapter for a list, adapter.RangeAdapter for a run of numbers).
 */
public interface IndexedSource {

    int size();

    Object getItem(int position);
}
