/*
 * Models a Java wildcard type with an optional bound and an extends flag; it is never deprecated
 * in Javadoc.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

interface JavaWildcardType : JavaType {
    val bound: JavaType?
    val isExtends: Boolean

    override val annotations: Collection<JavaAnnotation>

    override val isDeprecatedInJavaDoc: Boolean get() = false

    override fun findAnnotation(fqName: FqName): JavaAnnotation?
}
