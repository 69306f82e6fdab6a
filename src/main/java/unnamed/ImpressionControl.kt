package unnamed

/**
 * Exposes a mutable flag saying whether an impression is still required.
 */
interface ImpressionControl {
    var isImpressionRequire: Boolean
}
