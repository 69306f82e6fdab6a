/*
 * Makes cachedSerialNames() public on any wjg receiver.
 */
package unnamed

public fun wjg.jsonCachedSerialNames(): Set<String> = cachedSerialNames()
