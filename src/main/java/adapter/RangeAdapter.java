/*
 * Exposes the inclusive integer range start..end as an IndexedSource.
 */
package adapter;

import datasource.IndexedSource;

public class RangeAdapter implements IndexedSource{
    public int start;
    public int end;
    public RangeAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int size() {
        return end - start + 1;
    }

    @Override
    public Object getItem(int position) {
        // E.g. start 3, end 5 gives size 3 and getItem(1) of 4; positions out of range give 0.
        return position >= 0 && position < size() ? (start + position) : 0;
    }
}
