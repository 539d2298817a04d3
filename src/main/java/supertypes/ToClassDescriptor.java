package supertypes;

import descriptors.ClassDescriptor;
import kotlin.jvm.functions.Function1;
import types.KotlinType;

/** Maps a supertype to the class it names, or null when it names no class. */
public final class ToClassDescriptor implements Function1 {
    public static final ToClassDescriptor INSTANCE = new ToClassDescriptor();

    @Override
    public Object invoke(Object type) {
        Object declaration = ((KotlinType) type).getConstructor().getDeclarationDescriptor();
        return declaration instanceof ClassDescriptor ? declaration : null;
    }
}
