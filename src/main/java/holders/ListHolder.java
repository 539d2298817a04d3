package holders;

/** The annotations on a declaration, by qualified name. */
public interface ListHolder extends annotations.Annotations {
    boolean hasAnnotation(String name);
}
