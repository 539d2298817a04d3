/*
 * Gets a class's fully qualified name by asking its descriptor directly.
 */
package resolve;

import descriptors.ClassDescriptor;
import names.FqName;

public final class DescriptorNames {
    private DescriptorNames() {
    }

    public static FqName getFqName(ClassDescriptor descriptor) {
        return descriptor.getFqName();
    }
}
