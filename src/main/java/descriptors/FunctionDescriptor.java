package descriptors;

import holders.ListHolder;

/** A function declaration. */
public interface FunctionDescriptor {
    ListHolder getAnnotations();
}
