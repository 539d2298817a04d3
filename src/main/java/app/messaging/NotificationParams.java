/*
 * Holds one untyped value whose runtime type depends on the constructor used, and each method
 * casts it to the type it needs. The getters that read notification keys expect a Bundle, list
 * methods expect an ArrayList, pushByteString expects a Stack, the three task listeners expect a
 * CountDownLatch, encode expects an EAN13Writer, and the currency methods expect a CurrencyDao or
 * CurrencyDaoImpl. A method called on an instance built with a non-matching constructor fails on
 * its cast, or on a null value. Bundle lookups go through getRawValue, and getLocalizedValue
 * builds on it using resources and JSON format arguments. enhanceType and buildEnhancedType call
 * each other to rebuild a type tree, passing along an index that counts positions in a pre-order
 * walk.
 */
package app.messaging;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;

import analytics.AnalyticsEventLogger;

import annotations.Annotations;
import annotations.CompositeAnnotations;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import builtins.BuiltInsLookup;

import bytes.ByteString;
import bytes.RopeByteString;

import retrofit2.Call;
import retrofit2.CallAdapter;
import calls.CallCallback;
import calls.CallFuture;
import calls.Shared;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionOps;
import collections.ListBuilders;

import kotlin.Unit;

import config.Settings;

import connector.AnalyticsConnector;
import connector.AnalyticsConnectorImpl;

import kotlin.coroutines.Continuation;

import app.currency.data.CurrencyEntity;
import app.currency.data.CurrencyDao;
import app.currency.data.CurrencyDaoImpl;
import app.currency.data.CurrencyCheckedUpdater;

import descriptors.ClassDescriptor;
import descriptors.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

import enhancement.EnhancementAnnotations;
import enhancement.MutabilityQualifier;
import enhancement.NotNullTypeParameter;
import enhancement.NullabilityQualifier;
import enhancement.TypeQualifiers;
import enhancement.WhenMappings;

import factory.TypeFactory;

import flexible.FlexibleTypes;

import functions.QualifierLookup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import androidx.lifecycle.LiveData;

import mapping.CollectionClassMap;

import com.google.zxing.common.BitMatrix;

import names.ClassId;
import names.FqName;

import org.json.JSONArray;
import org.json.JSONException;

import projections.TypeProjections;

import raw.RawTypeImpl;

import resolve.DescriptorNames;

import result.AttributeConversions;
import result.EnhancementResult;

import androidx.room.util.DBUtil;
import room.QueryCallable;

import androidx.sqlite.SQLiteStatement;

import support.CollectionSizes;
import com.google.zxing.oned.EAN13Writer;

import suspension.CoroutineState;

import text.StringHelpers;

import typeutil.TypeUtilities;

import types.FlexibleType;
import types.KotlinType;
import types.RawType;
import types.SimpleType;
import types.TypeAttributes;
import types.TypeConstructor;
import types.TypeProjection;
import types.TypeProjectionBase;
import types.TypeUtils;
import types.UnwrappedType;
import types.Variance;

import repository.AppRepository;

public final class NotificationParams implements AnalyticsEventLogger,
        SuccessContinuation, OnSuccessListener, OnFailureListener, OnCanceledListener,
        Writer, CallAdapter, AppRepository {

    /**
     * Public and unchecked, so every casting method relies on the instance having been built by
     * the constructor that stores the matching type.
     */
    public Object value;

    public NotificationParams() {
        this.value = Shared.DEFAULT;
    }

    public NotificationParams(Bundle bundle) {
        // A copy is stored, so later puts or removes on the caller's bundle are not seen by
        // getRawValue or getDataPayload.
        this.value = new Bundle(bundle);
    }

    public NotificationParams(SwipeDismissBehavior swipeDismissBehavior) {
        // Each distance is clamped to the range 0 to 1 before being set, which gives 0.1 and 0.6
        // here; this constructor leaves value null.
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(0);
    }

    public NotificationParams(int capacity) {
        // The list backs add, addSpread, size and toArray; a negative capacity makes ArrayList
        // throw IllegalArgumentException.
        this.value = new ArrayList(capacity);
    }

    public NotificationParams(Object value) {
        this.value = value;
    }

    public NotificationParams(CurrencyDao currencyDao) {
        // A null dao throws here, whereas the CurrencyDaoImpl constructor below stores null as is.
        Intrinsics.checkNotNullParameter(currencyDao, "currencyDao");
        this.value = currencyDao;
    }

    public NotificationParams(CurrencyDaoImpl daoImpl) {
        this.value = daoImpl;
    }

    /**
     * kind 6 holds an EAN13Writer for encode, 12 a Stack for pushByteString, 9 leaves value
     * unset, and any other kind holds a one-count latch for the task listeners. The second
     * argument is never read.
     */
    public NotificationParams(int kind, int ignored) {
        if (kind != 6) {
            if (kind != 9) {
                if (kind != 12) {
                    this.value = new CountDownLatch(1);
                    return;
                } else {
                    this.value = new Stack();
                    return;
                }
            }
            // Kind 9 returns without assigning, so value stays null.
            return;
        }
        this.value = new EAN13Writer();
    }

    public NotificationParams(Settings settings) {
        this.value = settings;
    }

    /**
     * Columns 1 to 6 take code, name, region, flag, checked (1 or 0) and checkedDate in that order,
     * with null strings bound as NULL; column 7 must be the code again.
     */
    public static void bindCurrencyEntity(SQLiteStatement statement, CurrencyEntity currency) {
        // The code is kept in a local because it is bound twice, first and last.
        String code = currency.currencyCode;
        if (code == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, code);
        }
        String name = currency.currencyName;
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, name);
        }
        String region = currency.region;
        if (region == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, region);
        }
        String flag = currency.flag;
        if (flag == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, flag);
        }
        // SQLite has no boolean column type, so the flag is stored as the integer 1 or 0.
        statement.bindLong(5, currency.checked ? 1L : 0L);
        String checkedDate = currency.checkedDate;
        if (checkedDate == null) {
            statement.bindNull(6);
        } else {
            statement.bindText(6, checkedDate);
        }
        // The code is bound again as the key of the row to update.
        if (code == null) {
            statement.bindNull(7);
        } else {
            statement.bindText(7, code);
        }
    }

    public static boolean isNotificationFlagSet(Bundle bundle) {
        // Both key spellings are checked, so a bundle holding "gcm.notification.e" = "1" but no
        // "gcm.n.e" returns true. Only the exact string "1" counts; "true" gives false here,
        // unlike getBoolean.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripNotificationPrefix(String key) {
        if (key.startsWith("gcm.n.")) {
            // 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title"; a key spelled with
            // "gcm.notification." is returned unchanged.
            return key.substring(6);
        }
        return key;
    }

    @Override
    public final Object adapt(Call call) {
        // The future is returned before the call finishes. It is handed, together with this
        // adapter, to the callback that enqueue runs when the call completes.
        CallFuture future = new CallFuture(call);
        call.enqueue(new CallCallback(0, this, future));
        return future;
    }

    @Override
    public final Type responseType() {
        // Valid only when value was set to a Type through the Object constructor; otherwise the
        // cast throws.
        return (Type) this.value;
    }

    /**
     * Appends one element and requires the ArrayList from the capacity constructor.
     */
    public final void add(Object obj) {
        ((ArrayList) this.value).add(obj);
    }

    /**
     * Adds the elements of arrays, collections, iterables and iterators in their own order. A null
     * argument is ignored and an empty array adds nothing. A Map or a String is none of these
     * types, so it throws.
     */
    public final void addSpread(Object obj) {
        if (obj == null) {
            return;
        }
        // The array branch grows capacity once, e.g. size 3 plus 5 elements reserves 8, before
        // copying.
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length > 0) {
                ((ArrayList) this.value).ensureCapacity(((ArrayList) this.value).size() + objArr.length);
                Collections.addAll((ArrayList) this.value, objArr);
            }
        } else if (obj instanceof Collection) {
            ((ArrayList) this.value).addAll((Collection) obj);
        } else if (obj instanceof Iterable) {
            for (Object element : (Iterable) obj) {
                ((ArrayList) this.value).add(element);
            }
        } else if (obj instanceof Iterator) {
            for (Iterator it = (Iterator) obj; it.hasNext(); ) {
                ((ArrayList) this.value).add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
        }
    }

    /**
     * Keeps the stack ordered so deeper pieces are larger, merging pieces that are too small into
     * ropes. Unbalanced input is first split into balanced leaves, which arrive left to right.
     */
    public final void pushByteString(ByteString rootPiece) {
        // Unbalanced ropes are split into their halves until balanced pieces remain.
        while (true) {
            if (!rootPiece.isBalanced()) {
                // Only a RopeByteString can be split, so any other unbalanced type throws.
                if (!(rootPiece instanceof RopeByteString)) {
                    String valueOf = String.valueOf(rootPiece.getClass());
                    String message = StringHelpers.appendAll(new StringBuilder(valueOf.length() + 49), "Has a new type of ByteString been created? Found ", valueOf);
                    throw new IllegalArgumentException(message);
                }
                RopeByteString rope = (RopeByteString) rootPiece;
                // The left half is pushed first, then the loop continues with the right half,
                // which keeps the byte order.
                pushByteString(rope.left);
                rootPiece = rope.right;
            } else {
                break;
            }
        }
        int size = rootPiece.size();
        int[] minLengths = RopeByteString.minLengthByDepth;
        // On a miss, binarySearch returns -(insertion point) - 1, and -r - 2 turns this into the
        // index of the largest entry not above size. If size falls between entries 2 and 3, the
        // result is -4 and -(-4) - 2 = 2; an exact match keeps its own index.
        int binarySearch = Arrays.binarySearch(minLengths, size);
        if (binarySearch < 0) {
            binarySearch = (-binarySearch) - 2;
        }
        int i = minLengths[binarySearch + 1];
        // The piece is pushed as is when the stack is empty or the top already reaches the next
        // threshold above this piece's size.
        if (((Stack) this.value).isEmpty() || ((ByteString) ((Stack) this.value).peek()).size() >= i) {
            ((Stack) this.value).push(rootPiece);
            return;
        }
        int binarySearch2 = Arrays.binarySearch(minLengths, rootPiece.size());
        if (binarySearch2 < 0) {
            binarySearch2 = (-binarySearch2) - 2;
        }
        int size2 = minLengths[binarySearch2];
        // Smaller tops are popped and joined with the older piece on the left, so the
        // concatenation keeps the original byte order.
        ByteString combined = (ByteString) ((Stack) this.value).pop();
        while (!((Stack) this.value).isEmpty() && ((ByteString) ((Stack) this.value).peek()).size() < size2) {
            combined = new RopeByteString((ByteString) ((Stack) this.value).pop(), combined);
        }
        // The new piece always goes on the right of whatever was merged.
        RopeByteString tree = new RopeByteString(combined, rootPiece);
        // The tree keeps absorbing the top while the top is below the next threshold for the
        // tree's current length. Once a large enough piece is on top, the tree is pushed and the
        // loop stops.
        while (!((Stack) this.value).isEmpty()) {
            int[] depthLengths = RopeByteString.minLengthByDepth;
            int binarySearch3 = Arrays.binarySearch(depthLengths, tree.totalLength);
            if (binarySearch3 < 0) {
                binarySearch3 = (-binarySearch3) - 2;
            }
            if (((ByteString) ((Stack) this.value).peek()).size() < depthLengths[binarySearch3 + 1]) {
                tree = new RopeByteString((ByteString) ((Stack) this.value).pop(), tree);
            } else {
                ((Stack) this.value).push(tree);
                return;
            }
        }
        ((Stack) this.value).push(tree);
    }

    /**
     * Rebuilds one simple type using the qualifiers looked up for position index, and recurses
     * into its arguments through enhanceType. howThisTypeIsUsed is 1 for a flexible lower bound, 2
     * for a flexible upper bound and 3 for a plain simple type, as passed in by enhanceType. The
     * result is built from the new type or null, the subtree size, and a warning flag.
     */
    public final androidx.appcompat.widget.a_2 buildEnhancedType(SimpleType type, QualifierLookup getAnnotationsForLevel, int index, int howThisTypeIsUsed, boolean makeNullable, boolean subtreeUseFlexible) {
        com.google.android.material.datepicker.f_2.s(howThisTypeIsUsed, "<this>");
        // For a raw bound with forced subtree flexibility, arguments are not enhanced, and each
        // one then uses no index slot.
        boolean skipArguments = subtreeUseFlexible && makeNullable;
        // With usage 3, both the mutability and the nullability steps are skipped, so a type with
        // no arguments cannot change. It still uses one slot.
        if (howThisTypeIsUsed == 3 && type.getArguments().isEmpty()) {
            return new androidx.appcompat.widget.a_2(null, 1, false);
        }
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        // Without a declaration descriptor the class can't be remapped, so nothing changes.
        if (classifier == null) {
            return new androidx.appcompat.widget.a_2(null, 1, false);
        }
        TypeQualifiers qualifiers = (TypeQualifiers) getAnnotationsForLevel.invoke(index);
        CompositeAnnotations nullabilityMarker = EnhancementAnnotations.nullabilityAnnotations;
        com.google.android.material.datepicker.f_2.s(howThisTypeIsUsed, "<this>");
        ClassifierDescriptor enhancedClassifier = null;
        // A class is swapped only on flexible bounds. READ_ONLY on the lower bound maps a mutable
        // collection class to its read-only one through the built-ins, and MUTABLE on the upper
        // bound maps a read-only class to its mutable one.
        if (howThisTypeIsUsed != 3 && classifier instanceof ClassDescriptor) {
            ClassDescriptor classDescriptor = (ClassDescriptor) classifier;
            if (qualifiers.mutability == MutabilityQualifier.READ_ONLY && howThisTypeIsUsed == 1) {
                String mapName = CollectionClassMap.NAME;
                FqName fqName = DescriptorNames.getFqName(classDescriptor);
                HashMap mutableToReadOnly = CollectionClassMap.mutableToReadOnly;
                if (mutableToReadOnly.containsKey(fqName)) {
                    ClassId readOnlyId = (ClassId) mutableToReadOnly.get(DescriptorNames.getFqName(classDescriptor));
                    // containsKey was already checked, so this fires only if the map stores null
                    // for that name.
                    if (readOnlyId == null) {
                        throw new IllegalArgumentException("Given class " + classDescriptor + " is not a mutable collection");
                    }
                    enhancedClassifier = BuiltInsLookup.builtInsOf(classDescriptor).getClassById(readOnlyId);
                }
            } else if (qualifiers.mutability == MutabilityQualifier.MUTABLE && howThisTypeIsUsed == 2) {
                String mapName = CollectionClassMap.NAME;
                FqName fqName = DescriptorNames.getFqName(classDescriptor);
                if (CollectionClassMap.readOnlyToMutable.containsKey(fqName)) {
                    enhancedClassifier = Shared.toMutable(classDescriptor);
                }
            }
        }
        com.google.android.material.datepicker.f_2.s(howThisTypeIsUsed, "<this>");
        Boolean nullability;
        if (howThisTypeIsUsed != 3) {
            NullabilityQualifier nullabilityQualifier = qualifiers.nullability;
            // WhenMappings translates the qualifier's ordinal. Case 1 forces nullable, case 2
            // forces not-null, and any other case, including a null qualifier, leaves nullability
            // as it was.
            int mapped = nullabilityQualifier == null ? -1 : WhenMappings.$SwitchMap$enhancement$NullabilityQualifier[nullabilityQualifier.ordinal()];
            if (mapped == 1) {
                nullability = Boolean.TRUE;
            } else if (mapped == 2) {
                nullability = Boolean.FALSE;
            } else {
                nullability = null;
            }
        } else {
            nullability = null;
        }
        TypeConstructor typeConstructor;
        // Falls back to the original constructor when no class was swapped.
        if (enhancedClassifier == null || (typeConstructor = enhancedClassifier.getTypeConstructor()) == null) {
            typeConstructor = type.getConstructor();
        }
        Intrinsics.checkNotNullExpressionValue(typeConstructor, "enhancedClassifier?.typeConstructor ?: constructor");
        // Arguments are numbered after this type in pre-order. If each argument's result has
        // subtreeSize 1, a type at index 4 with two arguments numbers them 5 and 6 and returns
        // subtree size 3.
        int nextIndex = index + 1;
        Iterable arguments = type.getArguments();
        Iterable parameters = typeConstructor.getParameters();
        Intrinsics.checkNotNullExpressionValue(parameters, "typeConstructor.parameters");
        Iterator argumentIterator = arguments.iterator();
        Iterator parameterIterator = parameters.iterator();
        ArrayList enhancedArguments = new ArrayList(Math.min(CollectionSizes.sizeOrDefault(arguments), CollectionSizes.sizeOrDefault(parameters)));
        // Arguments are paired with the parameters of the possibly swapped constructor, and items
        // on the longer side past the shorter length are dropped.
        while (argumentIterator.hasNext() && parameterIterator.hasNext()) {
            Object next = argumentIterator.next();
            TypeParameterDescriptor parameter = (TypeParameterDescriptor) parameterIterator.next();
            TypeProjection argument = (TypeProjection) next;
            EnhancementResult argumentResult;
            // Four cases: skipped arguments use no slot; ordinary ones recurse; a star projection
            // whose qualifier is FORCE_FLEXIBILITY becomes a flexible type from the not-null to
            // the nullable form of its type; any other star uses one slot unchanged.
            if (skipArguments) {
                argumentResult = new EnhancementResult(null, 0);
            } else if (!argument.isStarProjection()) {
                argumentResult = enhanceType(argument.getType().unwrap(), getAnnotationsForLevel, nextIndex, subtreeUseFlexible);
            } else if (((TypeQualifiers) getAnnotationsForLevel.invoke(nextIndex)).nullability == NullabilityQualifier.FORCE_FLEXIBILITY) {
                UnwrappedType starType = argument.getType().unwrap();
                argumentResult = new EnhancementResult(TypeFactory.flexibleType(FlexibleTypes.lowerIfFlexible(starType).makeNullableAsSpecified(false), FlexibleTypes.upperIfFlexible(starType).makeNullableAsSpecified(true)), 1);
            } else {
                argumentResult = new EnhancementResult(null, 1);
            }
            nextIndex += argumentResult.subtreeSize;
            KotlinType enhancedArgumentType = (KotlinType) argumentResult.type;
            TypeProjectionBase projection;
            // With no enhanced type, a projection is built only when the class was swapped, so
            // that the argument is bound to the new class's parameter, and a star stays a star.
            // Otherwise null marks the argument as unchanged.
            if (enhancedArgumentType == null) {
                if (enhancedClassifier == null || argument.isStarProjection()) {
                    projection = enhancedClassifier != null ? TypeUtils.makeStarProjection(parameter) : null;
                } else {
                    KotlinType argumentType = argument.getType();
                    Intrinsics.checkNotNullExpressionValue(argumentType, "arg.type");
                    Variance projectionKind = argument.getProjectionKind();
                    Intrinsics.checkNotNullExpressionValue(projectionKind, "arg.projectionKind");
                    projection = TypeProjections.createProjection(argumentType, projectionKind, parameter);
                }
            } else {
                Variance projectionKind = argument.getProjectionKind();
                Intrinsics.checkNotNullExpressionValue(projectionKind, "arg.projectionKind");
                projection = TypeProjections.createProjection(enhancedArgumentType, projectionKind, parameter);
            }
            enhancedArguments.add(projection);
        }
        int subtreeSize = nextIndex - index;
        // When the class, the nullability and every argument are unchanged, no type is built, but
        // the subtree size is still returned so the caller's index stays in step.
        if (enhancedClassifier == null && nullability == null) {
            boolean allUnchanged = true;
            Iterator projectionIterator = enhancedArguments.iterator();
            while (projectionIterator.hasNext()) {
                if (projectionIterator.next() != null) {
                    allUnchanged = false;
                    break;
                }
            }
            if (allUnchanged) {
                return new androidx.appcompat.widget.a_2(null, subtreeSize, false);
            }
        }
        // Marker annotations are added only for changes actually made: mutability when the class
        // was swapped, nullability when it was forced.
        Annotations[] annotationsArray = new Annotations[3];
        annotationsArray[0] = type.getAnnotations();
        annotationsArray[1] = enhancedClassifier == null ? null : EnhancementAnnotations.mutabilityAnnotations;
        annotationsArray[2] = nullability == null ? null : EnhancementAnnotations.nullabilityAnnotations;
        ArrayList annotationsList = ListBuilders.listOfNotNull(annotationsArray);
        int size = annotationsList.size();
        if (size == 0) {
            throw new IllegalStateException("At least one Annotations object expected".toString());
        }
        Annotations annotations;
        // A single set is used as is; several sets are wrapped in a CompositeAnnotations.
        if (size != 1) {
            annotations = new CompositeAnnotations(CollectionOps.toList(annotationsList), 1);
        } else {
            annotations = (Annotations) CollectionOps.single(annotationsList);
        }
        TypeAttributes attributes = AttributeConversions.toAttributes(annotations);
        Iterable originalArguments = type.getArguments();
        Iterator enhancedIterator = enhancedArguments.iterator();
        Iterator originalIterator = originalArguments.iterator();
        ArrayList mergedArguments = new ArrayList(Math.min(CollectionSizes.sizeOrDefault(enhancedArguments), CollectionSizes.sizeOrDefault(originalArguments)));
        while (enhancedIterator.hasNext() && originalIterator.hasNext()) {
            Object enhanced = enhancedIterator.next();
            TypeProjection original = (TypeProjection) originalIterator.next();
            TypeProjection replacement = (TypeProjection) enhanced;
            // A null entry means unchanged, so the original argument at the same position is kept.
            if (replacement != null) {
                original = replacement;
            }
            mergedArguments.add(original);
        }
        // Forced nullability wins; otherwise the original marked-nullable flag is kept.
        SimpleType result = TypeFactory.simpleType(attributes, typeConstructor, mergedArguments, nullability != null ? nullability.booleanValue() : type.isMarkedNullable(), null);
        if (qualifiers.definitelyNotNull) {
            result = new NotNullTypeParameter(result);
        }
        // The warning flag is passed on only when nullability was actually forced.
        boolean forWarning = nullability != null && qualifiers.forWarning;
        return new androidx.appcompat.widget.a_2(result, subtreeSize, forWarning);
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Delegates with no hints.
        return encode(contents, format, width, height, null);
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        if (format == BarcodeFormat.UPC_A) {
            // A UPC-A code is an EAN-13 code with a leading zero, so "012345678905" is encoded as
            // "0012345678905". This requires value to hold the EAN13Writer.
            return ((EAN13Writer) value).encode("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13, width, height, hints);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
    }

    /**
     * Requires value to be an AnalyticsConnectorImpl stored through the Object constructor, and
     * passes the bundle with the fixed strings "clx" and "_ae".
     */
    @Override
    public final void logAnalyticsEvent(Bundle bundle) {
        ((AnalyticsConnectorImpl) ((AnalyticsConnector) this.value)).logEvent("clx", "_ae", bundle);
    }

    /**
     * Returns the new type, or null when nothing changed, together with the number of index slots
     * the type's tree uses. Error types use one slot and are never changed. Plain simple types go
     * through buildEnhancedType with usage 3, and any other kind of type throws.
     */
    public final EnhancementResult enhanceType(UnwrappedType type, QualifierLookup getAnnotationsForLevel, int index, boolean subtreeUseFlexible) {
        UnwrappedType enhanced = null;
        if (TypeUtilities.isError(type)) {
            return new EnhancementResult(null, 1);
        }
        EnhancementResult result;
        if (type instanceof FlexibleType) {
            boolean isRaw = type instanceof RawType;
            FlexibleType flexibleType = (FlexibleType) type;
            // Both bounds are built at the same index, so they read the same qualifiers; the slot
            // count is taken from the lower bound's result.
            androidx.appcompat.widget.a_2 lowerResult = buildEnhancedType(flexibleType.lowerBound, getAnnotationsForLevel, index, 1, isRaw, subtreeUseFlexible);
            androidx.appcompat.widget.a_2 upperResult = buildEnhancedType(flexibleType.upperBound, getAnnotationsForLevel, index, 2, isRaw, subtreeUseFlexible);
            SimpleType lower = (SimpleType) lowerResult.c;
            SimpleType upper = (SimpleType) upperResult.c;
            // If neither bound changed, enhanced stays null.
            if (lower != null || upper != null) {
                // Depending on the flags of both results, either the bounds are rebuilt into a new
                // flexible type (raw stays raw), or the changed bounds are attached to the
                // original type with wrapEnhancement.
                if (!lowerResult.a && !upperResult.a) {
                    SimpleType lowerBound = lower != null ? lower : flexibleType.lowerBound;
                    SimpleType upperBound = upper != null ? upper : flexibleType.upperBound;
                    if (isRaw) {
                        enhanced = new RawTypeImpl(lowerBound, upperBound);
                    } else {
                        enhanced = TypeFactory.flexibleType(lowerBound, upperBound);
                    }
                } else {
                    // A changed lower bound alone is used directly. If the upper bound changed, a
                    // flexible type spans the changed bounds, using the upper for both when the
                    // lower is unchanged.
                    UnwrappedType enhancedBound = lower;
                    if (upper != null) {
                        enhancedBound = TypeFactory.flexibleType(lower != null ? lower : upper, upper);
                    } else {
                        // Here upper is null, so the check above guarantees lower is not.
                        Intrinsics.checkNotNull(enhancedBound);
                    }
                    enhanced = TypeUtilities.wrapEnhancement(type, enhancedBound);
                }
            }
            result = new EnhancementResult(enhanced, lowerResult.b);
        } else if (type instanceof SimpleType) {
            androidx.appcompat.widget.a_2 simpleResult = buildEnhancedType((SimpleType) type, getAnnotationsForLevel, index, 3, false, subtreeUseFlexible);
            result = new EnhancementResult(simpleResult.a ? TypeUtilities.wrapEnhancement(type, (SimpleType) simpleResult.c) : (SimpleType) simpleResult.c, simpleResult.b);
        } else {
            throw new androidx.fragment.app.f0_2(0);
        }
        return result;
    }

    @Override
    public final CurrencyDao getDao() {
        return (CurrencyDao) this.value;
    }

    @Override
    public final LiveData<List<CurrencyEntity>> createCurrencyQuery() {
        QueryCallable query = new QueryCallable(6);
        String[] tableNames = {"Currency"};
        return ((CurrencyDaoImpl) this.value).database.getInvalidationTracker().createLiveData(tableNames, false, query);
    }

    public final boolean getBoolean(String key) {
        String rawValue = getRawValue(key);
        // Accepts "1" or "true" in any case. A missing key gives null, which parseBoolean treats
        // as false.
        return "1".equals(rawValue) || Boolean.parseBoolean(rawValue);
    }

    @Override
    public final Object loadCurrency(Continuation continuation) {
        CurrencyDaoImpl dao = (CurrencyDaoImpl) this.value;
        QueryCallable query = new QueryCallable(7);
        return DBUtil.performSuspending(dao.database, true, false, query, continuation);
    }

    /**
     * A missing or empty value returns null without logging. "-5" parses to -5, while "12a" logs a
     * warning and also returns null.
     */
    public final Integer getInteger(String key) {
        String rawValue = getRawValue(key);
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return Integer.parseInt(rawValue);
            } catch (NumberFormatException unused) {
                Log.w("NotificationParams", "Couldn't parse value of " + NotificationParams.stripNotificationPrefix(key) + "(" + rawValue + ") into an int");
                return null;
            }
        }
        return null;
    }

    /**
     * A missing or empty value returns null. Malformed text such as "[1," logs a warning and
     * returns null instead of throwing.
     */
    public final JSONArray getJsonArray(String key) {
        JSONArray jSONArray;
        String rawValue = getRawValue(key);
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                jSONArray = new JSONArray(rawValue);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + NotificationParams.stripNotificationPrefix(key) + ": " + rawValue + ", falling back to default");
                jSONArray = null;
            }
            return jSONArray;
        }
        return null;
    }

    /**
     * All three task outcomes count down the same one-count latch, so a thread waiting on it
     * learns only that the task finished, not how.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.value).countDown();
    }

    /**
     * A literal value under key wins. Otherwise key + "_loc_key" names a string resource in
     * packageName, formatted with the strings under key + "_loc_args" when present. For example,
     * "gcm.n.title" with no value, "gcm.n.title_loc_key" = "greeting" and "gcm.n.title_loc_args" =
     * ["x"] gives the greeting resource formatted with "x".
     */
    public final String getLocalizedValue(String packageName, Resources resources, String key) {
        String str4 = null;
        String rawValue = getRawValue(key);
        if (!TextUtils.isEmpty(rawValue)) {
            return rawValue;
        }
        String rawValue2 = getRawValue(key.concat("_loc_key"));
        if (TextUtils.isEmpty(rawValue2)) {
            return null;
        }
        int identifier = resources.getIdentifier(rawValue2, "string", packageName);
        // getIdentifier returns 0 when no resource of that name and type exists.
        if (identifier == 0) {
            Log.w("NotificationParams", NotificationParams.stripNotificationPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
        String[] formatArgs;
        if (jsonArray == null) {
            formatArgs = null;
        } else {
            int length = jsonArray.length();
            String[] strArr = new String[length];
            for (int i = 0; i < length; i++) {
                // optString turns non-string elements into text, e.g. 5 becomes "5".
                strArr[i] = jsonArray.optString(i);
            }
            formatArgs = strArr;
        }
        // Without an args array the unformatted string is returned; an empty array still goes
        // through the formatting overload.
        if (formatArgs == null) {
            return resources.getString(identifier);
        }
        try {
            str4 = resources.getString(identifier, formatArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + NotificationParams.stripNotificationPrefix(key) + ": " + Arrays.toString(formatArgs) + " Default value will be used.", e);
        }
        return str4;
    }

    /**
     * If key is missing and uses the "gcm.n." prefix, the "gcm.notification." spelling is used
     * when the bundle holds it, so "gcm.n.body" falls back to "gcm.notification.body". Returns
     * null when no string is stored under the chosen key.
     */
    public final String getRawValue(String key) {
        Bundle bundle = (Bundle) this.value;
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String notificationKey;
            if (!key.startsWith("gcm.n.")) {
                notificationKey = key;
            } else {
                notificationKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (((Bundle) this.value).containsKey(notificationKey)) {
                key = notificationKey;
            }
        }
        return bundle.getString(key);
    }

    /**
     * Returns a copy keeping only "from" and keys that start with "google.c.a."; the stored bundle
     * is not changed.
     */
    public final Bundle getDataPayload() {
        Bundle bundle = new Bundle((Bundle) this.value);
        // Iterating the stored bundle's keys while removing from the copy avoids changing the set
        // being iterated.
        for (String key : ((Bundle) this.value).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    public final int size() {
        return ((ArrayList) this.value).size();
    }

    @Override
    public final Task then(Object obj) {
        // Ignores its input and returns an already completed task holding TRUE, so a chain
        // continues whatever the previous result was.
        return Tasks.forResult(Boolean.TRUE);
    }

    public final Object[] toArray(Object[] objArr) {
        // A big enough array is filled; otherwise a new array of the same component type is
        // returned.
        return ((ArrayList) this.value).toArray(objArr);
    }

    @Override
    public final Object updateCurrency(String code, boolean checked, Continuation continuation) {
        CurrencyDaoImpl dao = (CurrencyDaoImpl) this.value;
        CurrencyCheckedUpdater query = new CurrencyCheckedUpdater(checked, code);
        Object result = DBUtil.performSuspending(dao.database, false, true, query, continuation);
        // If the call suspends, the COROUTINE_SUSPENDED marker must be returned unchanged so the
        // coroutine resumes later; otherwise the update's result is dropped and Unit is returned.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
