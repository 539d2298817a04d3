/*
 * Encodes tags, varints, length-prefixed bytes and nested messages into one in-memory buffer.
 */
package proto;

import java.io.ByteArrayOutputStream;

/**
 * Writes the protobuf wire format into a growing byte array.
 */
public final class ProtoOutput {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    /**
     * Field 1 with wire type 2 gives (1 << 3) | 2 = 10, written as the single byte 0x0A.
     */
    public void writeTag(int number, int wireType) {
        writeVarint32((number << 3) | wireType);
    }

    // Unsigned: a negative value takes five bytes.
    public void writeVarint32(int value) {
        writeVarint64(value & 0xFFFFFFFFL);
    }

    /**
     * Emits seven bits per byte, low bits first, and sets the top bit on every byte except the
     * last. The unsigned shift lets a negative value reach zero and end.
     */
    public void writeVarint64(long value) {
        while ((value & ~0x7FL) != 0) {
            bytes.write(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        bytes.write((int) value);
    }

    public void writeBytes(byte[] data) {
        writeVarint32(data.length);
        bytes.write(data, 0, data.length);
    }

    public void writeMessage(int number, ProtoMessage message) {
        writeTag(number, 2);
        writeMessageNoTag(message);
    }

    public void writeMessageNoTag(ProtoMessage message) {
        // The body is written to its own buffer first, so its length is known for the prefix.
        ProtoOutput body = new ProtoOutput();
        message.writeTo(body);
        writeBytes(body.bytes.toByteArray());
    }
}
