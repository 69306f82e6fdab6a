/*
 * An open subclass of ViewBase that adds no members of its own.
 */
package unnamed

open class DefaultViewBase : ViewBase()
