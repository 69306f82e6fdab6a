package unnamed

/**
 * Adds nothing to ValueHolder; the value passes straight to its constructor.
 */
abstract class ValueWrapper<T>(value: T) : ValueHolder<T>(value)
