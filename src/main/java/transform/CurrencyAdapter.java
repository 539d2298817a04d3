package transform;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one value from JSON.
 */
public interface CurrencyAdapter {
    Object parse(JsonReader reader) throws IOException;
}
