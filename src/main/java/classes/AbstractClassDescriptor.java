/*
 * An empty abstract ClassDescriptor; subclasses supply every method.
 */
package classes;

import descriptors.ClassDescriptor;

public abstract class AbstractClassDescriptor implements ClassDescriptor {
}
