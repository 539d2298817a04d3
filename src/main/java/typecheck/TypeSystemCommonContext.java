/*
 * Declares the common queries on types, their constructors, type arguments and type parameters,
 * each taking the typemodel marker interfaces and returning concrete classes from the types
 * package. Callers hold only markers; an implementation of these methods is what links them to
 * SimpleType, FlexibleType, TypeConstructor and TypeProjection. Because SimpleTypeMarker also
 * extends TypeArgumentListMarker, a simple type can itself be handed to the methods that take an
 * argument list.
 */
package typecheck;

import java.util.Collection;
import java.util.List;
import types.DefinitelyNotNullType;
import types.DynamicType;
import types.FlexibleType;
import types.SimpleType;
import types.SpecialType;
import types.TypeConstructor;
import types.TypeProjection;
import types.UnwrappedType;
import typemodel.DefinitelyNotNullTypeMarker;
import typemodel.FlexibleTypeMarker;
import typemodel.KotlinTypeMarker;
import typemodel.SimpleTypeMarker;
import typemodel.TypeArgumentListMarker;
import typemodel.TypeConstructorMarker;
import typemodel.TypeParameterMarker;

/** The questions every type-system user asks: constructors, arguments, bounds, nullability. */
public interface TypeSystemCommonContext {
    /**
     * Takes a TypeArgumentListMarker, which may be an ArgumentList or a simple type itself, since
     * SimpleTypeMarker extends that interface.
     */
    int argumentListSize(TypeArgumentListMarker arguments);

    List getArguments(KotlinTypeMarker type);

    TypeProjection getArgumentAt(TypeArgumentListMarker arguments, int index);

    boolean isError(TypeConstructorMarker constructor);

    boolean isAnyType(SimpleTypeMarker type);

    TypeConstructor typeConstructor(SimpleTypeMarker type);

    Collection supertypes(TypeConstructorMarker constructor);

    boolean isDefinitelyNotNullType(KotlinTypeMarker type);

    boolean isIntersection(TypeConstructorMarker constructor);

    DynamicType asDynamicType(FlexibleTypeMarker type);

    boolean isAnyConstructor(TypeConstructorMarker constructor);

    boolean isUnitConstructor(TypeConstructorMarker constructor);

    boolean isNothing(SimpleTypeMarker type);

    SpecialType asSpecialType(KotlinTypeMarker type);

    boolean isNullableSimpleType(SimpleTypeMarker type);

    SimpleType asSimpleType(KotlinTypeMarker type);

    boolean isClassTypeConstructor(TypeConstructorMarker constructor);

    FlexibleType asFlexibleType(KotlinTypeMarker type);

    TypeConstructor typeConstructorOf(KotlinTypeMarker type);

    boolean isInlineClass(TypeConstructorMarker constructor);

    /**
     * For a FlexibleType the bound is one of its two SimpleType fields; the flexible type's own
     * constructor, arguments and nullability already read from its lower bound.
     */
    SimpleType lowerBoundIfFlexible(KotlinTypeMarker type);

    TypeArgumentListMarker typeArgumentList(SimpleTypeMarker type);

    SimpleType withNullability(SimpleTypeMarker type, boolean nullable);

    int argumentsCount(KotlinTypeMarker type);

    UnwrappedType unwrap(KotlinTypeMarker type);

    TypeParameterMarker getParameter(TypeConstructorMarker constructor, int index);

    List getParameters(TypeConstructorMarker constructor);

    /**
     * Variance comes back as an int here, not as the Variance enum that TypeProjection uses.
     */
    int parameterVariance(TypeParameterMarker parameter);

    SimpleType upperBound(FlexibleTypeMarker type);

    SimpleType lowerBound(FlexibleTypeMarker type);

    SimpleType upperBoundIfFlexible(KotlinTypeMarker type);

    boolean isNothingConstructor(TypeConstructorMarker constructor);

    SimpleType getOriginal(DefinitelyNotNullTypeMarker type);

    TypeProjection getArgumentOrNull(SimpleTypeMarker type, int index);

    TypeProjection argumentAt(KotlinTypeMarker type, int index);

    int parametersCount(TypeConstructorMarker constructor);

    DefinitelyNotNullType asDefinitelyNotNullType(SimpleTypeMarker type);
}
