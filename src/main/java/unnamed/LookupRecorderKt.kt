/*
 * Extension functions that pass a name lookup to ScopeRecorder.record as file path, position,
 * scope name, scope kind and name. Each one returns early for NoOpScopeRecorder or when the
 * provider has no location. A ClassDescriptorView lookup is recorded as a package lookup under its
 * fqName.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name

fun ScopeRecorder.record(from: LocationProvider, scopeOwner: ClassDescriptor, name: Name) {
    if (this === ScopeRecorder.NoOpScopeRecorder) return
    val location = from.location ?: return

    // The real position is kept only when requiresPosition is set.
    val position = if (requiresPosition) location.position else Position.NO_POSITION
    record(location.filePath, position, DescriptorNameUtils.getFqName(scopeOwner).asString(), LookupScopeKind.CLASSIFIER, name.asString())
}

fun ScopeRecorder.recordPackageLookup(from: LocationProvider, packageFqName: String, name: String) {
    if (this === ScopeRecorder.NoOpScopeRecorder) return
    val location = from.location ?: return

    val position = if (requiresPosition) location.position else Position.NO_POSITION
    record(location.filePath, position, packageFqName, LookupScopeKind.PACKAGE, name)
}

fun ScopeRecorder.record(from: LocationProvider, scopeOwner: ClassDescriptorView, name: Name) {
    recordPackageLookup(from, scopeOwner.fqName.asString(), name.asString())
}
