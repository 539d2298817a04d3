/*
 * Maps class ids to built-in class descriptors, filled through the public classes map.
 */
package builtins;

import descriptors.ClassDescriptor;
import names.ClassId;

import java.util.HashMap;
import java.util.Map;

/**
 * The built-in classes of a module, looked up by class id.
 */
public final class BuiltInsLookup {
    public final Map<ClassId, ClassDescriptor> classes = new HashMap<>();

    public static BuiltInsLookup builtInsOf(ClassDescriptor descriptor) {
        // Returns whatever the descriptor reports; this map is not consulted.
        return descriptor.getBuiltIns();
    }

    public ClassDescriptor getClassById(ClassId classId) {
        ClassDescriptor descriptor = classes.get(classId);
        // A missing id, or one mapped to null, throws with the id in the message, so callers never
        // get null back.
        if (descriptor == null) {
            throw new IllegalStateException("Built-in class " + classId + " is not found");
        }
        return descriptor;
    }
}
