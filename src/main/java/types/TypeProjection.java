package types;

/**
 * A type argument: a type with its variance, or a star.
 */
public interface TypeProjection {
    boolean isStarProjection();

    KotlinType getType();

    Variance getProjectionKind();
}
