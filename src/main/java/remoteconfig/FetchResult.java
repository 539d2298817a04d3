package remoteconfig;

/** The outcome of a remote config fetch: HTTP status, message, and fetch kind. */
public final class FetchResult {
    public final int httpStatus;
    public final String message;
    public final int kind;

    public FetchResult(int httpStatus, String message, int kind) {
        this.httpStatus = httpStatus;
        this.message = message;
        this.kind = kind;
    }
}
