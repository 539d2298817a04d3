package jsonencoding;

import java.util.HashMap;
import java.util.Map;

import encoding.EncoderConfig;

/** Collects the encoders a JSON encoder will write each type of value with. */
public class JsonEncoderBuilder implements EncoderConfig {
    public final Map<Class, Object> encoders = new HashMap<>();

    @Override
    public void registerEncoder(Class type, Object encoder) {
        encoders.put(type, encoder);
    }
}
