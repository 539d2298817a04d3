/*
 * Copies an array's non-null elements, in order, into a new ArrayList; an empty or all-null array
 * gives an empty list.
 */
package collections;

import java.util.ArrayList;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static ArrayList listOfNotNull(Object[] elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }
}
