/*
 * Declares the refiner capability key and maps refineType over a type collection.
 */
package unnamed

public val REFINER_CAPABILITY = NamedKey<ValueHolder4<ToggleableFeature>>("KotlinTypeRefiner")

public fun TypeRefiner.refineTypes(types: Iterable<AbstractSimpleType>): List<AbstractSimpleType> = types.map { refineType(it) }
