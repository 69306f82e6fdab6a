/*
 * Returns the module's resolution anchor from its provider capability, or null when the module has
 * no provider.
 */
package unnamed

private val resolutionAnchorProviderKey = NamedKey<ResolutionAnchorProvider>("ResolutionAnchorProvider")

internal fun ModuleDescriptor.getResolutionAnchorIfAny(): ModuleDescriptor? =
    getCapability(resolutionAnchorProviderKey)?.getResolutionAnchor(this)
