package json;

import java.io.IOException;

/** The JSON could not be read as the value asked for. */
public class JsonParseException extends IOException {
    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
