/*
 * Wraps a Java Class as a reflected type with no annotations. type is null for void; otherwise it
 * comes from PrimitiveClassMap, looked up by the class name.
 */
package unnamed

class ReflectClassType(override val reflectType: Class<*>) : ReflectJavaType(), AnnotatedDeclaration {
    override val annotations: Collection<AnnotationInfo> = emptyList()
    override val type: AnnotatedType?
        get() = if (reflectType == Void.TYPE) {
            null
        } else {
            PrimitiveClassMap.get(reflectType.name).getPrimitiveType()
        }
    override var isDeprecatedInJavaDoc: Boolean = false
        protected set
}
