/*
 * Adds no members of its own; it only extends BaseContract.
 */
package unnamed

interface TrackableItem : BaseContract
