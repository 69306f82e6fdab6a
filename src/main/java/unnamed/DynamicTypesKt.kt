/*
 * Returns true when the receiver's unwrap() result is an i85.
 */
package unnamed

fun t3a.isDynamic(): Boolean = unwrap() is i85
