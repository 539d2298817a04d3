package transform;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one value from JSON.
 */
public interface ObjectParser {
    Object parse(JsonReader reader) throws IOException;
}
