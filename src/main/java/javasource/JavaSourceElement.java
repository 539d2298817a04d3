package javasource;

import reflectjava.ReflectJavaElement;

/** Where a declaration comes from: the Java element read through reflection. */
public class JavaSourceElement {
    public final ReflectJavaElement javaElement;

    public JavaSourceElement(ReflectJavaElement javaElement) {
        this.javaElement = javaElement;
    }
}
