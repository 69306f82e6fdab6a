/*
 * Finds Kotlin classes through the given class loader and serves Kotlin built-ins data as
 * resources. Both class lookups reduce to a binary class name passed to loadKotlinClass. That
 * method returns Found only when the class loads and a RuntimeKotlinClass can be built from it.
 * Otherwise it returns null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

internal class ClassLoaderKotlinFinder(private val classLoader: ClassLoader) : KotlinClassLocator {
    private val resourceLoader = ResourceLoader()

    override fun findKotlinClassOrContent(
        javaClass: LightClassDescriptor,
        metadataVersion: BinaryMetadataVersion
    ): KotlinClassLocator.Result? {
        // A descriptor with no fqName yields null without calling the class loader.
        return (javaClass.fqName?.asString()?.let { loadKotlinClass(it) })
    }

    override fun findKotlinClassOrContent(
        classId: ClassId,
        metadataVersion: BinaryMetadataVersion
    ): KotlinClassLocator.Result? {
        return loadKotlinClass(classId.toBinaryName())
    }

    private fun loadKotlinClass(binaryClassName: String): KotlinClassLocator.Result? {
        classLoader.tryLoadClass(binaryClassName)?.let { klass ->
            RuntimeKotlinClass.Factory.create(klass)?.let {
                return KotlinClassLocator.Result.Found(it)
            }
        }
        return null
    }

    override fun findBuiltInsData(packageFqName: FqName): InputStream? {
        // Packages outside the built-ins package get null, so only built-ins data is read as a
        // resource.
        if (!packageFqName.startsWith(StandardNames.BUILT_INS_PACKAGE_NAME)) return null

        val resourcePath = BuiltInsFileLocator.getBuiltInsFilePath(packageFqName)

        return resourceLoader.loadResource(resourcePath)
    }
}
