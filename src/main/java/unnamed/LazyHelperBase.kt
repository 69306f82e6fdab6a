package unnamed

/**
 * Base of LazyHelper, which adds the lazy factory functions; it has no state or members of its
 * own.
 */
open class LazyHelperBase
