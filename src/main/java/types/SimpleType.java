/*
 * Holds a type in four final fields, reads its annotations through TypeAttributes, and makes
 * nullability changes by copying.
 */
package types;

import annotations.Annotations;

import java.util.List;

/**
 * A constructor applied to arguments, nullable or not.
 */
public class SimpleType extends UnwrappedType implements typemodel.SimpleTypeMarker {
    public final TypeAttributes attributes;
    public final TypeConstructor constructor;
    public final List<TypeProjection> arguments;
    public final boolean nullable;

    public SimpleType(TypeAttributes attributes, TypeConstructor constructor, List<TypeProjection> arguments, boolean nullable) {
        this.attributes = attributes;
        this.constructor = constructor;
        this.arguments = arguments;
        this.nullable = nullable;
    }

    @Override
    public TypeConstructor getConstructor() {
        return constructor;
    }

    @Override
    public List<TypeProjection> getArguments() {
        return arguments;
    }

    @Override
    public Annotations getAnnotations() {
        return attributes.annotations;
    }

    @Override
    public boolean isMarkedNullable() {
        return nullable;
    }

    /**
     * Returns this same instance when the nullability already matches; otherwise builds a copy
     * sharing attributes, constructor and the arguments list. For example, a non-null type asked
     * for true yields a new nullable type, and asked for false yields itself.
     */
    public SimpleType makeNullableAsSpecified(boolean newNullability) {
        return newNullability == nullable ? this : new SimpleType(attributes, constructor, arguments, newNullability);
    }
}
