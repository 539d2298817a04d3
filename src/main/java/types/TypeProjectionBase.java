/*
 * Holds a type argument's type, variance and star flag, returned unchanged by the TypeProjection
 * getters.
 */
package types;

public class TypeProjectionBase implements TypeProjection {
    public final KotlinType type;
    public final Variance projectionKind;
    /**
     * TypeUtils.makeStarProjection sets this true, with OUT_VARIANCE and the parameter's upper
     * bound.
     */
    public final boolean star;

    public TypeProjectionBase(KotlinType type, Variance projectionKind, boolean star) {
        this.type = type;
        this.projectionKind = projectionKind;
        this.star = star;
    }

    @Override
    public boolean isStarProjection() {
        return star;
    }

    @Override
    public KotlinType getType() {
        return type;
    }

    @Override
    public Variance getProjectionKind() {
        return projectionKind;
    }
}
