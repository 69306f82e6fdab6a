/*
 * Holds a replaceable global Unparker; mockTimeSource sets it, and null clears it.
 */
package unnamed

@JvmField
var timeSource: Unparker? = null

fun mockTimeSource(source: Unparker?) {
    timeSource = source
}
