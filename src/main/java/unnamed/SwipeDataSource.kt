/*
 * Adds no members of its own to BaseContract.
 */
package unnamed

interface SwipeDataSource : BaseContract
