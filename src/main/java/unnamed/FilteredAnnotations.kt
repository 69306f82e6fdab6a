/*
 * Wraps another annotation collection and exposes only the annotations whose fully qualified name
 * passes a predicate. Lookups check the predicate before asking the delegate, and iteration copies
 * the accepted entries into a new list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

internal class FilteredAnnotations(
    private val delegate: Annotations,
    private val negated: Boolean,
    private val fqNameFilter: ParamFunction<in FqName, Boolean>
) :
    Annotations {
    constructor(delegate: Annotations, fqNameFilter: ParamFunction<in FqName, Boolean>) : this(
        delegate,
        false,
        fqNameFilter
    )

    /**
     * An annotation whose fqName is null never matches, because the null-safe call yields null,
     * which does not equal true.
     */
    fun matchesFilter(f: AnnotationDescriptor): Boolean {
        return f.fqName?.let { fqNameFilter.invoke(it) } == true
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        if (!fqNameFilter.invoke(fqName)) null else delegate.findAnnotation(fqName)

    override fun hasAnnotation(fqName: FqName): Boolean =
        fqNameFilter.invoke(fqName) == true && delegate.hasAnnotation(fqName)

    override fun isEmpty(): Boolean {
            val anyMatches = delegate.any { matchesFilter(it) }
            // Without the flag, a matching annotation makes this report empty
            return if (negated) !anyMatches else anyMatches
        }

    override fun iterator(): Iterator<AnnotationDescriptor> =
        delegate.filterTo(
            arrayListOf()
        ) {
            matchesFilter(
                it
            )
        }
            .iterator()
}
