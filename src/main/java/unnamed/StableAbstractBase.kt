/*
 * Declares an empty abstract class with no members, for subclassing.
 */
package unnamed

abstract class StableAbstractBase
