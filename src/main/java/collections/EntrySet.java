package collections;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;

/**
 * A live view of a sorted map's entries, in key order.
 */
public final class EntrySet extends AbstractSet {
    private final SortedMap map;

    public EntrySet(SortedMap map) {
        this.map = map;
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        return map.entrySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
