/*
 * Finds classes at runtime by turning a class ID into a binary class name and asking the given
 * ClassLoader for it, wrapping a hit in ClassDescriptors. Package lookups return an empty package
 * view, and class names in a package are never listed.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * ClassLoader 기반 ClassFinder 구현체.
 * JVM Runtime에서 classLoader를 이용하여 classId를 기반으로 Class를 찾음.
 */
internal class ClassLoaderClassFinder(private val classLoader: ClassLoader) : ClassFinder {

    override fun findClass(request: ClassFinder.Request): LightClassDescriptor? {
        val classId = request.classId
        val packageFqName = classId.packageFqName
        val className = classId.relativeClassName.asString()
        // Binary names join nested classes with '$', so a relative name Outer.Inner becomes
        // Outer$Inner.
        val internalName = className.replace('.', '$')
        // For package a.b this gives a.b.Outer$Inner. A class in the root package gets no prefix
        // and no leading dot.
        val fqName = if (!packageFqName.isRoot) packageFqName.asString() + '.' + internalName else internalName

        return tryLoadClass(classLoader, fqName)?.let {
            ClassDescriptors(it)
        }
    }

    override fun findPackage(fqName: FqName, allowCache: Boolean): KotlinPackageView? {
        return EmptyPackage(fqName)
    }

    override fun knownClassNamesInPackage(packageFqName: FqName): Set<String>? = null
}
