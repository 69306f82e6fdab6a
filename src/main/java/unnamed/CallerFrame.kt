/*
 * Links each frame to its caller, optionally with a stack trace element.
 */
package unnamed

internal interface CallerFrame {
    val callerFrame: CallerFrame?
    val stackTraceElement: StackTraceElement?
}
