/*
 * Extension helpers on PackageFragmentProvider that take the optimized path when the provider is a
 * PackageFragmentProviderOptimized, and otherwise fall back to getPackageFragments.
 * packageFragments and isEmpty are both built on the collecting helper.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.name.FqName

fun PackageFragmentProvider.collectPackageFragmentsOptimizedIfPossible(fqName: FqName, packageFragments: MutableCollection<PackageFragmentDescriptor>) {
    if (this is PackageFragmentProviderOptimized) {
        collectPackageFragments(fqName, packageFragments)
    } else {
        packageFragments.addAll(getPackageFragments(fqName))
    }
}

/**
 * A non-optimized provider answers by building the full fragment list and checking whether it has
 * no entries.
 */
fun PackageFragmentProvider.isEmpty(fqName: FqName): Boolean {
    return if (this is PackageFragmentProviderOptimized) isEmpty(fqName) else packageFragments(fqName).isEmpty()
}

fun PackageFragmentProvider.packageFragments(fqName: FqName): List<PackageFragmentDescriptor> {
    val result = ArrayList<PackageFragmentDescriptor>()
    // Going through the collecting helper lets optimized providers fill this list directly.
    collectPackageFragmentsOptimizedIfPossible(fqName, result)
    return result
}
