/*
 * Static helpers that answer type questions by casting the abstract marker interfaces to the
 * concrete classes and reading their fields: arguments, nullability, bounds, captured parts,
 * constructors and their parameters. Most methods are one cast and one read, so a marker of the
 * wrong concrete class fails with ClassCastException, while the as- methods test with instanceof
 * and return null instead. The helpers build on each other: argument counts and lookups go through
 * getArguments, nullability and the as- conversions go through unwrap, and possibleIntegerTypes
 * goes through typeConstructor.
 */
package helpers;

import capture.NewCapturedType;
import capture.NewCapturedTypeConstructor;
import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;
import holders.EmptyListHolder;
import kotlin.jvm.internal.Intrinsics;
import typecheck.TypeSystemCommonContext;
import typemodel.CapturedTypeConstructorMarker;
import typemodel.CapturedTypeMarker;
import typemodel.DefinitelyNotNullTypeMarker;
import typemodel.FlexibleTypeMarker;
import typemodel.KotlinTypeMarker;
import typemodel.SimpleTypeMarker;
import typemodel.TypeArgumentListMarker;
import typemodel.TypeConstructorMarker;
import typemodel.TypeParameterMarker;
import types.DefinitelyNotNullType;
import types.DynamicType;
import types.ErrorTypeConstructor;
import types.FlexibleType;
import types.IntegerLiteralTypeConstructor;
import types.IntersectionTypeConstructor;
import types.KotlinType;
import types.SimpleType;
import types.SpecialType;
import types.TypeAttributes;
import types.TypeConstructor;
import types.TypeProjection;
import types.UnwrappedType;
import types.Variance;
import typesystem.CapturedStatus;
import typesystem.TypeArgumentsView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The type-system operations TypeContext answers with, over the types in types/ and capture/.
 */
public final class TypeSystemHelpers {
    /**
     * Delegates to Kotlin's intrinsic check, which throws when value is null.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Throws with name in the message when value is null; the helpers below pass <this> as the
     * name.
     */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Every argument accessor goes through this one cast, so a marker that is not a KotlinType
     * fails here.
     */
    public static List getArguments(KotlinTypeMarker type) {
        return ((KotlinType) type).getArguments();
    }

    public static int argumentsCount(KotlinTypeMarker type) {
        return getArguments(type).size();
    }

    /**
     * The index must lie between zero and argumentsCount minus one, or List.get throws.
     */
    public static TypeProjection getArgument(KotlinTypeMarker type, int index) {
        return (TypeProjection) getArguments(type).get(index);
    }

    /**
     * Wraps the type's argument list in a TypeArgumentsView.
     */
    public static TypeArgumentsView asArgumentList(TypeSystemCommonContext context, SimpleTypeMarker type) {
        return new TypeArgumentsView(getArguments(type));
    }

    // A simple type is its own argument list.
    public static TypeArgumentListMarker typeArgumentList(SimpleTypeMarker type) {
        return type;
    }

    // Two types share arguments only when they hold the very same list.
    public static boolean identicalArguments(SimpleTypeMarker a, SimpleTypeMarker b) {
        // Compares the lists by reference with ==, so two equal but separately built lists count
        // as different.
        return getArguments(a) == getArguments(b);
    }

    public static boolean isMarkedNullable(SimpleTypeMarker type) {
        // Reads only the type's own mark; a nullable upper bound of a flexible type is covered by
        // isNullableType instead.
        return ((SimpleType) type).isMarkedNullable();
    }

    // Marked nullable, or flexible with a nullable upper bound.
    public static boolean isNullableType(KotlinTypeMarker type) {
        UnwrappedType unwrapped = unwrap(type);
        // A flexible type whose own mark is false but whose upper bound is marked nullable still
        // gives true.
        return unwrapped.isMarkedNullable()
                || unwrapped instanceof FlexibleType && ((FlexibleType) unwrapped).upperBound.isMarkedNullable();
    }

    public static SimpleType withNullability(SimpleTypeMarker type, boolean nullable) {
        // Sets the nullable mark to the value given, so the same call can add or remove
        // nullability.
        return ((SimpleType) type).makeNullableAsSpecified(nullable);
    }

    /** A type parameter's type made definitely not null; any other type simply not nullable. */
    public static KotlinTypeMarker makeDefinitelyNotNullOrNotNull(TypeSystemCommonContext context, KotlinTypeMarker type) {
        UnwrappedType unwrapped = unwrap(type);
        if (unwrapped instanceof FlexibleType) {
            FlexibleType flexible = (FlexibleType) unwrapped;
            // Each bound is made not-null on its own, so the result stays flexible, and a bound
            // naming a type parameter becomes definitely-not-null.
            return new FlexibleType(notNull(flexible.lowerBound), notNull(flexible.upperBound));
        }
        // Any unwrapped type that is not flexible must be a SimpleType here, or the cast throws.
        return notNull((SimpleType) unwrapped);
    }

    private static SimpleType notNull(SimpleType type) {
        // Wraps only a type whose constructor declares a type parameter and that is not already
        // wrapped, so a second call never nests DefinitelyNotNullType; any other type just drops
        // its nullable mark.
        return type.getConstructor().getDeclarationDescriptor() instanceof TypeParameterDescriptor
                && !(type instanceof DefinitelyNotNullType)
                ? new DefinitelyNotNullType(type)
                : type.makeNullableAsSpecified(false);
    }

    public static UnwrappedType unwrap(KotlinTypeMarker type) {
        return ((KotlinType) type).unwrap();
    }

    public static SimpleType asSimpleType(KotlinTypeMarker type) {
        UnwrappedType unwrapped = unwrap(type);
        // Gives null rather than throwing when the unwrapped type is not simple, for example a
        // flexible type.
        return unwrapped instanceof SimpleType ? (SimpleType) unwrapped : null;
    }

    public static FlexibleType asFlexibleType(KotlinTypeMarker type) {
        UnwrappedType unwrapped = unwrap(type);
        return unwrapped instanceof FlexibleType ? (FlexibleType) unwrapped : null;
    }

    /**
     * Tests the marker itself without unwrapping, unlike asSimpleType and asFlexibleType; the next
     * three conversions do the same.
     */
    public static DynamicType asDynamicType(FlexibleTypeMarker type) {
        return type instanceof DynamicType ? (DynamicType) type : null;
    }

    public static SpecialType asSpecialType(KotlinTypeMarker type) {
        return type instanceof SpecialType ? (SpecialType) type : null;
    }

    public static DefinitelyNotNullType asDefinitelyNotNullType(SimpleTypeMarker type) {
        return type instanceof DefinitelyNotNullType ? (DefinitelyNotNullType) type : null;
    }

    /**
     * Only a NewCapturedType counts as captured.
     */
    public static CapturedTypeMarker asCapturedType(TypeSystemCommonContext context, SimpleTypeMarker type) {
        return type instanceof NewCapturedType ? (NewCapturedType) type : null;
    }

    public static SimpleType lowerBound(FlexibleTypeMarker type) {
        return ((FlexibleType) type).lowerBound;
    }

    public static SimpleType upperBound(FlexibleTypeMarker type) {
        return ((FlexibleType) type).upperBound;
    }

    public static SimpleType getOriginal(DefinitelyNotNullTypeMarker type) {
        return ((DefinitelyNotNullType) type).original;
    }

    public static UnwrappedType createFlexibleType(TypeSystemCommonContext context, SimpleTypeMarker lowerBound, SimpleTypeMarker upperBound) {
        // Equal bounds collapse to the lower bound, so no flexible type is ever built with two
        // identical bounds.
        return lowerBound.equals(upperBound) ? (SimpleType) lowerBound : new FlexibleType((SimpleType) lowerBound, (SimpleType) upperBound);
    }

    /** One type stays itself; more make their intersection, nullable only when all of them are. */
    public static UnwrappedType intersectTypes(ArrayList types) {
        // An empty list passes this check: nullable then stays true and the intersection gets no
        // members.
        if (types.size() == 1) {
            return unwrap((KotlinType) types.get(0));
        }
        // Starts true and ANDs each mark, so one non-nullable member makes the whole intersection
        // non-nullable; marks true, false, true give false.
        boolean nullable = true;
        for (Object type : types) {
            nullable &= ((KotlinType) type).isMarkedNullable();
        }
        // The new ArrayList copies the caller's list, so later changes to that list do not reach
        // the constructor; the result has no annotations and no type arguments.
        return new SimpleType(new TypeAttributes(new EmptyListHolder()), new IntersectionTypeConstructor(new ArrayList(types)),
                Collections.emptyList(), nullable);
    }

    public static Set possibleIntegerTypes(TypeSystemCommonContext context, SimpleTypeMarker type) {
        // The cast requires an integer literal constructor; any other constructor throws
        // ClassCastException.
        return ((IntegerLiteralTypeConstructor) typeConstructor(type)).possibleTypes;
    }

    public static CapturedStatus captureStatus(CapturedTypeMarker type) {
        return ((NewCapturedType) type).captureStatus;
    }

    public static UnwrappedType capturedLowerType(CapturedTypeMarker type) {
        return ((NewCapturedType) type).lowerType;
    }

    public static CapturedTypeConstructorMarker capturedConstructor(CapturedTypeMarker type) {
        return (NewCapturedTypeConstructor) ((NewCapturedType) type).getConstructor();
    }

    public static TypeProjection getProjection(NewCapturedTypeConstructor constructor) {
        return constructor.projection;
    }

    // The lower bound of a captured type, when it has one that is simple.
    public static SimpleType lowerType(SimpleTypeMarker type) {
        // Only a captured type can supply a lower type; any other type, or a captured type without
        // one, gives null.
        UnwrappedType lower = type instanceof NewCapturedType ? ((NewCapturedType) type).lowerType : null;
        // A lower type that is not simple after unwrapping also gives null.
        return lower != null ? asSimpleType(lower) : null;
    }

    // Stub types stand in for types not yet inferred; a captured type never is one.
    public static boolean isStubType(CapturedTypeMarker type) {
        return false;
    }

    /**
     * Does no work beyond the null check on its receiver.
     */
    public static void checkForWarnings(SimpleTypeMarker type) {
        checkNotNullParameter(type, "<this>");
    }

    /**
     * Like checkForWarnings, only null-checks its receiver.
     */
    public static void forceEnhancement(SimpleTypeMarker type) {
        checkNotNullParameter(type, "<this>");
    }

    public static TypeConstructor typeConstructor(SimpleTypeMarker type) {
        return ((SimpleType) type).getConstructor();
    }

    public static Collection supertypes(TypeConstructorMarker constructor) {
        return ((TypeConstructor) constructor).getSupertypes();
    }

    public static List getParameters(TypeConstructorMarker constructor) {
        return ((TypeConstructor) constructor).getParameters();
    }

    /**
     * Counts through getParameters, so the valid indices for getParameter run from zero to this
     * count minus one.
     */
    public static int parametersCount(TypeConstructorMarker constructor) {
        return getParameters(constructor).size();
    }

    public static TypeParameterMarker getParameter(TypeConstructorMarker constructor, int index) {
        return (TypeParameterMarker) getParameters(constructor).get(index);
    }

    public static int parameterVariance(TypeParameterMarker parameter) {
        // Reports variance as its enum ordinal, so callers compare ints in the order Variance
        // declares its constants.
        return varianceOrdinal(((TypeParameterDescriptor) parameter).getVariance());
    }

    public static int varianceOrdinal(Variance variance) {
        return variance.ordinal();
    }

    // Whether the parameter's upper bound is built from constructor.
    public static boolean dependsOnConstructor(TypeParameterMarker parameter, TypeConstructorMarker constructor) {
        // Compares only the upper bound's own constructor, not its arguments or any nested types.
        return ((TypeParameterDescriptor) parameter).getUpperBound().getConstructor().equals(constructor);
    }

    public static boolean areEqualTypeConstructors(TypeConstructorMarker a, TypeConstructorMarker b) {
        return a.equals(b);
    }

    // The type names one classifier: it is neither an error nor an intersection.
    public static boolean isSingleClassifierType(SimpleTypeMarker type) {
        TypeConstructor constructor = typeConstructor(type);
        // An intersection constructor gives false even when each of its members is a plain class.
        return !isError(constructor) && !isIntersection(constructor);
    }

    public static boolean isError(TypeConstructorMarker constructor) {
        return constructor instanceof ErrorTypeConstructor;
    }

    public static boolean isIntersection(TypeConstructorMarker constructor) {
        return constructor instanceof IntersectionTypeConstructor;
    }

    public static boolean isClassTypeConstructor(TypeConstructorMarker constructor) {
        // A constructor declared by a type parameter, or with no declaration at all, gives false.
        return ((TypeConstructor) constructor).getDeclarationDescriptor() instanceof ClassDescriptor;
    }

    public static boolean isInlineClass(TypeConstructorMarker constructor) {
        ClassifierDescriptor declaration = ((TypeConstructor) constructor).getDeclarationDescriptor();
        // Needs both a class declaration and that class's inline flag.
        return declaration instanceof ClassDescriptor && ((ClassDescriptor) declaration).isInline();
    }

    public static boolean isAnyConstructor(TypeConstructorMarker constructor) {
        return isClass(constructor, "kotlin.Any");
    }

    public static boolean isNothingConstructor(TypeConstructorMarker constructor) {
        return isClass(constructor, "kotlin.Nothing");
    }

    public static boolean isUnitConstructor(TypeConstructorMarker constructor) {
        return isClass(constructor, "kotlin.Unit");
    }

    private static boolean isClass(TypeConstructorMarker constructor, String name) {
        ClassifierDescriptor declaration = ((TypeConstructor) constructor).getDeclarationDescriptor();
        // Compares name by equals with the name field of the class's getFqName(); a declaration
        // that is not a class, or none, gives false.
        return declaration instanceof ClassDescriptor && name.equals(((ClassDescriptor) declaration).getFqName().name);
    }
}
