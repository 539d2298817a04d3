package functions;

import android.util.Pair;

/**
 * Combines two results into a pair.
 */
public interface Combiner {
    Pair createPair(Object first, Object second);
}
