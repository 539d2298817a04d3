package reflectjava;

import javastructure.JavaElement;

/** A Java declaration read through reflection. */
public interface ReflectJavaElement extends JavaElement {
}
