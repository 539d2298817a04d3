package app.providers;

/** A value that may arrive later; listeners are told when it does. */
public interface Provider {
}
