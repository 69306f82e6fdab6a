/*
 * A package view with no subpackages, classes or annotations, where only fqName holds data.
 * Equality and hashing use fqName alone, so two instances with the same name count as one in sets
 * and maps.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

internal class EmptyPackage(override val fqName: FqName) : AbstractDataSource(), KotlinPackageView {
    override fun getSubPackages(): Collection<KotlinPackageView> = emptyList()

    /**
     * The filter is never applied, because there are no classes to test it against.
     */
    override fun getClasses(nameFilter: ParamFunction<in Name, Boolean>): Collection<LightClassDescriptor> {
        return emptyList()
    }

    override fun equals(other: Any?): Boolean {
        return other is EmptyPackage && this.fqName == other.fqName
    }

    override fun hashCode(): Int {
        return fqName.hashCode()
    }

    override fun isDeprecatedInJavaDoc(): Boolean {
        return false
    }

    override fun findAnnotation(fqName: FqName): AnnotationInfo? {
        return null
    }

    override fun getAnnotations(): List<AnnotationInfo> {
        return emptyList()
    }

    override fun toString(): String {
        return EmptyPackage::class.java.name + ": " + fqName
    }
}
