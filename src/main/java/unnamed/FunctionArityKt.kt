package unnamed

/**
 * Counts parameterTypes, so a function with no parameters has arity 0.
 */
internal inline val ArityFunction<*>.arity: Int
   get() = parameterTypes.size
