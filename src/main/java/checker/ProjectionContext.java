/*
 * Abstracts questions about type projections so checking code can handle ordinary arguments and
 * captured constructors alike, including mapping a captured constructor back to its projection.
 */
package checker;

import capture.NewCapturedTypeConstructor;

import types.TypeProjection;
import types.UnwrappedType;

/** Questions about type arguments and the captured projections. */
public interface ProjectionContext {
    boolean isStarProjection(TypeProjection projection);

    int projectionVariance(TypeProjection projection);

    UnwrappedType unwrapProjectionType(TypeProjection projection);

    TypeProjection getProjection(NewCapturedTypeConstructor constructor);
}
