/*
 * Exposes a List as an IndexedSource by position.
 */
package adapter;

import java.util.List;

import datasource.IndexedSource;

public class ListAdapter implements IndexedSource {
    public List items;

    public ListAdapter(List items) {

        this.items = items;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Positions outside 0..size-1 give an empty string instead of throwing.
        return position>=0&&position<items.size()?items.get(position):"";
    }
}
