package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * [PackageFragmentProviderOptimized] that combines together a list of providers and provides an aggregated view.
 *
 * @param providers List of providers to delegate to.
 * @param debugName Provided by the constructor to distinguish this provider for debugging purposes.
 */
class CompositePackageFragmentProvider2(
    private val providers: List<PackageFragmentProvider>,
    private val debugName: String,
) : PackageFragmentProviderOptimized {

    /**
     * Runs only when JVM assertions are enabled. Duplicates are found through equals/hashCode, and
     * a repeated provider would add its fragments twice.
     */
    init {
        // Each provider is expected to be passed only once.
        assert(providers.size == providers.toSet().size) {
            "CompositePackageFragmentProvider has duplicating providers: ${debugName}\n" +
                    "Providers: ${providers.joinToString("\n")}"
        }
    }

    override fun collectPackageFragments(
        fqName: FqName,
        packageFragments: MutableCollection<ClassDescriptorView>
    ) {
        // Providers are queried in list order, and fragments from different providers are all
        // kept, including equal ones.
        for (provider in providers) {
            collectPackageFragmentsOptimizedIfPossible(provider, fqName, packageFragments)
        }
    }

    @Deprecated(
        "for usages use #packageFragments(FqName) at final point, for impl use #collectPackageFragments(FqName, MutableCollection<PackageFragmentDescriptor>)"
    )
    override fun getPackageFragments(fqName: FqName): List<ClassDescriptorView> {
        val result: MutableList<ClassDescriptorView> = ArrayList()
        for (provider in providers) {
            collectPackageFragmentsOptimizedIfPossible(provider, fqName, result)
        }

        // Returns a new read-only list, so later use of result cannot change what the caller
        // holds.
        return result.toList()
    }

    override fun getSubPackagesOf(
        fqName: FqName,
        nameFilter: ParamFunction<in Name, Boolean>
    ): Collection<FqName> {
        // A set merges sub-packages that several providers report.
        val result: MutableSet<FqName> = hashSetOf()
        providers.forEach { provider -> result.addAll(provider.getSubPackagesOf(fqName, nameFilter)) }
        return result
    }

    /**
     * True for an empty providers list.
     */
    override fun isEmpty(fqName: FqName): Boolean = providers.all { provider -> provider.isEmpty(fqName) }

    override fun toString(): String = debugName
}
