package keyvalue;

import java.util.HashMap;

/**
 * Custom key/value pairs, and the longest value they were made to hold.
 */
public final class BoundedKeyMap extends HashMap<String, String> {
    public final int maxLength;

    public BoundedKeyMap(int maxLength) {
        this.maxLength = maxLength;
    }
}
