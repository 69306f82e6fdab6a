/*
 * Exposes a fixed, read-only set of two qualified annotation names, kotlin.internal.NoInfer and
 * kotlin.internal.Exact, for resolution.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

object InternalAnnotations {
    val internalAnnotationsForResolve: Set<FqName>
        get() = internalAnnotations

    private val internalAnnotations: Set<FqName> = setOf(
        FqName("kotlin.internal.NoInfer"),
        FqName("kotlin.internal.Exact"),
    )
}
