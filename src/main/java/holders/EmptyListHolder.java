/*
 * Every name lookup answers false, whatever name is asked.
 */
package holders;

/** No annotations. */
public final class EmptyListHolder implements ListHolder {
    @Override
    public boolean hasAnnotation(String name) {
        return false;
    }
}
