/*
 * Static helpers that copy an iterable into a new list and take the only element of a list.
 */
package collections;

import java.util.ArrayList;
import java.util.List;

public final class CollectionOps {
    private CollectionOps() {
    }

    public static List toList(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }

    public static Object single(List list) {
        // Empty and multi-element lists both throw, and the message gives the size.
        if (list.size() != 1) {
            throw new IllegalArgumentException("List has " + list.size() + " elements, not one.");
        }
        return list.get(0);
    }
}
