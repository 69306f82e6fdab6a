/*
 * Wraps a Visibility as a DescriptorVisibility, forwarding its display name and converting its
 * normalized form back through DescriptorVisibilityUtils.
 */
package unnamed

internal abstract class DelegatingVisibility(
    override val delegate: Visibility
) : DescriptorVisibility() {
    override val internalDisplayName: String get() = delegate.internalDisplayName
    override fun normalize(): DescriptorVisibility = DescriptorVisibilityUtils.toDescriptorVisibility(delegate.normalize())
}
