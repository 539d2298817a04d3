/*
 * Gathers many unrelated callbacks into one class. It answers Kotlin type-model queries, most of
 * them forwarded straight to TypeSystemHelpers, and writes logs under the "FirebaseCrashlytics"
 * tag, filtered through isLoggable. It also provides a SQLite open-helper factory, pass-through
 * transcoding and conversion, CardView shadow padding, report encoder registration and the empty
 * ByteUpdater that Option uses by default. Every field is static, so all the shared instances
 * behave alike. Queries that accept either a flexible or a simple type first reduce a flexible
 * type to one of its bounds.
 */
package app.options;

import android.graphics.drawable.Drawable;
import android.util.Log;

import components.ComponentContainer;
import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import helpers.TypeSystemHelpers;

import java.io.IOException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javatypes.JavaTypeChecks;

import metadata.TypeProto;

import okhttp3.ResponseBody;

import parser.ValueParser;

import reflectjava.ReflectJavaElement;

import runtime.KClassFactory;

import types.FlexibleTypeDeserializer;
import types.KotlinType;
import types.SimpleType;
import types.SpecialType;
import types.TypeConstructor;
import types.TypeProjection;
import types.UnwrappedType;
import types.Variance;

/**
 * Because it implements ByteUpdater, an instance can serve as Option.DEFAULT_UPDATER.
 */
public final class TypeContext implements ByteUpdater, javaload.JavaSourceElementFactory, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory,
        typecheck.TypeCheckerContext, typecheck.TypeSystemCommonContext, graph.NeighborProvider,
        transcode.ResourceTranscoder, FlexibleTypeDeserializer, typesystem.InferenceContext, JavaTypeChecks,
        components.ComponentFactory, checker.ProjectionContext, ValueParser, retrofit2.Converter,
        platform.PlatformFunctionFilter {
    public static support.TaggedTriple parameterAccessors;
    /**
     * The class holds no instance state, so these shared instances are interchangeable and differ
     * only by reference identity.
     */
    public static final TypeContext INSTANCE_A = new TypeContext();
    public static final TypeContext INSTANCE_B = new TypeContext();
    public static final TypeContext INSTANCE_C = new TypeContext();
    public static final TypeContext INSTANCE_E = new TypeContext();
    public static final TypeContext INSTANCE_F = new TypeContext();
    public static final TypeContext INSTANCE_G = new TypeContext();
    public static final TypeContext INSTANCE_H = new TypeContext();
    public static final TypeContext INSTANCE_I = new TypeContext();
    public static final TypeContext INSTANCE_J = new TypeContext();
    public static final TypeContext INSTANCE_K = new TypeContext();
    public static final TypeContext INSTANCE_L = new TypeContext();
    public static final TypeContext INSTANCE_M = new TypeContext();
    public static final TypeContext INSTANCE_I_UPPER = new TypeContext();
    public static final TypeContext INSTANCE_J_UPPER = new TypeContext();
    public static final TypeContext INSTANCE_K_UPPER = new TypeContext();
    public static final TypeContext INSTANCE_L_UPPER = new TypeContext();
    public static final TypeContext INSTANCE_M_UPPER = new TypeContext();
    /**
     * This shared holder is returned by wrapList for every empty list, so empty inputs allocate
     * nothing new.
     */
    public static final holders.EmptyListHolder EMPTY_LIST = new holders.EmptyListHolder();
    public static final TypeContext INSTANCE_O = new TypeContext();

    /**
     * An empty list gives the shared EMPTY_LIST, and any other list is wrapped in a new
     * ListBackedHolder with 0 as the second argument. A null list throws NullPointerException at
     * isEmpty.
     */
    public static holders.ListHolder wrapList(List list) {
        return list.isEmpty() ? EMPTY_LIST : new holders.ListBackedHolder(list, 0);
    }

    /**
     * Finds getParameters by name on the member's concrete class and getName on
     * java.lang.reflect.Parameter, so neither is linked at compile time. When the class has no
     * getParameters, both accessors in the triple are null. Loading Parameter can still throw
     * ClassNotFoundException, and a missing getName throws NoSuchMethodException.
     */
    public static support.TaggedTriple reflectParameters(Member member) throws ClassNotFoundException, NoSuchMethodException {
        Class<?> cls = member.getClass();
        Method getParameters;
        try {
            getParameters = cls.getMethod("getParameters");
        } catch (NoSuchMethodException ignored) {
            return new support.TaggedTriple(18, null, null);
        }
        // Parameter is loaded through the loader from ReflectClassUtil.getSafeClassLoader for the
        // member's class, not through this class's loader.
        Class<?> parameterClass = reflectjava.ReflectClassUtil.getSafeClassLoader(cls).loadClass("java.lang.reflect.Parameter");
        return new support.TaggedTriple(18, getParameters, parameterClass.getMethod("getName"));
    }

    /**
     * Counts type arguments for the two list shapes it accepts. A SimpleTypeMarker is counted
     * through argumentsCount and an ArgumentList by its size. SimpleTypeMarker is tested first, so
     * an object implementing both is counted as a type. Any other implementation throws
     * IllegalStateException naming the object and its Kotlin class.
     */
    @Override
    public int argumentListSize(typemodel.TypeArgumentListMarker $this$argumentsCount) {
        TypeSystemHelpers.checkNotNullParameter($this$argumentsCount, "<this>");
        int count;
        if ($this$argumentsCount instanceof typemodel.SimpleTypeMarker) {
            count = TypeSystemHelpers.argumentsCount((typemodel.KotlinTypeMarker) $this$argumentsCount);
        } else {
            if (!($this$argumentsCount instanceof typemodel.ArgumentList)) {
                throw new IllegalStateException(("unknown type argument list type: " + $this$argumentsCount + ", "
                        + KClassFactory.getKotlinClass($this$argumentsCount.getClass())).toString());
            }

            count = ((typemodel.ArgumentList) $this$argumentsCount).size();
        }

        return count;
    }

    /**
     * Returns the input resource unchanged and ignores options.
     */
    @Override
    public com.bumptech.glide.load.engine.Resource transcode(com.bumptech.glide.load.engine.Resource resource, Options options) {
        return resource;
    }

    /**
     * Level 3 is below the threshold of 4 in isLoggable, so this writes only when Log.isLoggable
     * enables that level for the tag.
     */
    public void logIoWarning(String msg, IOException ioe) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", msg, ioe);
        }
    }

    @Override
    public List getArguments(typemodel.KotlinTypeMarker $this$asTypeArgument) {
        return TypeSystemHelpers.getArguments($this$asTypeArgument);
    }

    /**
     * Level 6 is at or above 4, so isLoggable returns true without consulting Log.isLoggable, and
     * the error is always written with its exception.
     */
    public void logError(String msg, Exception exception) {
        if (isLoggable(6)) {
            Log.e("FirebaseCrashlytics", msg, exception);
        }
    }

    /**
     * Uses the same dispatch as argumentListSize. A type fetches its argument through getArgument,
     * while an ArgumentList uses get(index), whose result is null-checked before the cast to
     * TypeProjection. Other shapes throw IllegalStateException.
     */
    @Override
    public TypeProjection getArgumentAt(typemodel.TypeArgumentListMarker $this$getArgument, int index) {
        TypeSystemHelpers.checkNotNullParameter($this$getArgument, "<this>");
        TypeProjection argument;
        if ($this$getArgument instanceof typemodel.SimpleTypeMarker) {
            argument = TypeSystemHelpers.getArgument((typemodel.KotlinTypeMarker) $this$getArgument, index);
        } else {
            if (!($this$getArgument instanceof typemodel.ArgumentList)) {
                throw new IllegalStateException(("unknown type argument list type: " + $this$getArgument + ", "
                        + KClassFactory.getKotlinClass($this$getArgument.getClass())).toString());
            }

            Object element = ((typemodel.ArgumentList) $this$getArgument).get(index);
            TypeSystemHelpers.checkNotNullExpressionValue(element, "get(index)");
            argument = (TypeProjection) element;
        }

        return argument;
    }

    /**
     * Level 4 meets the threshold, so info messages are written whatever level the tag is
     * configured for, and no throwable is attached.
     */
    public void logInfo(String msg) {
        if (isLoggable(4)) {
            Log.i("FirebaseCrashlytics", msg, null);
        }
    }

    @Override
    public boolean isError(typemodel.TypeConstructorMarker $this$isError) {
        return TypeSystemHelpers.isError($this$isError);
    }

    /**
     * Only a SimpleTypeMarker can report marked nullability here. Any other marker yields false
     * without calling TypeSystemHelpers.
     */
    public boolean isMarkedNullable(typemodel.KotlinTypeMarker $this$isMarkedNullable) {
        TypeSystemHelpers.checkNotNullParameter($this$isMarkedNullable, "<this>");
        return $this$isMarkedNullable instanceof typemodel.SimpleTypeMarker
                && TypeSystemHelpers.isMarkedNullable((typemodel.SimpleTypeMarker) $this$isMarkedNullable);
    }

    /**
     * Reduces the type to its constructor first, so the answer depends only on whether that
     * constructor is the Any constructor.
     */
    @Override
    public boolean isAnyType(typemodel.SimpleTypeMarker $this$isAny) {
        TypeSystemHelpers.checkNotNullParameter($this$isAny, "<this>");
        return TypeSystemHelpers.isAnyConstructor(TypeSystemHelpers.typeConstructor($this$isAny));
    }

    /**
     * Returns the nullable form of a simple type, built with withNullability(type, true). The
     * input comes back unchanged when it is not a simple type or when withNullability gives null.
     */
    public typemodel.KotlinTypeMarker lowerIfFlexible(typemodel.KotlinTypeMarker $this$asSimpleTypeWrapper) {
        TypeSystemHelpers.checkNotNullParameter($this$asSimpleTypeWrapper, "<this>");
        SimpleType simpleType = TypeSystemHelpers.asSimpleType($this$asSimpleTypeWrapper);
        if (simpleType != null) {
            SimpleType nullableType = TypeSystemHelpers.withNullability(simpleType, true);
            if (nullableType != null) {
                return nullableType;
            }
        }

        return $this$asSimpleTypeWrapper;
    }

    @Override
    public TypeConstructor typeConstructor(typemodel.SimpleTypeMarker $this$typeConstructor) {
        return TypeSystemHelpers.typeConstructor($this$typeConstructor);
    }

    // Mirrors the card's padding settings into the background drawable and recomputes the shadow padding.
    public void setCardRadius(viewsupport.CardViewDelegate holder, float radius) {
        // Expects the holder's background to be a RoundedCardDrawable; any other drawable makes
        // this cast throw ClassCastException.
        cardcompat.RoundedCardDrawable cardViewDelegate = (cardcompat.RoundedCardDrawable) (Drawable) holder.background;
        boolean useCompatPadding = ((CardView) holder.cardView).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) holder.cardView).getPreventCornerOverlap();
        // The drawable is written only when the padding or either flag has changed, so a repeated
        // call with the same settings skips updateBounds and invalidateSelf and triggers no
        // redraw.
        if (radius != cardViewDelegate.padding || cardViewDelegate.insetForPadding != useCompatPadding
                || cardViewDelegate.insetForRadius != preventCornerOverlap) {
            cardViewDelegate.padding = radius;
            cardViewDelegate.insetForPadding = useCompatPadding;
            cardViewDelegate.insetForRadius = preventCornerOverlap;
            cardViewDelegate.updateBounds(null);
            cardViewDelegate.invalidateSelf();
        }

        // Without compat padding, all four shadow paddings are set to 0 and the drawable values
        // are not consulted.
        if (!((CardView) holder.cardView).getUseCompatPadding()) {
            holder.setShadowPadding(0, 0, 0, 0);
        } else {
            cardViewDelegate = (cardcompat.RoundedCardDrawable) (Drawable) holder.background;
            // Reads back the drawable's padding, which now equals radius, and its radius field,
            // which the code below uses as elevation.
            float radius1 = cardViewDelegate.padding;
            float elevation = cardViewDelegate.radius;
            float horizontalPadding;
            // With corner-overlap prevention, the horizontal padding adds (1 - CORNER_FACTOR)
            // times that elevation to the padding; without it, the padding is used alone.
            if (((CardView) holder.cardView).getPreventCornerOverlap()) {
                horizontalPadding = (float) ((1.0 - cardcompat.CardShadowMetrics.CORNER_FACTOR) * elevation + radius1);
            } else {
                int cornerPadding = cardcompat.CardShadowMetrics.CORNER_PADDING;
                horizontalPadding = radius1;
            }

            // Each side is rounded up to a whole unit. For example, padding 4.2 without overlap
            // prevention gives horizontal ceil(4.2) = 5 and vertical ceil(6.3) = 7.
            int horizontal = (int) Math.ceil(horizontalPadding);
            preventCornerOverlap = ((CardView) holder.cardView).getPreventCornerOverlap();
            // The top and bottom use 1.5 times the padding and then add the same corner term as
            // the sides when overlap prevention is on.
            float scaledRadius = radius1 * 1.5F;
            int vertical = (int) Math.ceil(preventCornerOverlap
                    ? (float) ((1.0 - cardcompat.CardShadowMetrics.CORNER_FACTOR) * elevation + scaledRadius)
                    : scaledRadius);
            // Left and right share the horizontal value; top and bottom share the vertical one.
            holder.setShadowPadding(horizontal, vertical, horizontal, vertical);
        }
    }

    /**
     * A function is treated as available unless its annotations include
     * PlatformMarkers.MARKER_ANNOTATION. classDescriptor is only null-checked and does not affect
     * the result.
     */
    @Override
    public boolean isFunctionAvailable(descriptors.ClassDescriptor classDescriptor, descriptors.FunctionDescriptor memberDescriptor) {
        TypeSystemHelpers.checkNotNullParameter(classDescriptor, "classDescriptor");
        return !memberDescriptor.getAnnotations().hasAnnotation(platform.PlatformMarkers.MARKER_ANNOTATION);
    }

    /**
     * Accepts only ReflectJavaElement instances; any other JavaElement fails the cast with
     * ClassCastException.
     */
    public javasource.JavaSourceElement wrapJavaElement(javastructure.JavaElement javaElement) {
        TypeSystemHelpers.checkNotNullParameter(javaElement, "javaElement");
        return new javasource.JavaSourceElement((ReflectJavaElement) javaElement);
    }

    @Override
    public Collection supertypes(typemodel.TypeConstructorMarker $this$supertypes) {
        return TypeSystemHelpers.supertypes($this$supertypes);
    }

    /**
     * Level 2 is below the threshold, so verbose output appears only when Log.isLoggable enables
     * it for the tag.
     */
    public void logVerbose(String msg) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    /**
     * Returns true only when the input is a simple type that TypeSystemHelpers can view as
     * definitely-not-null. When asSimpleType gives null, the answer is false.
     */
    @Override
    public boolean isDefinitelyNotNullType(typemodel.KotlinTypeMarker $this$isNullableAny) {
        TypeSystemHelpers.checkNotNullParameter($this$isNullableAny, "<this>");
        SimpleType simpleType = TypeSystemHelpers.asSimpleType($this$isNullableAny);
        return (simpleType != null ? TypeSystemHelpers.asDefinitelyNotNullType(simpleType) : null) != null;
    }

    /**
     * Level 5 is above the threshold, so warnings are always written with their exception
     * attached.
     */
    public void logWarning(String msg, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", msg, exception);
        }
    }

    @Override
    public boolean isIntersection(typemodel.TypeConstructorMarker $this$isEmptyIntersection) {
        return TypeSystemHelpers.isIntersection($this$isEmptyIntersection);
    }

    @Override
    public types.DynamicType asDynamicType(typemodel.FlexibleTypeMarker $this$asTypeProjection) {
        return TypeSystemHelpers.asDynamicType($this$asTypeProjection);
    }

    @Override
    public boolean isSingleClassifierType(typemodel.SimpleTypeMarker $this$isSingleClassifierType) {
        return TypeSystemHelpers.isSingleClassifierType($this$isSingleClassifierType);
    }

    @Override
    public boolean isAnyConstructor(typemodel.TypeConstructorMarker $this$isAnyConstructor) {
        return TypeSystemHelpers.isAnyConstructor($this$isAnyConstructor);
    }

    @Override
    public boolean isUnitConstructor(typemodel.TypeConstructorMarker $this$isUnitConstructor) {
        return TypeSystemHelpers.isUnitConstructor($this$isUnitConstructor);
    }

    @Override
    public Set possibleIntegerTypes(typemodel.SimpleTypeMarker $this$possibleIntegerTypes) {
        return TypeSystemHelpers.possibleIntegerTypes(this, $this$possibleIntegerTypes);
    }

    @Override
    public boolean isNothing(typemodel.SimpleTypeMarker $this$isNothing) {
        TypeSystemHelpers.checkNotNullParameter($this$isNothing, "<this>");
        return TypeSystemHelpers.isNothingConstructor(TypeSystemHelpers.typeConstructor($this$isNothing));
    }

    @Override
    public UnwrappedType intersectTypes(ArrayList types) {
        return TypeSystemHelpers.intersectTypes(types);
    }

    @Override
    public SpecialType asSpecialType(typemodel.KotlinTypeMarker $this$lowerBoundIfFlexible) {
        return TypeSystemHelpers.asSpecialType($this$lowerBoundIfFlexible);
    }

    @Override
    public boolean isNullableSimpleType(typemodel.SimpleTypeMarker $this$isMarkedNullable) {
        return TypeSystemHelpers.isMarkedNullable($this$isMarkedNullable);
    }

    @Override
    public boolean areEqualTypeConstructors(typemodel.TypeConstructorMarker $this$isClassTypeConstructor, typemodel.TypeConstructorMarker other) {
        return TypeSystemHelpers.areEqualTypeConstructors($this$isClassTypeConstructor, other);
    }

    /**
     * Decides by runtime class alone, so only a capture.NewCapturedType counts.
     */
    @Override
    public boolean isNewCapturedType(typemodel.CapturedTypeMarker $this$isStarProjection) {
        TypeSystemHelpers.checkNotNullParameter($this$isStarProjection, "$receiver");
        return $this$isStarProjection instanceof capture.NewCapturedType;
    }

    @Override
    public boolean isStubType(typemodel.CapturedTypeMarker $this$isStubType) {
        return TypeSystemHelpers.isStubType($this$isStubType);
    }

    @Override
    public typemodel.CapturedTypeMarker asCapturedType(typemodel.SimpleTypeMarker $this$getArgumentOrNull) {
        return TypeSystemHelpers.asCapturedType(this, $this$getArgumentOrNull);
    }

    @Override
    public SimpleType asSimpleType(typemodel.KotlinTypeMarker $this$asDynamicTypeWrapper) {
        return TypeSystemHelpers.asSimpleType($this$asDynamicTypeWrapper);
    }

    @Override
    public boolean isClassTypeConstructor(typemodel.TypeConstructorMarker $this$isDynamic) {
        return TypeSystemHelpers.isClassTypeConstructor($this$isDynamic);
    }

    @Override
    public UnwrappedType unwrapProjectionType(TypeProjection $this$getType) {
        TypeSystemHelpers.checkNotNullParameter($this$getType, "$receiver");
        return $this$getType.getType().unwrap();
    }

    @Override
    public types.FlexibleType asFlexibleType(typemodel.KotlinTypeMarker $this$upper) {
        return TypeSystemHelpers.asFlexibleType($this$upper);
    }

    /**
     * A simple type gives its own constructor. Any other type falls back to lowerBoundIfFlexible,
     * so a flexible type reports the constructor of its lower bound.
     */
    @Override
    public TypeConstructor typeConstructorOf(typemodel.KotlinTypeMarker $this$asClassifierTypeWrapper) {
        TypeSystemHelpers.checkNotNullParameter($this$asClassifierTypeWrapper, "<this>");
        SimpleType orig = TypeSystemHelpers.asSimpleType($this$asClassifierTypeWrapper);
        if (orig == null) {
            orig = lowerBoundIfFlexible($this$asClassifierTypeWrapper);
        }

        return TypeSystemHelpers.typeConstructor(orig);
    }

    @Override
    public boolean isInlineClass(typemodel.TypeConstructorMarker $this$isInlineClass) {
        return TypeSystemHelpers.isInlineClass($this$isInlineClass);
    }

    @Override
    public typesystem.TypeArgumentsView asArgumentList(typemodel.SimpleTypeMarker $this$getArguments) {
        return TypeSystemHelpers.asArgumentList(this, $this$getArguments);
    }

    @Override
    public typesystem.CapturedStatus captureStatus(typemodel.CapturedTypeMarker $this$getVariance) {
        return TypeSystemHelpers.captureStatus($this$getVariance);
    }

    /**
     * A flexible type with a lower bound returns that bound. Otherwise the input must itself be a
     * simple type, and TypeSystemHelpers.checkNotNull handles the case where asSimpleType gives
     * null.
     */
    @Override
    public SimpleType lowerBoundIfFlexible(typemodel.KotlinTypeMarker $this$lowerBound) {
        TypeSystemHelpers.checkNotNullParameter($this$lowerBound, "<this>");
        types.FlexibleType flexibleType = TypeSystemHelpers.asFlexibleType($this$lowerBound);
        SimpleType bound;
        if (flexibleType != null) {
            bound = TypeSystemHelpers.lowerBound(flexibleType);
            if (bound != null) {
                return bound;
            }
        }
        bound = TypeSystemHelpers.asSimpleType($this$lowerBound);
        TypeSystemHelpers.checkNotNull(bound);
        return bound;
    }

    @Override
    public typemodel.TypeArgumentListMarker typeArgumentList(typemodel.SimpleTypeMarker $this$argumentsIfDefinitelyNotNullType) {
        return TypeSystemHelpers.typeArgumentList($this$argumentsIfDefinitelyNotNullType);
    }

    /**
     * Only inputs whose runtime class is types.RawType count as raw.
     */
    @Override
    public boolean isRawType(typemodel.KotlinTypeMarker $this$isRawType) {
        TypeSystemHelpers.checkNotNullParameter($this$isRawType, "$receiver");
        return $this$isRawType instanceof types.RawType;
    }

    /**
     * Builds a new FrameworkSQLiteOpenHelper on each call, copying the context, name, callback and
     * both boolean flags straight from the configuration.
     */
    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration requestOptions) {
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(requestOptions.context, requestOptions.name,
                requestOptions.callback, requestOptions.useNoBackupDirectory, requestOptions.allowDataLossOnRecovery);
    }

    @Override
    public SimpleType withNullability(typemodel.SimpleTypeMarker $this$makeSimpleTypeDefinitelyNotNullOrNotNull, boolean useNameForDenotation) {
        return TypeSystemHelpers.withNullability($this$makeSimpleTypeDefinitelyNotNullOrNotNull, useNameForDenotation);
    }

    @Override
    public int argumentsCount(typemodel.KotlinTypeMarker $this$typeDepth) {
        return TypeSystemHelpers.argumentsCount($this$typeDepth);
    }

    /**
     * Treats the input as a class descriptor and yields its direct supertypes mapped through
     * ToClassDescriptor. Inputs that are not AbstractClassDescriptor throw ClassCastException. The
     * mapping runs over a lazy Kotlin sequence, so each conversion happens only while the returned
     * Iterable is being iterated, and again on every new iteration.
     */
    @Override
    public Iterable getNeighbors(Object $this$getSuperDeclarations) {
        descriptors.ClassifierDescriptor descriptor = (classes.AbstractClassDescriptor) $this$getSuperDeclarations;
        int $i$f$getSuperDeclarations = supertypes.SuperDeclarations.INLINE_MARKER;
        Collection collection = descriptor.getTypeConstructor().getSupertypes();
        TypeSystemHelpers.checkNotNullExpressionValue(collection, "it.typeConstructor.supertypes");
        kotlin.sequences.Sequence sequence = kotlin.sequences.SequencesKt.map(kotlin.collections.CollectionsKt.asSequence(collection),
                supertypes.ToClassDescriptor.INSTANCE);
        return kotlin.sequences.SequencesKt.asIterable(sequence);
    }

    @Override
    public void prepareType(typemodel.SimpleTypeMarker $this$prepareType, typemodel.TypeConstructorMarker constructor) {
    }

    @Override
    public boolean isStarProjection(TypeProjection $this$isStarProjection) {
        TypeSystemHelpers.checkNotNullParameter($this$isStarProjection, "$receiver");
        return $this$isStarProjection.isStarProjection();
    }

    @Override
    public UnwrappedType unwrap(typemodel.KotlinTypeMarker $this$unwrap) {
        return TypeSystemHelpers.unwrap($this$unwrap);
    }

    @Override
    public void checkForWarnings(typemodel.SimpleTypeMarker $this$enhancedForWarnings) {
        TypeSystemHelpers.checkForWarnings($this$enhancedForWarnings);
    }

    /**
     * Null-checks all four arguments and then rejects every call with IllegalArgumentException, so
     * this deserializer never builds a flexible type.
     */
    @Override
    public KotlinType deserialize(TypeProto proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound) {
        TypeSystemHelpers.checkNotNullParameter(proto, "proto");
        TypeSystemHelpers.checkNotNullParameter(flexibleId, "flexibleId");
        TypeSystemHelpers.checkNotNullParameter(lowerBound, "lowerBound");
        TypeSystemHelpers.checkNotNullParameter(upperBound, "upperBound");
        throw new IllegalArgumentException("This method should not be used.");
    }

    /**
     * Ignores every argument. An Option made with Option.of uses this updater, so it adds neither
     * its key bytes nor its value to the digest built by Options.updateDiskCacheKey.
     */
    @Override
    public void update(byte[] bytes, Object value, MessageDigest messageDigest) {
    }

    /**
     * Returns true only for a simple type that asCapturedType resolves. When asSimpleType gives
     * null, the answer is false.
     */
    @Override
    public boolean isCapturedType(typemodel.SimpleTypeMarker $this$isFlexible) {
        TypeSystemHelpers.checkNotNullParameter($this$isFlexible, "<this>");
        SimpleType simpleType = TypeSystemHelpers.asSimpleType($this$isFlexible);
        return (simpleType != null ? TypeSystemHelpers.asCapturedType(this, simpleType) : null) != null;
    }

    /**
     * Requires two things: a class type constructor, found through typeConstructorOf so that
     * flexible types use their lower bound, and a type that isNullableType reports as not
     * nullable.
     */
    @Override
    public boolean isNotNullClassType(typemodel.KotlinTypeMarker $this$isPrimitiveNumberType) {
        TypeSystemHelpers.checkNotNullParameter($this$isPrimitiveNumberType, "<this>");
        return TypeSystemHelpers.isClassTypeConstructor(typeConstructorOf($this$isPrimitiveNumberType))
                && !TypeSystemHelpers.isNullableType($this$isPrimitiveNumberType);
    }

    /**
     * Reports the projection kind as an integer from varianceOrdinal, not as a Variance value.
     */
    @Override
    public int projectionVariance(TypeProjection $this$getVariance) {
        TypeSystemHelpers.checkNotNullParameter($this$getVariance, "$receiver");
        Variance projectionKind = $this$getVariance.getProjectionKind();
        TypeSystemHelpers.checkNotNullExpressionValue(projectionKind, "this.projectionKind");
        return TypeSystemHelpers.varianceOrdinal(projectionKind);
    }

    @Override
    public typemodel.TypeParameterMarker getParameter(typemodel.TypeConstructorMarker $this$getParameter, int index) {
        return TypeSystemHelpers.getParameter($this$getParameter, index);
    }

    @Override
    public UnwrappedType createFlexibleType(typemodel.SimpleTypeMarker lowerBound, typemodel.SimpleTypeMarker upperBound) {
        return TypeSystemHelpers.createFlexibleType(this, lowerBound, upperBound);
    }

    @Override
    public List getParameters(typemodel.TypeConstructorMarker $this$getParameters) {
        return TypeSystemHelpers.getParameters($this$getParameters);
    }

    @Override
    public SimpleType lowerType(typemodel.SimpleTypeMarker $this$lowerType) {
        return TypeSystemHelpers.lowerType($this$lowerType);
    }

    @Override
    public int parameterVariance(typemodel.TypeParameterMarker $this$getVariance) {
        return TypeSystemHelpers.parameterVariance($this$getVariance);
    }

    @Override
    public boolean dependsOnConstructor(typemodel.TypeParameterMarker $this$getVariance, typemodel.TypeConstructorMarker constructor) {
        return TypeSystemHelpers.dependsOnConstructor($this$getVariance, constructor);
    }

    @Override
    public SimpleType upperBound(typemodel.FlexibleTypeMarker $this$getType) {
        return TypeSystemHelpers.upperBound($this$getType);
    }

    @Override
    public SimpleType lowerBound(typemodel.FlexibleTypeMarker $this$upperBound) {
        return TypeSystemHelpers.lowerBound($this$upperBound);
    }

    @Override
    public boolean identicalArguments(typemodel.SimpleTypeMarker a, typemodel.SimpleTypeMarker b) {
        return TypeSystemHelpers.identicalArguments(a, b);
    }

    /**
     * Works like lowerBoundIfFlexible but takes the upper bound: a flexible type gives its upper
     * bound, and otherwise the input must be a simple type.
     */
    @Override
    public SimpleType upperBoundIfFlexible(typemodel.KotlinTypeMarker $this$upperBoundIfFlexible) {
        TypeSystemHelpers.checkNotNullParameter($this$upperBoundIfFlexible, "<this>");
        types.FlexibleType flexibleType = TypeSystemHelpers.asFlexibleType($this$upperBoundIfFlexible);
        SimpleType bound;
        if (flexibleType != null) {
            bound = TypeSystemHelpers.upperBound(flexibleType);
            if (bound != null) {
                return bound;
            }
        }
        bound = TypeSystemHelpers.asSimpleType($this$upperBoundIfFlexible);
        TypeSystemHelpers.checkNotNull(bound);
        return bound;
    }

    /**
     * Casts the input to ResponseBody and returns that same object, so the response passes through
     * without conversion. Any other object throws ClassCastException.
     */
    @Override
    public Object convert(Object $this$toByteArray) {
        return (ResponseBody) $this$toByteArray;
    }

    @Override
    public boolean isNothingConstructor(typemodel.TypeConstructorMarker $this$isUnderKotlinPackage) {
        return TypeSystemHelpers.isNothingConstructor($this$isUnderKotlinPackage);
    }

    @Override
    public SimpleType getOriginal(typemodel.DefinitelyNotNullTypeMarker $this$withAbbreviation) {
        return TypeSystemHelpers.getOriginal($this$withAbbreviation);
    }

    /**
     * Reads one float from the input and multiplies it by position before boxing the result. For
     * example, reading 0.5 with position 2.0 returns 1.0.
     */
    @Override
    public Object parse(json.JsonInput input, float position) throws json.JsonParseException {
        return parser.JsonUtils.readFloat(input) * position;
    }

    @Override
    public void forceEnhancement(typemodel.SimpleTypeMarker $this$forceEnhancement) {
        TypeSystemHelpers.forceEnhancement($this$forceEnhancement);
    }

    /**
     * Unwraps a definitely-not-null type to its original when one exists. Every other input, and a
     * definitely-not-null type without an original, is returned as given.
     */
    @Override
    public typemodel.SimpleTypeMarker originalIfDefinitelyNotNull(typemodel.SimpleTypeMarker $this$withNullability) {
        TypeSystemHelpers.checkNotNullParameter($this$withNullability, "<this>");
        types.DefinitelyNotNullType definitelyNotNull = TypeSystemHelpers.asDefinitelyNotNullType($this$withNullability);
        if (definitelyNotNull != null) {
            SimpleType original = TypeSystemHelpers.getOriginal(definitelyNotNull);
            if (original != null) {
                $this$withNullability = original;
            }
        }
        return $this$withNullability;
    }

    /**
     * Returns null for an out-of-range index instead of calling getArgument. With 2 arguments,
     * indexes 0 and 1 are fetched, while -1 and 2 give null.
     */
    @Override
    public TypeProjection getArgumentOrNull(typemodel.SimpleTypeMarker $this$getArgumentOrNull, int index) {
        TypeSystemHelpers.checkNotNullParameter($this$getArgumentOrNull, "<this>");
        boolean inRange = index >= 0 && index < TypeSystemHelpers.argumentsCount($this$getArgumentOrNull);
        return inRange ? TypeSystemHelpers.getArgument($this$getArgumentOrNull, index) : null;
    }

    @Override
    public TypeProjection argumentAt(typemodel.KotlinTypeMarker $this$asArgumentList, int index) {
        return TypeSystemHelpers.getArgument($this$asArgumentList, index);
    }

    /**
     * Delegates component construction to the analytics connector registrar's factory lambda,
     * passing the same container.
     */
    @Override
    public Object createComponent(ComponentContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    /**
     * Returns true when the lower and upper bounds differ in marked nullability. For a simple
     * type, both bound helpers return the type itself, so the answer is false. A flexible type
     * whose lower bound is not nullable but whose upper bound is nullable gives true.
     */
    @Override
    public boolean hasFlexibleNullability(UnwrappedType $this$isDefinitelyNotNullType) {
        TypeSystemHelpers.checkNotNullParameter($this$isDefinitelyNotNullType, "<this>");
        return TypeSystemHelpers.isMarkedNullable(lowerBoundIfFlexible($this$isDefinitelyNotNullType))
                != TypeSystemHelpers.isMarkedNullable(upperBoundIfFlexible($this$isDefinitelyNotNullType));
    }

    @Override
    public int parametersCount(typemodel.TypeConstructorMarker $this$parametersCount) {
        return TypeSystemHelpers.parametersCount($this$parametersCount);
    }

    @Override
    public types.DefinitelyNotNullType asDefinitelyNotNullType(typemodel.SimpleTypeMarker $this$asCapturedType) {
        return TypeSystemHelpers.asDefinitelyNotNullType($this$asCapturedType);
    }

    @Override
    public UnwrappedType capturedLowerType(typemodel.CapturedTypeMarker $this$asTypeProjection) {
        return TypeSystemHelpers.capturedLowerType($this$asTypeProjection);
    }

    @Override
    public typemodel.KotlinTypeMarker makeDefinitelyNotNullOrNotNull(typemodel.KotlinTypeMarker $this$withNullability) {
        return TypeSystemHelpers.makeDefinitelyNotNullOrNotNull(this, $this$withNullability);
    }

    @Override
    public typemodel.CapturedTypeConstructorMarker capturedConstructor(typemodel.CapturedTypeMarker $this$getType) {
        return TypeSystemHelpers.capturedConstructor($this$getType);
    }

    @Override
    public void inspectFlexibleType(typemodel.KotlinTypeMarker $this$liberalEnhancement) {
        TypeSystemHelpers.checkNotNullParameter($this$liberalEnhancement, "<this>");
        TypeSystemHelpers.asFlexibleType($this$liberalEnhancement);
    }

    // Info and higher levels are always logged; lower levels only when enabled for the tag.
    public boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    @Override
    public TypeProjection getProjection(capture.NewCapturedTypeConstructor $this$asTypeProjection) {
        return TypeSystemHelpers.getProjection($this$asTypeProjection);
    }

    /**
     * Requires a JsonEncoderBuilder, so other EncoderConfig implementations fail the cast.
     * Registers three encoders, each keyed by its model class: Report, ClientInfo and EventRecord.
     */
    public void configureEncoders(encoding.EncoderConfig config) {
        encoders.ReportEncoder instance = encoders.ReportEncoder.INSTANCE;
        jsonencoding.JsonEncoderBuilder builder = (jsonencoding.JsonEncoderBuilder) config;
        builder.registerEncoder(encoders.Report.class, instance);
        builder.registerEncoder(reportmodels.ClientInfo.class, encoders.ClientInfoEncoder.INSTANCE);
        builder.registerEncoder(reportmodels.EventRecord.class, encoders.EventRecordEncoder.INSTANCE);
    }
}
