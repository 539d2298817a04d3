/*
 * Base of the type classes: constructor, arguments, annotations, nullability, and unwrap to the
 * underlying UnwrappedType.
 */
package types;

import annotations.Annotations;

import java.util.List;

public abstract class KotlinType implements typemodel.KotlinTypeMarker {
    public abstract TypeConstructor getConstructor();

    public abstract List<TypeProjection> getArguments();

    public abstract Annotations getAnnotations();

    public abstract boolean isMarkedNullable();

    public abstract UnwrappedType unwrap();
}
