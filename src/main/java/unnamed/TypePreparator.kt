/*
 * Defines a single hook that maps one type marker to another before it is used.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

abstract class TypePreparator {
    abstract fun prepareType(type: KotlinTypeMarker): KotlinTypeMarker
}
