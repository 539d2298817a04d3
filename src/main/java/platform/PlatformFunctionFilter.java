package platform;

import descriptors.ClassDescriptor;
import descriptors.FunctionDescriptor;

/** Decides which members of a class this platform offers. */
public interface PlatformFunctionFilter {
    boolean isFunctionAvailable(ClassDescriptor classDescriptor, FunctionDescriptor memberDescriptor);
}
