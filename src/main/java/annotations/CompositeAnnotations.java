package annotations;

import java.util.List;

/**
 * Several annotation sets read as one.
 */
public final class CompositeAnnotations implements Annotations {
    public final List<Annotations> delegates;

    public CompositeAnnotations(List<Annotations> delegates, int ignored) {
        this.delegates = delegates;
    }
}
