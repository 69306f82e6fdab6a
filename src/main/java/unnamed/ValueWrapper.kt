package unnamed

/**
 * Adds nothing to ValueWrapper3; the value passes straight to its constructor.
 */
abstract class ValueWrapper<T>(value: T) : ValueWrapper3<T>(value)
