package app.invalidation;

import java.util.Iterator;

/**
 * Iterator over a message's extension entries when some may be parsed lazily (kind 1). No lazy
 * value type exists here, so each entry is handed on as it is.
 */
public final class LazyEntryIterator implements Iterator {
    public final Iterator iterator;
    public final int kind;

    public LazyEntryIterator(Iterator iterator, int kind) {
        this.iterator = iterator;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
