package platform;

/**
 * The libraries registered at run time beside the components. One instance is shared.
 */
public final class LibraryRegistry {
    public static volatile LibraryRegistry instance;

    public LibraryRegistry(int kind) {
    }
}
