package json;

import java.io.Reader;

import com.google.gson.stream.JsonReader;

/** Reads JSON tokens from text. */
public class JsonInput extends JsonReader {
    public JsonInput(Reader in) {
        super(in);
    }
}
