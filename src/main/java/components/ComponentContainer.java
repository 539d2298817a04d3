package components;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A component container: the instances registered under each key.
 */
public final class ComponentContainer {
    public final Map<ComponentKey, Set<Object>> instances = new HashMap<>();

    public void add(ComponentKey key, Object instance) {
        Set<Object> set = instances.get(key);
        if (set == null) {
            instances.put(key, set = new HashSet<>());
        }
        set.add(instance);
    }

    // Every instance registered under key; empty when there is none.
    public Set setOf(ComponentKey key) {
        Set<Object> set = instances.get(key);
        return set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
    }
}
