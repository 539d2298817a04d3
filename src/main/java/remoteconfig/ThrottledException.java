package remoteconfig;

/** A remote config fetch refused because fetches came too often. */
public class ThrottledException extends Exception {
    public ThrottledException(String message) {
        super(message);
    }
}
