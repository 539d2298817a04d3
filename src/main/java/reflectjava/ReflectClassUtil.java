package reflectjava;

public final class ReflectClassUtil {
    /** The class's loader, or the system loader for classes the bootstrap loader defined. */
    public static ClassLoader getSafeClassLoader(Class<?> cls) {
        ClassLoader loader = cls.getClassLoader();
        return loader != null ? loader : ClassLoader.getSystemClassLoader();
    }
}
