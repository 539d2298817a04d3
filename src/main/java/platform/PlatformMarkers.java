package platform;

public final class PlatformMarkers {
    /** Marks a member that exists only on some platforms. */
    public static final String MARKER_ANNOTATION = "kotlin.internal.PlatformDependent";
}
