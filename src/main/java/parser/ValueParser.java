package parser;

import json.JsonInput;
import json.JsonParseException;

/** Reads one value from JSON, scaled by scale where it is a size. */
public interface ValueParser {
    Object parse(JsonInput input, float scale) throws JsonParseException;
}
