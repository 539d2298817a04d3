package app.priority;

import android.util.SparseArray;

import com.google.android.material.datepicker.f_2;

import java.util.HashMap;
import java.util.Set;

import com.google.android.datatransport.Priority;

/**
 * Mapping for {@link Priority} and its corresponding integer values.
 */
public abstract class PriorityMapping {

    /**
     * Keys are Priority constants and values are Integer; toValue throws for any priority that has
     * no entry here.
     */
    public static final HashMap valueByPriority;

    public static final SparseArray priorityByValue;


    /**
     * Return the corresponding integer value for the given priority.
     */
    public static int toValue(Priority priority) {
        Integer value = (Integer) PriorityMapping.valueByPriority.get(priority);
        // A null here means a Priority constant was never given a value in the static block, so it
        // is reported as a state error, not a bad argument.
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Return the corresponding priority for a given integer value.
     */
    public static Priority fromValue(int value) {
        Priority priority = (Priority) PriorityMapping.priorityByValue.get(value);
        // Integers with no entry, such as 3 or -1, throw.
        if (priority == null) {
            throw new IllegalArgumentException(f_2.h("Unknown Priority for value ", value));
        }
        return priority;
    }


    static {
        valueByPriority = new HashMap<>();
        priorityByValue = new SparseArray();

        // Put new values here.
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // Build the reverse mapping from value to priority.
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            // Values must stay unique; if two priorities shared one, fromValue could return only
            // one of them.
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }
    }
}
