/*
 * Maps a Java light-class descriptor to a ClassDescriptor by one of three routes. Named source
 * classes go to the resolver cache. Nested classes recurse to resolve the outer class, then look
 * up their name in its inner-class scope. Top-level classes are searched in the first package
 * fragment of the parent package. A route that finds nothing returns null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider

class JavaClassResolver(
    val packageFragmentProvider: PackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache
) {
    fun resolveClass(javaClass: LightClassDescriptor): ClassDescriptor? {
        val fqName = javaClass.fqName
        // This check comes before the outer-class branch, so nested source classes with a name
        // also resolve through the cache.
        if (fqName != null && javaClass.lightClassOriginKind == LightClassOriginKind.SOURCE) {
            return this.javaResolverCache.getClassResolvedFromSource(fqName)
        }
        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            val resolveClass = this.resolveClass(outerClass)
            var classDescriptor: ClassDescriptor? = null
            val unsubstitutedInnerClassesScope = resolveClass?.unsubstitutedInnerClassesScope
            val contributedClassifier = unsubstitutedInnerClassesScope?.getContributedClassifier(
                    javaClass.name, LookupLocation.FROM_JAVA_LOADER)

            // A classifier that is not a ClassDescriptor, or an unresolved outer class, yields
            // null.
            if (contributedClassifier is ClassDescriptor) {
                classDescriptor = contributedClassifier
            }
            return classDescriptor
        } else if (fqName == null) {
            return null
        } else {
            val packageFragments = this.packageFragmentProvider.getPackageFragments(fqName.parent())
            val jvmPackageFragment =
                ListUtils2.firstOrNull(packageFragments) as JvmPackageFragment?
            if (jvmPackageFragment != null) {
                return jvmPackageFragment.findClassifierByJavaClass(javaClass)
            } else {
                return null
            }
        }
    }
}
