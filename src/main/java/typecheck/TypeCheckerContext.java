/*
 * Declares the queries a subtype check makes on types: whether constructors match and arguments
 * are identical, a type's arguments as a list, and questions about captured types, type parameters
 * and lower types.
 */
package typecheck;

import types.SimpleType;
import typesystem.TypeArgumentsView;
import typemodel.CapturedTypeMarker;
import typemodel.SimpleTypeMarker;
import typemodel.TypeConstructorMarker;
import typemodel.TypeParameterMarker;

/** What the subtype checker asks of two types. */
public interface TypeCheckerContext {
    boolean isSingleClassifierType(SimpleTypeMarker type);

    boolean areEqualTypeConstructors(TypeConstructorMarker constructor, TypeConstructorMarker other);

    boolean identicalArguments(SimpleTypeMarker type, SimpleTypeMarker b);

    /**
     * The result is a TypeArgumentsView, which is an ArrayList, so it can be sized and indexed
     * like any list.
     */
    TypeArgumentsView asArgumentList(SimpleTypeMarker type);

    boolean isStubType(CapturedTypeMarker type);

    boolean dependsOnConstructor(TypeParameterMarker parameter, TypeConstructorMarker constructor);

    SimpleType lowerType(SimpleTypeMarker type);

    void prepareType(SimpleTypeMarker type, TypeConstructorMarker constructor);
}
