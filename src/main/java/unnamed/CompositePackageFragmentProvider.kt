/*
 * Serves package fragments from a fixed collection by matching each fragment's FqName exactly.
 * Every lookup scans the whole collection. The deprecated list form and the collecting form find
 * the same matches; the collecting form appends them to the caller's collection.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

class CompositePackageFragmentProvider(packageFragments: Collection<ClassDescriptorView>) : OptimizedFragmentProvider {
    private val fragments: Collection<ClassDescriptorView> = packageFragments

    @Deprecated(
        message = "for usages use #packageFragments(FqName) " +
            "at final point, for impl use #collectPackageFragments(FqName, MutableCollection<PackageFragmentDescriptor>)"
    )
    override fun getPackageFragments(fqName: FqName): List<ClassDescriptorView> =
        fragments.filter { it.getFqName().equals(fqName) }

    override fun collectPackageFragments(fqName: FqName, packageFragments: MutableCollection<ClassDescriptorView>) {
        packageFragments += fragments.filter { it.getFqName().equals(fqName) }
    }

    /**
     * True when no fragment has exactly this FqName, which includes an empty collection.
     */
    override fun isEmpty(fqName: FqName): Boolean = fragments.all { it.getFqName() != fqName }

    /**
     * One entry is returned per matching fragment, so two fragments in the same child package
     * yield that FqName twice; the root is filtered out before parent() is called.
     */
    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<FqName> =
        fragments.asSequence()
            .map { it.getFqName() }
            // only direct children of fqName
            .filter { !it.isRoot() && it.parent() == fqName }
            .toList()
}
