/*
 * Wraps a Visibility delegate and forwards the public-API check, string form and comparison to it.
 * Subclasses supply normalization, the display name and the visibility check.
 */
package unnamed

abstract class DescriptorVisibility {
    abstract fun normalize(): DescriptorVisibility

    fun isPublicAPI(): Boolean = delegate.isPublicAPI

    abstract val internalDisplayName: String

    abstract val delegate: Visibility

    final override fun toString(): String = delegate.toString()

    fun compareTo(visibility: DescriptorVisibility): Int? =
        delegate.compareTo(visibility.delegate)

    abstract fun isVisible(
        receiver: Typed?,
        what: DescriptorWithVisibility,
        from: DeclarationDescriptor,
        checkSuper: Boolean): Boolean
}
