package payload;

/**
 * An event to send: the name of its destination and its bytes.
 */
public final class Payload {
    public final String destination;
    public final byte[] bytes;

    public Payload(String destination, byte[] bytes) {
        this.destination = destination;
        this.bytes = bytes;
    }
}
