package javaload;

import javasource.JavaSourceElement;
import javastructure.JavaElement;

/** Tells where a Java declaration comes from. */
public interface JavaSourceElementFactory {
    JavaSourceElement wrapJavaElement(JavaElement javaElement);
}
