/*
 * Base type for named visibilities; its text form is internalDisplayName, and compareTo may return
 * null.
 */
package unnamed

abstract class Visibility3(private val name: String, val isPublicAPI: Boolean) {
    final override fun toString(): String = internalDisplayName

    open fun normalize(): Visibility3 = this
    open fun compareTo(visibility: Visibility3): Int? =
        VisibilityComparator.compareLocal(this, visibility)

    open val internalDisplayName: String get() = name
}
