/*
 * Wraps a target descriptor and always reports deprecation level ERROR.
 */
package unnamed

internal class DeprecatedTargetDescriptor(val target: DeclarationDescriptor) : ForcePropagationBase() {
    override val deprecationLevel get() = DeprecationLevel.ERROR
}
