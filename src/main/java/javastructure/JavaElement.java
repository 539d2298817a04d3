package javastructure;

/** A declaration in Java code. */
public interface JavaElement {
}
