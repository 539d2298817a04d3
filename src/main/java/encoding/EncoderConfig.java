package encoding;

/** Takes the encoder to use for each type of value. */
public interface EncoderConfig {
    void registerEncoder(Class type, Object encoder);
}
