package encoding;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import payload.Payload;

/**
 * Writes a payload as its destination (modified UTF-8, length first) and then its bytes, length
 * first.
 */
public final class BinaryEncoder {

    public void encode(Payload payload, OutputStream stream) throws IOException {
        DataOutputStream out = new DataOutputStream(stream);
        out.writeUTF(payload.destination);
        out.writeInt(payload.bytes.length);
        out.write(payload.bytes);
        out.flush();
    }
}
