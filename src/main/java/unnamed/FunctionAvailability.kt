/*
 * Decides whether a function of a class is treated as available. AlwaysAvailable accepts every
 * function, while NotPlatformDependent rejects a function only when it carries the
 * platform-dependent annotation.
 */
package unnamed

public interface FunctionAvailability {
    public fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean

    public object AlwaysAvailable : FunctionAvailability {
        public override fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean = true
    }

    public object NotPlatformDependent : FunctionAvailability {
        /**
         * The class descriptor is not consulted here; only the function's own annotations decide.
         */
        public override fun isFunctionAvailable(
                classDescriptor: ClassDescriptor,
                functionDescriptor: FunctionDescriptor,
        ): Boolean = !functionDescriptor.annotations.hasAnnotation(PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME)
    }
}
