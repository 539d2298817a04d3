package collection;

import androidx.collection.SimpleArrayMap;

/**
 * A map kept in two compact arrays, for few entries.
 */
public class CompactMap<K, V> extends SimpleArrayMap<K, V> {
}
