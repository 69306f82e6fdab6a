/*
 * Describes a type parameter: its name, upper bounds, variance and whether it is reified.
 */
package unnamed

interface TypeParameterInfo : KClassifierRef {
    val name: String

    val upperBounds: List<KotlinTypeModel>

    val variance: KVariance

    val isReified: Boolean
}
