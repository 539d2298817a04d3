package enhancement;

import annotations.CompositeAnnotations;

import java.util.ArrayList;

/**
 * The markers put on a type whose nullability or mutability was enhanced.
 */
public final class EnhancementAnnotations {
    public static final CompositeAnnotations nullabilityAnnotations = new CompositeAnnotations(new ArrayList<>(), 1);
    public static final CompositeAnnotations mutabilityAnnotations = new CompositeAnnotations(new ArrayList<>(), 1);

    private EnhancementAnnotations() {
    }
}
