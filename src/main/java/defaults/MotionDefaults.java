package defaults;

/**
 * The one shared instance, created by the first MotionTimings.
 */
public final class MotionDefaults {
    public static MotionDefaults instance;

    public MotionDefaults(Object unused) {
    }
}
