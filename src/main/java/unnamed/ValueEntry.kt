package unnamed

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

/**
 * kotlin-reflect's type refiner, under the name the copied type classes take in refine().
 */
typealias ValueEntry = KotlinTypeRefiner
