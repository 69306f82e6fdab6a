/*
 * Exposes a Java element's annotations as AnnotationDescriptor values. Each raw annotation goes
 * through a memoized mapping function built from the context's storage manager, and lenient is
 * passed to every mapping call. Lookups and iteration also add the annotation that
 * JavaAnnotationMapper maps from the owner, such as the deprecated one.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames

class JavaAnnotations(
    private val c: LazyContext,
    private val annotationOwner: JavaAnnotationOwner,
    private val lenient: Boolean = false
) : Annotations {

    private val annotationCache: ComputableFunction<AnnotationInfo, AnnotationDescriptor?> =
        c.components.storageManager.createMemoizedFunctionWithNullableValues { annotation: AnnotationInfo ->
            JavaAnnotationMapper.mapOrResolveJavaAnnotation(annotation, c, lenient)
        }

    /**
     * Maps the owner's raw annotation first. Only when it is absent, or maps to null, does it fall
     * back to the mapped-annotation lookup for the same name.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        annotationOwner.findAnnotation(fqName)
            ?.let { annotationCache.invoke(it) }
            ?: JavaAnnotationMapper.findMappedJavaAnnotation(fqName, annotationOwner, c)

    /**
     * Javadoc deprecation counts as an annotation here, so the result is false even when no
     * annotations are declared.
     */
    override fun isEmpty(): Boolean =
        annotationOwner.annotations.isEmpty() && !annotationOwner.isDeprecatedInJavaDoc

    /**
     * Yields the mapped declared annotations, then the mapped deprecated one, and drops any that
     * came out null.
     */
    override fun iterator(): Iterator<AnnotationDescriptor> = annotationOwner.annotations
        .asSequence()
        .map(annotationCache)
        .plus(
            JavaAnnotationMapper.findMappedJavaAnnotation(
                StandardNames.StandardNamesIds.deprecated,
                annotationOwner,
                c
            )
        )
        .filterNotNull()
        .iterator()
}
