/*
 * Declares one step that encodes against a shared EncoderContext.
 */
package encoder;

public interface EncodingStage {
    void encode(EncoderContext context);
}
