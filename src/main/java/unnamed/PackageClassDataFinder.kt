/*
 * Finds class data across every package fragment of the class's package, returning the first
 * non-null result, or null if no fragment has it.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.name.ClassId

class PackageClassDataFinder(val packageFragmentProvider: PackageFragmentProvider) : ClassDataFinder {
    override fun findClassData(classId: ClassId): ClassData? {
        return packageFragments(packageFragmentProvider, classId.packageFqName)
            .firstNotNullOfOrNull { packageFragment ->
                (packageFragment as? PackageFragmentBase)?.let { (packageFragment as PackageFragmentBase).classDataFinder.findClassData(classId) }
            }
    }
}
