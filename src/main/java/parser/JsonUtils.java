/*
 * Reads a float from JSON input that holds either a bare number or an array. For an array it takes
 * the first element, so [2.5, 7] gives 2.5.
 */
package parser;

import java.io.IOException;

import com.google.gson.stream.JsonToken;

import json.JsonInput;
import json.JsonParseException;

public final class JsonUtils {
    /** A number, or the first number of an array (the rest of the array is skipped). */
    public static float readFloat(JsonInput input) throws JsonParseException {
        try {
            JsonToken token = input.peek();
            if (token == JsonToken.NUMBER) {
                return (float) input.nextDouble();
            }
            if (token != JsonToken.BEGIN_ARRAY) {
                throw new IllegalStateException("Unknown value for token of type " + token);
            }
            input.beginArray();
            float value = (float) input.nextDouble();
            while (input.hasNext()) {
                input.skipValue();
            }
            input.endArray();
            return value;
        } catch (IOException | RuntimeException e) {
            throw new JsonParseException("Expected a number", e);
        }
    }
}
