package unnamed

/**
 * The declared arity: the number of parameters, 0 for a function with none.
 */
internal inline val ArityFunction<*>.arity: Int
   get() = this.arity
